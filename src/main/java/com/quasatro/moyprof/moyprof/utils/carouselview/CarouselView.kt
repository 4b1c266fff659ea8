/*
 * Shows a swipeable row of image pages with a dot indicator. Setting the page count or the image
 * listener builds a new adapter and reattaches the indicator, so either may be set first. The
 * click listener is only stored, because each page reads it at tap time.
 */
package com.quasatro.moyprof.moyprof.utils.carouselview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.quasatro.moyprof.moyprof.databinding.ViewCarouselBinding

/**
 * A pager of images with a page indicator. Each page is an ImageView that the ImageListener fills;
 * a tap on a page goes to the ImageClickListener.
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created in a property initializer, so the inflated pager and indicator exist before any
     * setter runs.
     */
    private val binding = ViewCarouselBinding.inflate(LayoutInflater.from(context), this)
    private var pageCount = 0
    private var imageListener: ImageListener? = null
    private var imageClickListener: ImageClickListener? = null

    fun setPageCount(count: Int) {
        pageCount = count
        setData()
    }

    fun setImageListener(listener: ImageListener) {
        imageListener = listener
        setData()
    }

    fun setImageClickListener(listener: ImageClickListener) {
        imageClickListener = listener
    }

    private fun setData() {
        binding.containerViewPager.adapter = CarouselPagerAdapter()
        binding.indicator.setViewPager(binding.containerViewPager)
    }

    private inner class CarouselPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = pageCount

        /**
         * instantiateItem returns the ImageView itself, so matching is by identity.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The field is read at tap time, so a listener set after the pages exist still
            // receives clicks.
            imageView.setOnClickListener { imageClickListener?.onClick(position) }
            // Without an image listener the page stays empty; setImageListener later rebuilds the
            // adapter, so the pages are created again.
            imageListener?.setImageForPosition(position, imageView)
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
