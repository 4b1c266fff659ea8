/*
 * Rebuilds the tag screen's list from a newly chosen set of items. It then attaches an
 * endless-scroll listener that fetches more items from activity.next and appends them. The
 * callback's scrollListener field carries over between calls.
 */
package com.quasatro.moyprof.moyprof

import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.models.TagsButton
import com.quasatro.moyprof.moyprof.utils.InfScroll
import com.list.rados.fast_list.update

class TagsSelectedCallback(private val activity: AddNewsActivity) : (MutableList<AddNewsActivity.Item>) -> Unit {
    private var scrollListener: InfScroll? = null
    override fun invoke(list: MutableList<AddNewsActivity.Item>) {
        activity.mNewsList.clear()
        // Two TagsButton header rows, of types 2 and 3, always come first, ahead of the given
        // items.
        activity.mNewsList.add(0, AddNewsActivity.Item(TagsButton, 2))
        activity.mNewsList.add(1, AddNewsActivity.Item(TagsButton, 3))
        activity.mNewsList.addAll(list)
        activity.rv_fragment_tags.adapter!!.notifyItemRangeRemoved(0, activity.rv_fragment_tags.adapter!!.itemCount)
        activity.rv_fragment_tags.removeAllViewsInLayout()
        activity.rv_fragment_tags.update(activity.mNewsList)

        // Drops the listener added by the previous invoke, so only one from this callback stays
        // attached.
        scrollListener?.let { activity.activityAddNewsBinding.rvFragmentTags.removeOnScrollListener(it) }
        scrollListener = object : InfScroll(activity.activityAddNewsBinding.rvFragmentTags.layoutManager!!) {
            override fun onLoadMore(current_page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The string "null" is treated like a missing next page, so loading stops there.
                if (activity.next != null && activity.next != "null") {
                    activity.startFuelComments(activity.next!!) { onLoadMoreNews ->
                        activity.mNewsList.addAll(onLoadMoreNews)
                        // New items are appended after the existing ones, and the whole list is
                        // pushed again.
                        activity.rv_fragment_tags.update(activity.mNewsList)
                    }
                } else if (activity.next == "null") {
                }
            }
        }
        activity.activityAddNewsBinding.rvFragmentTags.addOnScrollListener(scrollListener!!)
    }
}
