/*
 * When invoked, repeats the request for the stored url through activity.startFuel and delivers the
 * result to the original callback via StartFuelListForwarder.
 */
package com.quasatro.moyprof.moyprof

import com.quasatro.moyprof.moyprof.models.Comment

internal class StartFuelRetryAction(
    private val activity: NewsActivity,
    private val url: String,
    private val callback: (MutableList<Comment>) -> Unit
) : () -> Unit {
    override fun invoke() {
        activity.startFuel(url, StartFuelListForwarder(callback))
    }
}
