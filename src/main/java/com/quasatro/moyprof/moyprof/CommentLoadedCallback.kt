/*
 * Turns a JSON comment into a Comment and inserts it just before the adapter's last item. It then
 * scrolls the list to the end and clears the reply state kept on the activity.
 */
package com.quasatro.moyprof.moyprof

import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.models.Comment
import com.quasatro.moyprof.moyprof.utils.hide
import org.json.JSONObject

class CommentLoadedCallback(
    private val activity: NewsActivity,
    private val singleNewsRv: RecyclerView
) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        val comment = Comment(activity.user_id, json)
        // A nonzero reply_for selects the addItemTo call with the extra true flag.
        if (activity.reply_for != 0)
            activity.newsAdapter.addItemTo(
                comment, false, activity.newsAdapter.itemCount - 1, true
            )
        else
            activity.newsAdapter.addItemTo(
                comment, false, activity.newsAdapter.itemCount - 1
            )
        singleNewsRv.smoothScrollToPosition(
            activity.newsAdapter.itemCount - 1
        )
        // Reset only after the insert has read reply_for.
        activity.reply_for = 0
        activity.reply_for_name = ""
        activity.binding.resendContainer.hide()
        activity.binding.nameResend.text = ""
    }
}
