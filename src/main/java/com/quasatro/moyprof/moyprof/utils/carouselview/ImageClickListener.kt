/*
 * A fun interface, so a Kotlin lambda can receive the tapped page's zero-based position.
 */
package com.quasatro.moyprof.moyprof.utils.carouselview

/** Told which carousel page was tapped. */
fun interface ImageClickListener {
    fun onClick(position: Int)
}
