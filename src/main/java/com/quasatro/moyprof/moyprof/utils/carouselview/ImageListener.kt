/*
 * A fun interface called as each page is created, to load the image for that position.
 */
package com.quasatro.moyprof.moyprof.utils.carouselview

import android.widget.ImageView

/** Fills the image view of one carousel page. */
fun interface ImageListener {
    fun setImageForPosition(position: Int, imageView: ImageView)
}
