/*
 * Takes a news item's loaded comments, adds them to the activity's adapter and then decides where
 * the list should scroll. Closed comments hide the input field, remove the container padding and
 * always add the closed marker. Open comments add the marker only when the list is empty. When the
 * activity was opened to reach a comment, the code searches for that comment's id, focuses the
 * editor when replying and schedules the scrolls. Every path ends by re-enabling pull to refresh.
 */
package com.quasatro.moyprof.moyprof

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quasatro.moyprof.moyprof.models.Comment
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.utils.delay
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.setTimeout

internal class GoDataCommentsCallback(
    private val news: News,
    private val activity: NewsActivity,
    private val singleNewsRv: RecyclerView,
    private val swipeRefreshLayout: SwipeRefreshLayout
) : (MutableList<Comment>) -> Unit {

    override fun invoke(resp: MutableList<Comment>) {
        // The flag is compared as the string "true", so any other value takes the open-comments
        // branch.
        if (news.comment_close == "true") {
            if (resp.size > 0) {
                activity.newsAdapter.addComments(resp)
            }
            // close comment's field
            hide(activity.binding.commentField)

            // remove padding
            activity.binding.swipeContainer.setPadding(0,0,0,0)
            activity.binding.swipeContainer.setPadding(0,0,0,0)

            activity.newsAdapter.emptyComments(news.comment_close)
        } else {
            if (resp.size > 0) {
                activity.newsAdapter.addComments(resp)
            } else {
                activity.newsAdapter.emptyComments(news.comment_close)
            }
        }

        if (activity.to_comment) {
            if (activity.comment_id != 0) {
                // For an empty list loopTo is -1, so the loop never runs, no fallback is scheduled
                // and the scroll below goes to position 0.
                val loopTo: Int = resp.size - 1
                var i_comm = 0
                var scrollPosition = 0
                while (i_comm <= loopTo) {
                    val comm = resp[i_comm]
                    if (comm.id == activity.comment_id) {
                        // The offset is applied to the list index, so a match at index 2 scrolls
                        // to adapter position 5.
                        scrollPosition = i_comm + 3

                        if (activity.isanswer) {
                            activity.binding.editText.requestFocus()
                            val mgr = activity.getSystemService("input_method") as InputMethodManager
                            mgr.showSoftInput(activity.binding.editText, InputMethodManager.SHOW_IMPLICIT)
                            activity.senFun(activity.comment_id, activity.comment_user_name)
                        }

                        delay(1000L, ScrollByThird(singleNewsRv, activity))
                    } else if (i_comm == loopTo && scrollPosition == 0) {
                        setTimeout(500, OpenCommentsFirst(activity))
                    }
                    i_comm++
                }

                // This runs right after the loop, before the delayed actions. Without a match it
                // scrolls to 0.
                singleNewsRv.smoothScrollToPosition(scrollPosition)

            } else {
                setTimeout(500, OpenCommentsSecond(activity))
            }
        } else {
            delay(500, ScrollBackFar(singleNewsRv))
        }

        // Re-enables pull to refresh after 1200 ms whichever branch ran.
        delay(1200, EnableRefresh(swipeRefreshLayout))
    }
}
