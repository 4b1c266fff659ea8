/*
 * Acts as a function that takes a freshly loaded page of news, adds it to a list owned by the
 * caller, and then rebinds the whole accumulated list to the activity's RecyclerView. For each row
 * it fills in the title, counters, date, preview and author name. It loads the avatar and the
 * picture with Picasso, sets the like and star flags, and builds clickable tag links. Tapping the
 * avatar or the author block opens a UserActivity for the post owner. Several fields use the
 * strings "null" or "false" to mark a missing value, so the checks compare strings instead of
 * testing for null.
 */
package com.quasatro.moyprof.moyprof

import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewOutlineProvider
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
import com.quasatro.moyprof.moyprof.utils.scale
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toNewsDate
import com.quasatro.moyprof.moyprof.utils.toast
import com.list.rados.fast_list.bind
import com.squareup.picasso.Picasso

/**
 * Appends loaded news to the list and binds the whole list to the user's messages view.
 */
class NewsListBinder(private val commlist:MutableList<News>, private val activity:UserActivity): (List<News>) -> Unit{
    override operator fun invoke(list: List<News>) {
        // The caller's list keeps growing across calls, and toList passes a copy, so later
        // additions do not change the data already handed to the list view.
        commlist.addAll(list)
        // The condition returns true for every item and position, so every row uses the news
        // layout. The bind@ label lets nested lambdas reach the row receiver through this@bind.
        activity.activitySingleUserBinding.rvMessages.bind(commlist.toList()).map(R.layout.fragment_news_profile, { _, _ -> true }) bind@{ item: News, _: Int ->
            val ppoIcon = findViewById<TextView>(R.id.icon_ppo)
            val avatarView = findViewById<ImageView>(R.id.single_news_avatar)
            val imgNews = findViewById<ImageView>(R.id.news_image)
            val likbutImg = findViewById<ImageView>(R.id.likbutImgp)
            val likbutBtn = findViewById<LinearLayout>(R.id.likbut)
            val askCard = findViewById<LinearLayout>(R.id.news_user_layout)
            val starg = findViewById<ImageView>(R.id.flag_star_green)
            val star = findViewById<ImageView>(R.id.flag_star)
            val tagsv = findViewById<TextView>(R.id.tagsv)
            // With clipping off, the outline below only shapes the shadow and does not cut the
            // card's content.
            activity.fragmentNewsProfileBinding.cardNews.clipToOutline = false
            // Rounded, slightly shrunk and raised outline taken from the item's background bounds
            activity.fragmentNewsProfileBinding.cardNews.outlineProvider = object : ViewOutlineProvider() {
                private val rect = Rect()
                override fun getOutline(view: View?, outline: Outline?) {
                    view?.background?.copyBounds(rect)
                    rect.scale(0.95f, 0.98f)
                    // A negative y moves the outline 7 pixels up, and the corner radius reuses the
                    // fab_margin dimension.
                    rect.offset(0, -7)
                    outline?.setRoundRect(rect, this@bind.resources.getDimensionPixelSize(R.dimen.fab_margin).toFloat())
                }
            }
            findViewById<TextView>(R.id.single_news_title).text = item.title
            // a post without a title has "null" here
            findViewById<TextView>(R.id.single_news_title).apply { if (item.title != "null") show() else hide() }
            findViewById<TextView>(R.id.likbutTxtp).text = item.likes_count.toString()
            findViewById<TextView>(R.id.combutTxt).text = item.comment_count.toString().getPluralComments()
            findViewById<TextView>(R.id.single_news_time).text = item.date_published.toNewsDate()
            findViewById<TextView>(R.id.single_news_preview).text = item.preview_trunc
            findViewById<TextView>(R.id.news_avatar_user).text = "${item.first_name} ${item.last_name}"
            // Any value other than the exact string "false" shows the icon.
            if(item.isppo!="false") ppoIcon.show() else ppoIcon.hide()
            if(item.avatar!="null") Picasso.get()
                .load(item.avatar)
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.ic_user)
                .resize(100, 100)
                .centerCrop()
                .transform(CircularTransformations(50)).into(avatarView)
            else { Picasso.get().cancelRequest(avatarView); avatarView.setImageResource(R.drawable.ic_user) }
            val context =imgNews.context
            // This is integer division, clamped to 1 so that the later division is never by zero.
            // For example, a 1080 px screen with a grid width of 360 gives w = 3, so if point.x is
            // also 1080 the image is resized to 360 px wide. A height of 0 lets Picasso keep the
            // aspect ratio.
            var w = context.getScreenMeasure().x / AdapterConstants.GRID_WIDTH
            if (w <= 1) w = 1
            if(item.image!="null") { imgNews.show(); Picasso.get().load(item.image).placeholder(R.drawable.progress_animation)
                .resize(activity.point.x/w, 0).into(imgNews) } else imgNews.hide()

            if(item.active) setActiveLikeNew(likbutImg) else setUnActiveLikeNew(likbutImg)

            // This only shows a toast; the like count and the like icon are not changed here.
            likbutBtn.setOnClickListener{
                this@bind.context.toast("like")
            }
            avatarView.setOnClickListener{
                val intent = Intent(this@bind.context, UserActivity::class.java)
                intent.putExtra("mItem", item.owner.id)
                intent.putExtra("is_edit", false)
                this@bind.context.startActivity(intent)
            }
            askCard.setOnClickListener{
                val intent = Intent(this@bind.context, UserActivity::class.java)
                intent.putExtra("mItem", item.owner.id)
                intent.putExtra("is_edit", false)
                this@bind.context.startActivity(intent)
            }
            // `or` evaluates both sides. The star appears for questions or critical posts, green
            // when answered, and both stars stay hidden otherwise.
            if(item.is_question or item.is_critical){
                if(item.is_answered) {starg.show();star.hide()} else {star.show();starg.hide()}
            } else {star.hide();starg.hide()}
            if(item.tags.length()!=0) {
                tagsv.show()
                var countTags:String = ""
                for(tag in item.tags){
                    // Leading and trailing # characters are stripped so that the link text carries
                    // exactly one.
                    val tagTitle = tag["title"].toString().trim('#')
                    // Query values go through Uri.encode and the visible text through htmlEncode,
                    // so characters such as & or < in a tag do not break the link or the markup.
                    var link = "<a href=\"sherif-activity2://myactivity2?tagtitle=${Uri.encode(tagTitle)}&tagid=${Uri.encode(tag["id"].toString())}\">#${TextUtils.htmlEncode(tagTitle)}</a> &nbsp"
                    countTags = countTags + link
                    // The text is parsed again on every pass with the growing string, so after the
                    // loop it holds all the tags.
                    tagsv.text = Html.fromHtml(countTags)
                    // Without LinkMovementMethod the anchors are drawn but do not respond to taps.
                    tagsv.movementMethod = LinkMovementMethod.getInstance()
                }
            }else{
                tagsv.hide()
            }
        }.layoutManager(activity.mLinearLayMan)
    }
}
