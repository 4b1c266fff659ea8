/*
 * When invoked, sets the text color of UserActivity's howTakePartyBtn to R.color.text_gray_siziy.
 */
package com.quasatro.moyprof.moyprof

internal class UserActivityTakePartyTextColor(private val activity: UserActivity): () -> Unit {
    override fun invoke() {
        activity.activitySingleUserBinding.howTakePartyBtn.setTextColor(activity.resources.getColor(R.color.text_gray_siziy))
    }
}
