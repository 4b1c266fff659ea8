/*
 * Shows a news item's images as a swipeable carousel inside a RecyclerView row. The list adapter
 * hands an ImageList to onBindViewHolder, which passes it to NewsViewHolder.bind. The carousel
 * then asks the ImageListener to load each page on demand through Picasso, scaled to the screen
 * width from getPoint. A click on a page goes back to the shared onNewsItemListener with the
 * image, the whole item and the page index.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.models.ImageList
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.carouselview.CarouselView
import com.quasatro.moyprof.moyprof.utils.carouselview.ImageListener
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.onNewsItemListener
import com.squareup.picasso.Picasso

class NewsItemImagesDelegateAdapter(val viewActions: onNewsItemListener) : ViewTypeDelegateAdapter {
    // The listener is expected to be the hosting Context
    fun getPoint(): Point {
        // Casting the listener to Context throws ClassCastException if it is not one; the returned
        // Point holds the default display's width and height in pixels.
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
        holder.bind(item as ImageList)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    inner class NewsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.single_news_images, false)) {
        private val carouselView: CarouselView = itemView.findViewById(R.id.carouselView)
        fun bind(item: ImageList) {
            // A height of 0 in resize lets Picasso keep the image's aspect ratio while scaling it
            // to the full screen width.
            val imageListener = ImageListener { position, imageView ->
                Picasso.get().load(item.image[position].avatar).resize(getPoint().x, 0).centerInside().into(imageView)
            }
            // The page count must match the list size, because the loader and the click handler
            // both index item.image by page position.
            carouselView.setPageCount(item.image.size)
            carouselView.setImageListener(imageListener)
            carouselView.setImageClickListener { position ->
                viewActions.onItemClicked(item.image[position],item,position)
            }

        }
    }

}
