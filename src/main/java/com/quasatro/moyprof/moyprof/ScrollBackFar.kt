/*
 * Callback that scrolls the RecyclerView up by 2000 pixels when invoked.
 */
package com.quasatro.moyprof.moyprof

import androidx.recyclerview.widget.RecyclerView

class ScrollBackFar(private val singleNewsRv: RecyclerView) : () -> Unit {
    override fun invoke() {
        singleNewsRv.scrollBy(0, -2000)
    }
}
