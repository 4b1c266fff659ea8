/*
 * Infinite-scroll listener that loads the next page from activity.next, or ends scrolling once the
 * server reports no next page.
 */
package com.quasatro.moyprof.moyprof

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.utils.InfScroll

/**
 * The cast throws if the manager is not a LinearLayoutManager.
 */
class NewsScrollListener(
    private val activity: NewsActivity,
    manager: RecyclerView.LayoutManager?
) :
    InfScroll(manager as LinearLayoutManager) {


    override fun onLoadMore(
        page: Int,
        totalItemsCount: Int,
        view: RecyclerView?
    ) {
        // the server sends the literal string "null" when there is no next page
        if (activity.next != null && activity.next != "null")
            activity.startFuel(activity.next as String, MoreCommentsLoaded(activity))
        else if (activity.next == "null")
            // A real null next matches neither branch, so nothing is loaded and scrolling is not
            // ended.
            activity.newsAdapter.endScroll()
    }


}
