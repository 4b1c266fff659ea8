/*
 * Retry action that calls activity.getNews again with the stored news id and callback.
 */
package com.quasatro.moyprof.moyprof

import com.quasatro.moyprof.moyprof.models.News

class GetNewsRetry(private val activity: NewsActivity, private val nid: Int, private val callback: (News) -> Unit) :
    () -> Unit {
    override fun invoke() {
        activity.getNews(nid, callback)
    }

}
