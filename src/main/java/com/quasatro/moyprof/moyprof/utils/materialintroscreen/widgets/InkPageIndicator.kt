/*
 * Extends the carousel's CirclePageIndicator with update(), which MaterialIntroActivity.addSlide
 * calls after every new slide.
 */
package com.quasatro.moyprof.moyprof.utils.materialintroscreen.widgets

import android.content.Context
import android.util.AttributeSet
import com.quasatro.moyprof.moyprof.utils.carouselview.CirclePageIndicator

/** A row of dots, one per intro slide, the current slide's dot filled: the carousel's indicator. */
class InkPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CirclePageIndicator(context, attrs, defStyleAttr) {

    /** Redraws after the pager's page count changed. */
    fun update() {
        // Runs the page-selected path again with the pager's current item, or with 0 when no pager
        // is attached.
        onPageSelected(pager?.currentItem ?: 0)
    }
}
