/*
 * Renders user-posted news items in a RecyclerView through a delegate adapter: onCreateViewHolder
 * inflates a NewsViewHolder, and onBindViewHolder casts the item to News and passes it to bind.
 * bind fills the author, preview, title, counters, avatar, flags and tags. It also wires click
 * listeners that report back through the onNewsSelectedListener passed in, or start a share
 * chooser through the stored context. Because holders are recycled, bind sets every optional view
 * on each call rather than relying on its previous state.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.getPluralComments
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.onNewsSelectedListener
import com.quasatro.moyprof.moyprof.utils.scale
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toNewsDate
import com.squareup.picasso.Picasso

import io.reactivex.disposables.Disposable

import org.json.JSONObject

/**
 * Handles one view type for a delegating RecyclerView adapter; context is used for the window
 * service, animations and starting the share chooser.
 */
class NewsUserDelegateAdapter(val viewActions : onNewsSelectedListener, val context: Context) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        // These casts throw ClassCastException if this delegate is given another holder or item
        // type, so it must be registered only for News items.
        holder as NewsViewHolder
        holder.bind(item as News)

    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Reads the default display's size in pixels into a new Point through the stored context's
     * window service.
     */
    fun getPoint(): Point {
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.getDefaultDisplay()
        val point = Point()
        display.getSize(point)
        return point
    }

    /**
     * Looks up each child view once at construction, so bind, which runs on every reuse, only sets
     * values.
     */
    inner class NewsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.fragment_news_user_new, false)) {
        private val single_news_avatar: ImageView = itemView.findViewById(R.id.single_news_avatar)
        private val news_avatar_image: ImageView = itemView.findViewById(R.id.single_news_avatar)
        private val news_avatar_imageo: ImageView = itemView.findViewById(R.id.single_news_avataro)
        private val news_avatar_user: TextView = itemView.findViewById(R.id.news_avatar_user)
        private val news_user_content: TextView = itemView.findViewById(R.id.single_news_preview)
        private val single_news_pre: TextView = itemView.findViewById(R.id.single_news_pre)
        private val news_user_title: TextView = itemView.findViewById(R.id.single_news_title)
        private val news_user_time: TextView = itemView.findViewById(R.id.single_news_time)
        private val likebtn: LinearLayout = itemView.findViewById(R.id.likbut)
        private val comebtn: LinearLayout = itemView.findViewById(R.id.combut)
        private val vieebtn: LinearLayout = itemView.findViewById(R.id.viebut)
        private val icon_ppo: TextView = itemView.findViewById(R.id.icon_ppo)
        val likebtnImg: ImageView = itemView.findViewById(R.id.likbutImg)
        val likebtnTxt: TextView = itemView.findViewById(R.id.likbutTxt)
        private val comebtnTxt: TextView = itemView.findViewById(R.id.combutTxt)
        private val flag_star: ImageView = itemView.findViewById(R.id.flag_star)
        private val flag_star_green: ImageView = itemView.findViewById(R.id.flag_star_green)
        private val cardn: CardView = itemView.findViewById(R.id.card_news)
        private val tagsv: TextView = itemView.findViewById(R.id.tagsv)
        private val card_news: CardView = itemView.findViewById(R.id.card_news)
        private var personDisposable: Disposable? = null


        fun bind(item: News) {
            // With clipping off, the custom outline only shapes the card's shadow and does not
            // crop its content.
            cardn.clipToOutline = false
            cardn.outlineProvider = object : ViewOutlineProvider() {
                private val rect = Rect()
                override fun getOutline(view: View?, outline: Outline?) {
                    // Get the bounds of the background to set the shadow outline to those bounds
                    view?.background?.copyBounds(rect)
                    // The background bounds go through the scale helper with factors 0.95 and 0.94
                    // and are moved 7 pixels up, so the shadow is drawn from a rect inside the
                    // card; the corner radius reuses the fab_margin dimension.
                    rect.scale(0.95f, 0.94f)
                    rect.offset(0, -7)
                    outline?.setRoundRect(rect, itemView.resources.getDimensionPixelSize(R.dimen.fab_margin).toFloat())
                }
            }
            news_avatar_user.text = item.first_name + " " + item.last_name
            news_user_content.text = item.preview_trunc

            // A title equal to the text "null" hides the title view.
            if (item.title != "null") {
                news_user_title.show()
                news_user_title.text = item.title
            } else {
                news_user_title.hide()
            }
            comebtnTxt.text = getPluralComments(item.comment_count.toString())
            news_user_time.text = toNewsDate(item.date_published)
            likebtnTxt.text = item.likes_count.toString()
            // Only the exact string "false" hides icon_ppo; any other value, the empty string
            // included, shows it.
            if (item.isppo != "false") icon_ppo.show() else icon_ppo.hide()
            if (item.avatar != "") {
                Picasso.get().load(item.avatar)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.ic_user)
                        .resize(100, 100)
                        .centerCrop()
                        .transform(CircularTransformations(50))
                        .into(news_avatar_imageo)
            } else {
                // Cancelling first stops a load started for an earlier item in this recycled view
                // from later replacing the default icon.
                Picasso.get().cancelRequest(news_avatar_imageo)
                news_avatar_imageo.setImageResource(R.drawable.ic_user)
            }

            // setActiveLikeNew also starts the scale animation, so binding a liked item animates
            // its icon.
            if (item.active) likebtnImg.setActiveLikeNew() else likebtnImg.setUnActiveLikeNew()

            card_news.setOnClickListener {
                // position is the holder's own position, read when the click happens rather than
                // captured at bind.
                viewActions.onItemSelected(item, position)
            }
            likebtn.setOnClickListener {
                // The listener calls back with an object holding the new "count" text and the
                // "active" flag, and the counter and icon are set from it instead of being toggled
                // locally.
                viewActions.onLikeClicked(item) {
                    likebtnTxt.text = it.getString("count")
                    if (it.getBoolean("active")) {
                        val rotate = AnimationUtils.loadAnimation(context, R.anim.scale)
                        likebtnImg.startAnimation(rotate)
                        likebtnImg.setActiveLikeNew()
                    } else {
                        likebtnImg.setUnActiveLikeNew()
                    }
                }
            }

            comebtn.setOnClickListener {
                viewActions.onCommClicked(item, getAdapterPosition())
                Log.i("gogojki", position.toString())
            }
            vieebtn.setOnClickListener {
                // The shared text is the quoted title, the preview and a link built from the item
                // id, each on its own line.
                val body = "\"" + item.title + "\"" + "\n" + item.preview_trunc + "\n" + "https://news-portal.example/news/#news-item:" + item.id
                val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
                sharingIntent.setType("text/plain")
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, item.title)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body)
                context.startActivity(Intent.createChooser(sharingIntent, "Поделиться новостью"))

            }
            news_avatar_image.setOnClickListener {
            }

            // Both flags are hidden first, so a recycled view never keeps a flag from an earlier
            // item; a question or critical item then shows the green flag when answered and the
            // plain one otherwise.
            flag_star.hide()
            flag_star_green.hide()
            if (item.is_question or item.is_critical) {
                if (item.is_answered) flag_star_green.show() else flag_star.show()
            }

            if (item.tags.length() != 0) {
                var leftStr: String = ""
                tagsv.show()
                // Each tag becomes a link to a custom-scheme URI carrying its title and id as
                // encoded query values; leftStr accumulates the links and the view is re-set after
                // each tag, so it ends up showing every tag.
                for (x: JSONObject in item.tags) {
                    // Leading and trailing # are trimmed before one # is added back, so "#sport"
                    // and "sport" both display as "#sport".
                    var ttl = x.get("title").toString().trim('#')
                    val href = "sherif-activity2://myactivity2?tagtitle=${Uri.encode(ttl)}&tagid=${Uri.encode(x.get("id").toString())}"
                    // The href and the label are HTML-escaped, so quotes or angle brackets in a
                    // title cannot break the anchor markup.
                    val url = "<a href=\"${TextUtils.htmlEncode(href)}\">#${TextUtils.htmlEncode(ttl)}</a> &nbsp"
                    leftStr+=url
                    val result = Html.fromHtml(leftStr)
                    tagsv.text =   result
                    tagsv.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                // With no tags, the view is hidden, so tags from a recycled item are not shown.
                tagsv.hide()
            }
        }
    }
}
