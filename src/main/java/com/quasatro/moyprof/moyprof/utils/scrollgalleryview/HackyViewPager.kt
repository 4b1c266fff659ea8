/*
 * Puts ViewPager's touch interception inside a catch, so one bad multi-touch event is dropped
 * rather than ending the app.
 */
package com.quasatro.moyprof.moyprof.utils.scrollgalleryview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager for zoomable pages: a pinch can leave ViewPager with a pointer index it no longer
 * has, which throws IllegalArgumentException; such events are not intercepted.
 */
class HackyViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // false leaves the event to the child, so the zoomable page keeps handling the
            // gesture. Only IllegalArgumentException is caught; other exceptions still propagate.
            false
        }
    }
}
