/*
 * Keeps one mediaInfos list that both the thumbnail strip and the pager adapter read. addMedia
 * appends to it, builds one thumbnail per item and notifies the adapter, and the adapter makes a
 * fresh ImageFragment for each page the pager needs. Every setter returns the view so that calls
 * can be chained.
 */
package com.quasatro.moyprof.moyprof.utils.scrollgalleryview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quasatro.moyprof.moyprof.databinding.ScrollGalleryViewBinding

/**
 * A pager of full images (one ImageFragment each) over a strip of thumbnails; a tap on a
 * thumbnail opens its image. Set up with the fluent setters, setFragmentManager before addMedia.
 */
class ScrollGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * attachToRoot is true, so the layout's views become children of this LinearLayout.
     */
    private val binding = ScrollGalleryViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val mediaInfos = ArrayList<MediaInfo>()
    /**
     * Read when each thumbnail is created, so setThumbnailSize must come before addMedia; a size
     * of 0 gives thumbnails with no size.
     */
    private var thumbnailSize = 0
    /**
     * Read in getItem, so a change only affects pages created after it.
     */
    private var zoom = false
    private var adapter: GalleryPagerAdapter? = null

    fun setThumbnailSize(size: Int): ScrollGalleryView {
        thumbnailSize = size
        return this
    }

    fun setZoom(zoom: Boolean): ScrollGalleryView {
        this.zoom = zoom
        return this
    }

    fun setFragmentManager(fragmentManager: FragmentManager): ScrollGalleryView {
        adapter = GalleryPagerAdapter(fragmentManager)
        binding.viewPager.adapter = adapter
        return this
    }

    fun addMedia(infos: List<MediaInfo>?): ScrollGalleryView {
        infos?.forEach { info ->
            val index = mediaInfos.size
            mediaInfos.add(info)
            val thumbnail = ImageView(context)
            thumbnail.layoutParams = LayoutParams(thumbnailSize, thumbnailSize)
            thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
            // index is captured per item: adding 3 items after 2 existing ones makes the taps open
            // pages 2, 3 and 4.
            thumbnail.setOnClickListener { binding.viewPager.currentItem = index }
            binding.thumbnailsContainer.addView(thumbnail)
            info.loader.loadThumbnail(thumbnail)
        }
        adapter?.notifyDataSetChanged()
        return this
    }

    fun setCurrentItem(position: Int): ScrollGalleryView {
        // ViewPager ignores this while it has no adapter or no pages, and clamps an out-of-range
        // position to the first or last page.
        binding.viewPager.currentItem = position
        return this
    }

    fun hideThumbnails(): ScrollGalleryView {
        binding.thumbnailsScrollView.visibility = View.GONE
        return this
    }

    private inner class GalleryPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = mediaInfos.size

        override fun getItem(position: Int): Fragment =
            ImageFragment.newInstance(mediaInfos[position], zoom)
    }
}
