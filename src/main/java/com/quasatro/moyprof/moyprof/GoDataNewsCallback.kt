/*
 * Builds the single-news screen from a loaded News. It adds the item, the image gallery, the poll
 * and polbid when they are non-null, and bartxt, in that adapter order. It then requests comments
 * for news.id, passing the same activity and views to GoDataCommentsCallback, which continues the
 * flow.
 */
package com.quasatro.moyprof.moyprof

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quasatro.moyprof.moyprof.models.News
import com.squareup.picasso.Picasso

internal class GoDataNewsCallback(
    private val activity: NewsActivity,
    private val singleNewsRv: RecyclerView,
    private val swipeRefreshLayout: SwipeRefreshLayout
) : (News) -> Unit {

    override fun invoke(news: News) {
        activity.newsAdapter.addItem(news)

        if (news.images.image.size > 0) {
            // Each thumbnail is fetched with no target, which only warms Picasso's cache before
            // the gallery row is bound.
            news.images.image.forEach {
                Picasso.get()
                    .load(it.thumb768)
                    .fetch()
            }
            activity.newsAdapter.addItem(news.images)
        }

        if (news.poll != null) {
            activity.newsAdapter.addItem(news.poll)
        }

        if (news.polbid != null) {
            activity.newsAdapter.addItem(news.polbid)
        }

        activity.newsAdapter.addItem(news.bartxt)

        // comments
        activity.startFuel(news.id,
            GoDataCommentsCallback(news, activity, singleNewsRv, swipeRefreshLayout)
        )
    }
}
