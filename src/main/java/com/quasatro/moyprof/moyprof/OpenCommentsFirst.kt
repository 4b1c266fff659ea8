/*
 * Wraps activity.goComment() as a no-argument callback for later invocation.
 */
package com.quasatro.moyprof.moyprof

class OpenCommentsFirst(private val activity: NewsActivity) : () -> Unit {
    override fun invoke() {
        activity.goComment()
    }

}
