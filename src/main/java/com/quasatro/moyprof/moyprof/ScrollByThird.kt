/*
 * Callback that scrolls the RecyclerView down by activity.hei / 3 pixels. Integer division is
 * used, so a value of 1000 gives 333.
 */
package com.quasatro.moyprof.moyprof

import androidx.recyclerview.widget.RecyclerView

class ScrollByThird(private val singleNewsRv: RecyclerView, private val activity: NewsActivity) :
    () -> Unit {
    override fun invoke() {
        singleNewsRv.scrollBy(0, activity.hei / 3)
    }

}
