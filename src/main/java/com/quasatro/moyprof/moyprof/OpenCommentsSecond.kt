/*
 * No-argument callback that runs activity.goComment(), exactly like OpenCommentsFirst.
 */
package com.quasatro.moyprof.moyprof

class OpenCommentsSecond(private val activity: NewsActivity) : () -> Unit {
    override fun invoke() {
        activity.goComment()
    }

}
