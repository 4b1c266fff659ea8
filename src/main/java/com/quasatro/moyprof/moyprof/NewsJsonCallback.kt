/*
 * Reads the "url" field of the received JSON and has the comment manager load it, with
 * CommentLoadedCallback inserting the result.
 */
package com.quasatro.moyprof.moyprof

import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

class NewsJsonCallback(
    private val activity: NewsActivity,
    private val singleNewsRv: RecyclerView
) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        val url = json.getString("url")
        activity.commentManager.getComment(url, CommentLoadedCallback(activity, singleNewsRv))
    }
}
