/*
 * Saves the given member-list string in SharedPreferences under PreferenceHelper.MEMBERLIST,
 * replacing any earlier value.
 */
package com.quasatro.moyprof.moyprof

import android.content.SharedPreferences
import unnamed.PreferenceHelper
import unnamed.set

internal class UserActivityMemberListSaver(private val pref: SharedPreferences): (String) -> Unit {
    override fun invoke(member: String) {
        pref[PreferenceHelper.MEMBERLIST] = member
    }
}
