/*
 * Callback that scrolls the RecyclerView up by 1800 pixels when invoked.
 */
package com.quasatro.moyprof.moyprof

import androidx.recyclerview.widget.RecyclerView

class ScrollBackLong(private val singleNewsRv: RecyclerView) : () -> Unit {
    override fun invoke() {
        singleNewsRv.scrollBy(0, -1800)
    }

}
