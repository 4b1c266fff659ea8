/*
 * When invoked, applies the transparent color resource as a color filter on UserActivity's
 * imgListMember.
 */
package com.quasatro.moyprof.moyprof

internal class UserActivityTransparentFilter(private val activity: UserActivity): () -> Unit {
    override fun invoke() {
        activity.activitySingleUserBinding.imgListMember.setColorFilter(activity.resources.getColor(R.color.transparent))
    }
}
