/*
 * Appends each newly loaded page of comments to the news adapter.
 */
package com.quasatro.moyprof.moyprof

import com.quasatro.moyprof.moyprof.models.Comment

class MoreCommentsLoaded(private val activity: NewsActivity) : (List<Comment>) -> Unit {
    override operator fun invoke(list: List<Comment>) {
        activity.newsAdapter.addComments(list)
        // A page of fewer than ten, such as 7, is taken as the last one.
        if (list.size < 10)
            activity.newsAdapter.endScroll()
    }

}
