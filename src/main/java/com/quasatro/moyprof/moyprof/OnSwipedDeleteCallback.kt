package com.quasatro.moyprof.moyprof

import org.json.JSONObject

internal class OnSwipedDeleteCallback(
    private val activity: NewsActivity,
    private val position: Int) : (JSONObject) -> Unit {

    override fun invoke(resp: JSONObject) {
        // Removes the row locally only after the server reports "success". Uses the position given
        // at construction.
        if (resp.getString("result") == "success") {
            activity.newsAdapter.items.removeAt(position)
            activity.binding.singleNewsRv.adapter!!.notifyItemRemoved(position)
        }
    }
}
