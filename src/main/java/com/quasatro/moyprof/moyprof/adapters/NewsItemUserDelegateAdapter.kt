/*
 * Renders a news post's header row: author avatar and name, date, view count, an optional title
 * and an HTML preview. onBindViewHolder casts the item to News, and NewsViewHolder.bind fills the
 * views, loading the avatar through Picasso as a 100×100 circular crop. RecyclerView reuses
 * holders, so each branch in bind resets whatever an earlier item may have set: title visibility,
 * the avatar image and its click listener. An avatar click reports item.owner to the shared
 * onNewsItemListener.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.onNewsItemListener
import com.quasatro.moyprof.moyprof.utils.setHtml
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toNewsDate
import com.quasatro.moyprof.moyprof.utils.toWatchCount
import com.squareup.picasso.Picasso

class NewsItemUserDelegateAdapter(val viewActions: onNewsItemListener) : ViewTypeDelegateAdapter {
    // The listener is expected to be the hosting Context
    fun getPoint() : Point {
        // Throws ClassCastException unless the listener is also a Context; returns the default
        // display size in pixels.
        val wm = (viewActions as Context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsViewHolder(parent)
    }

    override fun onBindViewHolder( holder: RecyclerView.ViewHolder, item: ViewType, position:Int) {
        holder as NewsViewHolder
        // Throws ClassCastException if the row's item is not a News.
        holder.bind(item as News)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    inner class NewsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.single_news_user_new, false)) {
        private val single_news_avatar: ImageView = itemView.findViewById(R.id.single_news_avatar)
        private val single_news_title: TextView = itemView.findViewById(R.id.single_news_title)
        private val single_news_time: TextView = itemView.findViewById(R.id.single_news_time)
        private val single_news_watch: TextView = itemView.findViewById(R.id.watch_cou)
        private val user_name : TextView = itemView.findViewById(R.id.news_avatar_user)
        private val single_news_preview : TextView = itemView.findViewById(R.id.single_news_preview)
        fun bind(item: News) {

            single_news_time.text = item.date_published.toNewsDate()
            user_name.text = item.first_name + " " + item.last_name
            single_news_watch.text = item.watch_count.toWatchCount()
            // The literal string "null" marks a missing title. show() must run in this branch too,
            // because a recycled row may still be hidden from an earlier item.
            if(item.title != "null") {
                    single_news_title.show()
                    single_news_title.setHtml(item.title)
                }else{
                    single_news_title.hide()
                }
            // The preview is set unconditionally, which replaces whatever a recycled row was
            // showing.
            single_news_preview.setHtml(item.preview)

                // An avatar equal to "null" shows ic_user with no click listener. Placeholder and
                // error both fall back to ic_user, so a failed load still shows an icon.
                if (item.avatar != "null") {
                    // The image is resized to 100×100 and center-cropped before the circular
                    // transform, so the circle is cut from a square image.
                    Picasso.get().load(item.avatar)
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user).resize(100,100).centerCrop().transform(CircularTransformations( 50)).into(single_news_avatar)
                    single_news_avatar.setOnClickListener {
                        viewActions.onUserClicked(item.owner)
                    }
                } else {
                    // Cancelling keeps a pending load, started for an earlier item on this
                    // recycled view, from replacing ic_user later.
                    Picasso.get().cancelRequest(single_news_avatar)
                    single_news_avatar.setImageResource(R.drawable.ic_user)
                    // Clearing the listener keeps a reused row from reporting the previous item's
                    // owner.
                    single_news_avatar.setOnClickListener(null)
                }
        }
    }
}
