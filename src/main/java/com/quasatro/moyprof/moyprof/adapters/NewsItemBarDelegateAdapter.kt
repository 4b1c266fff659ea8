/*
 * Renders the compact bar under a news post (like count and state, comment count, tag links and a
 * share button) as one delegate in a multi-type RecyclerView adapter. onCreateViewHolder builds a
 * NewsViewHolder whose layout fields are looked up once, and onBindViewHolder hands it a BarItem
 * to fill. A like tap goes through the listener's onLikeClicked. Its callback updates the row and
 * publishes two RxBus events, so other screens can update the same like. The listener object also
 * serves as the Context for preferences and for starting the share chooser.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.BarItem
import com.quasatro.moyprof.moyprof.utils.getPluralComments
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.onNewsItemListener

import io.reactivex.disposables.Disposable

import com.quasatro.moyprof.moyprof.utils.RxBus
import com.quasatro.moyprof.moyprof.utils.RxEvent

import unnamed.PreferenceHelper

class NewsItemBarDelegateAdapter (val viewActions: onNewsItemListener) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewActions is cast to Context, so the object passed in must be both the listener and a
        // Context, such as an Activity; otherwise this throws ClassCastException.
        return NewsViewHolder(parent, viewActions as Context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        // Both casts assume this delegate is only registered for the view type whose items are
        // BarItem and whose holders come from onCreateViewHolder above.
        holder as NewsViewHolder
        holder.bind(item as BarItem)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    inner class NewsViewHolder(parent: ViewGroup, ctx: Context) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.single_news_bar)
    ) {

        val likebtnImg: ImageView = itemView.findViewById(R.id.likbutImg)
        private val likebtn: LinearLayout = itemView.findViewById(R.id.likbut)
        private val viebut: LinearLayout = itemView.findViewById(R.id.viebut)
        val likebtnTxt: TextView = itemView.findViewById(R.id.likbutTxt)
        private val commCount: TextView = itemView.findViewById(R.id.textView5)
        private val tagsv: TextView = itemView.findViewById(R.id.tagsv)
        private val comm0: LinearLayout = itemView.findViewById(R.id.buttons)
        private val comm1: ImageView = itemView.findViewById(R.id.imageView18)
        private val comm2: TextView = itemView.findViewById(R.id.textView4)
        private val comm3: ImageView = itemView.findViewById(R.id.imageView28)
        private val comm4: TextView = itemView.findViewById(R.id.textView5)
        private val comm5: View = itemView.findViewById(R.id.user_news_razdelitel5)

        /**
         * Kept so the share click can start the chooser after bind returns.
         */
        private val cont =  ctx
        val pref: SharedPreferences = PreferenceHelper.defaultPrefs(ctx)

        private var personDisposable: Disposable? = null

        /**
         * The saved user is rebuilt from the stored user and token strings when the holder is
         * created; the "" defaults cover keys that were never written.
         */
        val us = AuthUser.fromSave(pref.getString(PreferenceHelper.USER_USER, "")!!,
                pref.getString(PreferenceHelper.USER_TOKEN, "")!!)

        fun bind(item: BarItem) {
            this.likebtnTxt.text = item.likes_count.toString()
            // The like icon is reset on every bind so a recycled holder never keeps the previous
            // item's state.
            if (item.active) {
                setActiveLikeNew(likebtnImg)
            } else {
                setUnActiveLikeNew(likebtnImg)
            }


            commCount.text = item.comment_count.toString().getPluralComments()

            // Only the exact string "true" closes comments, and then all six comment controls are
            // hidden together; any other value shows them again, which matters for recycled rows.
            if (item.news.comment_close == "true") {

                comm0.hide()
                comm1.hide()
                comm2.hide()
                comm3.hide()
                comm4.hide()
                comm5.hide()
            } else {
                comm0.show()
                comm1.show()
                comm2.show()
                comm3.show()
                comm4.show()
                comm5.show()
            }

            // tags is indexed with length() and iterated through the imported iterator extension.
            // Each entry becomes an anchor whose title has '#' trimmed from both ends. For
            // example, title "#sport" with id 3 becomes a link labelled "#sport" carrying
            // tagtitle=sport&tagid=3.
            if (item.tags.length() != 0) {
                tagsv.show()
                var str = ""
                for (i in item.tags) {
                    val tStr = i.get("title").toString().trim('#')
                    val str1 = "<a href=\"sherif-activity2://myactivity2?tagtitle=$tStr&tagid=${i.get("id")}\">#${tStr}</a> &nbsp"
                    str += str1
                    // The accumulated HTML is re-parsed and set after each tag, so after the loop
                    // the view shows every tag in order.
                    val spanned = Html.fromHtml(str)
                    tagsv.text = spanned
                    // LinkMovementMethod is what makes the anchors respond to taps.
                    tagsv.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                // The text is cleared as well as hidden so a recycled row cannot briefly show
                // another item's tags.
                tagsv.hide()
                tagsv.text = ""
            }

            likebtn.setOnClickListener {
                this@NewsItemBarDelegateAdapter.viewActions.onLikeClicked(
                        this@NewsItemBarDelegateAdapter.viewActions.position, item) {
                    likebtnTxt.text = it.getString("count")
                    if (it.getBoolean("active")) {
                        setActiveLikeNew(likebtnImg)
                    } else {
                        setUnActiveLikeNew(likebtnImg)
                    }

                    val active = it.getBoolean("active")
                    val cou = it.getString("count")
                    val listPosition = this@NewsItemBarDelegateAdapter.viewActions.position
                    // itemPosition is this row's position inside its own adapter, while
                    // listPosition comes from the listener; each event carries a different one.
                    val itemPosition = this@NewsViewHolder.adapterPosition

                    // The category is read at click time, so it reflects the current stored value
                    // rather than the one at bind.
                    val category = pref.getString(PreferenceHelper.NEWS_CATEGORY, "")

                    // EventLikeClick carries the list position and category; EventLikeClickIn
                    // carries the row position. Subscribers decide which one they match on.
                    RxBus.publish(RxEvent.EventLikeClick(active, cou, listPosition, category!!))
                    RxBus.publish(RxEvent.EventLikeClickIn(active, cou, itemPosition))

                }
            }



            viebut.setOnClickListener {
                // The shared text is the quoted title, a newline, the truncated preview, a newline
                // and then a link ending with the item id.
                val mess = "\"${item.obj.getString("title")}\"\n${item.obj.getString("preview_trunc")}\nhttps://union-news.example/news/#news-item:${item.id}"
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, item.obj.getString("title"))
                shareIntent.putExtra(Intent.EXTRA_TEXT, mess)
                // The chooser is started from the Context captured at construction, not from the
                // view's own context.
                cont.startActivity(Intent.createChooser(shareIntent, "Поделиться новостью"))
            }
        }
    }

}
