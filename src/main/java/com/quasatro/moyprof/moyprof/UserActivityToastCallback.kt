/*
 * Adapts the toast utility to a (String) -> Unit callback, showing each message on UserActivity.
 */
package com.quasatro.moyprof.moyprof

import com.quasatro.moyprof.moyprof.utils.toast

internal class UserActivityToastCallback(private val activity: UserActivity):(String) -> Unit {
    override fun invoke(toastMsg: String) {
        toast(
                activity,
                toastMsg
        )
    }
}
