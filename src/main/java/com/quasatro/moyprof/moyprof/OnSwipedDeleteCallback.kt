package com.quasatro.moyprof.moyprof

import org.json.JSONObject

internal class OnSwipedDeleteCallback(
    private val activity: NewsActivity,
    private val position: Int) : (JSONObject) -> Unit {

    private val item = activity.newsAdapter.items[position]

    override fun invoke(resp: JSONObject) {
        // Removes the row locally only after the server reports "success". Uses the current position
        // of the item that was at the given position at construction.
        if (resp.getString("result") == "success") {
            val index = activity.newsAdapter.items.indexOfFirst { it === item }
            if (index >= 0) {
                activity.newsAdapter.items.removeAt(index)
                activity.binding.singleNewsRv.adapter!!.notifyItemRemoved(index)
            }
        }
    }
}
