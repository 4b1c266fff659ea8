/*
 * Binds one full news card, with title, view count, publish date, author name, preview, HTML body
 * and a circular author avatar, as a delegate of a multi-type RecyclerView adapter.
 * onBindViewHolder casts the item to News and bind writes every field, resetting each view's state
 * so recycled holders show nothing stale. Avatar images load through Picasso. Tapping either the
 * author block or the avatar opens UserActivity for the post owner in read-only mode. As in the
 * bar delegate, the listener object doubles as the Context.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.UserActivity
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.setHtml
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toNewsDate
import com.quasatro.moyprof.moyprof.utils.toWatchCount
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.onNewsItemListener
import com.squareup.picasso.Picasso

class NewsItemDelegateAdapter(val viewActions: onNewsItemListener) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        holder as NewsViewHolder
        // Assumes this delegate is only used for News items and its own NewsViewHolder.
        holder.bind(item as News)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Computed anew on each access from the listener-as-Context's window manager, giving the
     * default display's size in pixels.
     */
    val point: Point
        get() {
            val display = (viewActions as Context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            display.defaultDisplay.getSize(size)
            return size
        }

    inner class NewsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            parent.inflate(R.layout.single_news_staff_new)
    ) {

        private val single_news_avatar: ImageView = itemView.findViewById(R.id.single_news_avatar)
        private val news_user_layout: ConstraintLayout = itemView.findViewById(R.id.news_user_layout)
        private val single_news_title: TextView = itemView.findViewById(R.id.single_news_title)
        private val single_news_time: TextView = itemView.findViewById(R.id.single_news_time)
        private val news_image: ImageView = itemView.findViewById(R.id.news_image)
        private val single_news_watch: TextView = itemView.findViewById(R.id.watch_cou)
        private val user_name: TextView = itemView.findViewById(R.id.news_avatar_user)
        private val single_news_preview: TextView = itemView.findViewById(R.id.single_news_preview)
        private val single_news_pre: TextView = itemView.findViewById(R.id.single_news_pre)
        /**
         * Same cast as in point: it throws if the listener is not a Context.
         */
        val ctx = viewActions as Context

        fun bind(item: News) {
            Log.i("gogogoаа", item.title.toString())

            // An empty title hides the view instead of leaving a blank line; a non-empty title
            // also calls show, undoing a hide left by an earlier bind.
            if (item.title != "") {
                single_news_title.text = item.title
                single_news_title.show()
            } else {
                single_news_title.hide()
            }

            single_news_watch.text = item.watch_count.toWatchCount()
            single_news_time.text = item.date_published.toNewsDate()
            user_name.text = "${item.first_name} ${item.last_name}"

            // The preview is set when it is non-empty and cleared otherwise.
            if (item.preview != "") {
                single_news_pre.text = item.preview
            } else {
                single_news_pre.text = ""
            }

            // The full text goes through setHtml into the preview view, separate from the plain
            // preview line above.
            setHtml(single_news_preview, item.text)

            // A missing avatar is marked by the literal text "null", not by a Kotlin null.
            if (item.avatar != "null") {
                // The image is resized to 100×100 and centre-cropped before
                // CircularTransformations(50) runs; ic_user is shown if the load fails.
                Picasso.get()
                        .load(item.avatar)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.ic_user)
                        .resize(100, 100)
                        .centerCrop()
                        .transform(CircularTransformations(50))
                        .into(single_news_avatar)
            } else {
                // Cancelling first stops a load started for a previous item from landing in this
                // recycled view after the default icon is set.
                Picasso.get().cancelRequest(single_news_avatar)
                single_news_avatar.setImageResource(R.drawable.ic_user)
            }

            // Both tap targets send the owner's id as "mItem" and is_edit false, so the profile
            // opens read-only.
            news_user_layout.setOnClickListener {
                val intent = Intent(ctx, UserActivity::class.java)
                intent.putExtra("mItem", item.owner.id)
                intent.putExtra("is_edit", false)
                news_image.context.startActivity(intent)
            }

            single_news_avatar.setOnClickListener {
                val intent = Intent(ctx, UserActivity::class.java)
                intent.putExtra("mItem", item.owner.id)
                intent.putExtra("is_edit", false)
                news_image.context.startActivity(intent)
            }
            // The news image is hidden on every bind, so this card never shows it.
            news_image.hide()
        }
    }
}
