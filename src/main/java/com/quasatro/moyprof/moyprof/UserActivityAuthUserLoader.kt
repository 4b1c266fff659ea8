/*
 * Reads the saved user and token from SharedPreferences into an AuthUser, stores it in the Ref
 * cell shared with the caller, then hands it to UserActivity.zapolnen.
 */
package com.quasatro.moyprof.moyprof

import android.content.SharedPreferences
import com.quasatro.moyprof.moyprof.models.AuthUser
import kotlin.jvm.internal.Ref
import unnamed.PreferenceHelper

internal class UserActivityAuthUserLoader(private val us: Ref.ObjectRef<AuthUser>, private val pref: SharedPreferences, private val activity: UserActivity): (String) -> Unit {
    override fun invoke(userId: String) {
        // A missing key falls back to the default before AuthUser.fromSave parses both values.
        us.element = AuthUser.fromSave(pref.getString(PreferenceHelper.USER_USER, "")!!, pref.getString(PreferenceHelper.USER_TOKEN, "")!!)
        activity.zapolnen(us.element)
    }
}
