/*
 * Appends each newly delivered page of News items to a list the caller owns and rebinds the whole
 * accumulated list to the user's messages RecyclerView, filling one fragment_news_profile row per
 * item. Because the class is itself a (List<News>) -> Unit, it can be handed over as a callback
 * that fires once per page. Each call grows commlist in place, so rows from earlier pages stay.
 * Rows also hold click handlers that open NewsActivity, open the author's UserActivity, or send a
 * like through activity.onLikeClickedNews and then update the row from the JSON reply.
 */
package com.quasatro.moyprof.moyprof

import android.content.Intent
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quasatro.moyprof.moyprof.adapters.setActiveLikeNew
import com.quasatro.moyprof.moyprof.adapters.setUnActiveLikeNew
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.getPluralComments
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toNewsDate
import com.list.rados.fast_list.bind
import com.squareup.picasso.Picasso
import org.json.JSONObject

class UserActivityShowZamOkHandler(private val commlist: MutableList<News>,
				   private val activity: UserActivity) : (List<News>) -> Unit
{
    override fun invoke(list: List<News>) {
        commlist.addAll(list)
        // Binds a separate copy, so a later addAll on commlist does not change the list the
        // adapter already holds.
        val commlist2 = commlist.toList()
        val rv = activity.activitySingleUserBinding.rvMessages
        // The predicate returns true for every item, so all rows use the same layout.
        rv.bind(commlist2).map(R.layout.fragment_news_profile, { _, _ -> true }) { item, _ ->
            val itemView: View = this
            val news_title = itemView.findViewById<TextView>(R.id.single_news_title)
            val news_likes = itemView.findViewById<TextView>(R.id.likbutTxtp)
            val news_comments = itemView.findViewById<TextView>(R.id.combutTxt)
            val news_time = itemView.findViewById<TextView>(R.id.single_news_time)
            val news_preview = itemView.findViewById<TextView>(R.id.single_news_preview)
            val news_user_name = itemView.findViewById<TextView>(R.id.news_avatar_user)
            val icon_ppo = itemView.findViewById<TextView>(R.id.icon_ppo)
            val news_user_image = itemView.findViewById<ImageView>(R.id.single_news_avatar)
            val news_user_image_full = itemView.findViewById<ImageView>(R.id.news_image)
            val likImg = itemView.findViewById<ImageView>(R.id.likbutImgp)
            val likBut = itemView.findViewById<LinearLayout>(R.id.likbut)
            val news_user_layout = itemView.findViewById<LinearLayout>(R.id.news_user_layout)
            val flag_star_green = itemView.findViewById<ImageView>(R.id.flag_star_green)
            val flag_star = itemView.findViewById<ImageView>(R.id.flag_star)
            val tagsv = itemView.findViewById<TextView>(R.id.tagsv)
            activity.fragmentNewsProfileBinding.cardNews.clipToOutline = false
            activity.fragmentNewsProfileBinding.cardNews.outlineProvider = ZamNeokOutlineProvider(itemView)
            news_title.text = item.title
            // a post without a title has "null" here
            if (item.title != "null") news_title.show() else news_title.hide()
            news_likes.text = item.likes_count.toString()
            news_comments.text = getPluralComments(item.comment_count.toString())
            news_time.text = item.date_published.toNewsDate()
            news_preview.text = item.preview_trunc
            news_user_name.text = "${item.first_name} ${item.last_name}"

            // The flag is compared as a string: only the exact text "false" hides the icon, and
            // any other value, "null" included, shows it.
            if(item.isppo != "false") {
                icon_ppo.show()
            } else {
                icon_ppo.hide()
            }
            if (item.avatar != "null") {
                Picasso.get()
                    .load(item.avatar)
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.ic_user)
                    .resize(100, 100)
                    .centerCrop()
                    .transform(CircularTransformations(50))
                    .into(news_user_image)
            } else {
                // Cancelling any pending load stops an earlier Picasso request on this reused view
                // from later replacing the default icon.
                Picasso.get().cancelRequest(news_user_image)
                news_user_image.setImageResource(R.drawable.ic_user)
            }
            val context = news_user_image_full.context
            // If the screen is narrower than GRID_WIDTH, the quotient is 0. The floor of 1 keeps
            // the division in the image resize below from dividing by zero.
            var spanCount = getScreenMeasure(context).x / AdapterConstants.GRID_WIDTH
            if (spanCount <= 1) {
                spanCount = 1
            }
            if (item.image != "null") {
                news_user_image_full.show()
                Picasso.get().load(item.image)
                    .placeholder(R.drawable.progress_animation)
                    .resize( (activity.point.x/spanCount), 0)
                    .into(news_user_image_full)
            } else {
                news_user_image_full.hide()
            }
            if (item.active) {
                likImg.setActiveLikeNew()
            } else {
                likImg.setUnActiveLikeNew()
            }
            itemView.setOnClickListener() {
                val intent = Intent(itemView.context, NewsActivity::class.java)
                intent.putExtra("mItem",
                    item.id
                )
                itemView.context.startActivity(intent)
            }
            likBut.setOnClickListener(){
                // The callback gets a JSONObject with "count" and "active", and only this row's
                // counter and icon change, with no rebinding of the list.
                activity.onLikeClickedNews(item) {
                    news_likes.text = it.getString("count")
                    if (it.getBoolean("active")) {
                        likImg.setActiveLikeNew()
                    } else {
                        likImg.setUnActiveLikeNew()
                    }
                }
            }
            // Both the avatar and the name area open the author's profile by owner id, with
            // is_edit set to false.
            news_user_image.setOnClickListener() {
                val intent = Intent(itemView.context, UserActivity::class.java)
                intent.putExtra("mItem", item.owner.id)
                intent.putExtra("is_edit", false)
                itemView.context.startActivity(intent)
            }

            news_user_layout.setOnClickListener() {
                val intent = Intent(itemView.context, UserActivity::class.java)
                intent.putExtra("mItem", item.owner.id)
                intent.putExtra("is_edit", false)
                itemView.context.startActivity(intent)
            }
            // Kotlin's `or` evaluates both flags, and a star shows only for questions or critical
            // posts: green when answered, otherwise the plain one.
            if (item.is_question or item.is_critical ) {
                if (item.is_answered) {
                    flag_star_green.show()
                    flag_star.hide()
                } else {
                    flag_star.show()
                    flag_star_green.hide()
                }
            } else {
                flag_star.hide()
                flag_star_green.hide()
            }
            if(item.tags.length() != 0) {
                tagsv.show()
                // Each element is read as a JSONObject with "title" and "id" keys.
                val keys = item.tags.iterator()
                var sourcel = ""
                while (keys.hasNext()) {
                    val tag2: JSONObject = keys.next()
                    // A leading or trailing '#' is trimmed from the title and then added back in
                    // the link text; a title "#sport" with id 5 gives the text "#sport" and the
                    // link tagtitle=sport&tagid=5.
                    val tag = tag2.get("title").toString().trim('#')
                    val tagid = tag2.get("id").toString()
                    sourcel =
                        "$sourcel<a href=\"sherif-activity2://myactivity2?tagtitle=${tag}&tagid=${tagid}\">#$tag</a> &nbsp"
                    // The text is reset on every pass with the growing string, so after the last
                    // tag it holds every link.
                    tagsv.text = Html.fromHtml(sourcel)
                    // LinkMovementMethod makes the anchor links in the TextView respond to taps.
                    tagsv.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                tagsv.hide()
            }
        }.layoutManager(activity.mLinearLayMan)
    }
}
