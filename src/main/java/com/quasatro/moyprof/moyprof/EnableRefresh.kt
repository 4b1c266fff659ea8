/*
 * No-argument callback that turns pull-to-refresh back on for the given SwipeRefreshLayout.
 */
package com.quasatro.moyprof.moyprof

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class EnableRefresh(private val swipeRefreshLayout: SwipeRefreshLayout) : () -> Unit {
    override fun invoke() {
        swipeRefreshLayout.isEnabled = true
    }
}
