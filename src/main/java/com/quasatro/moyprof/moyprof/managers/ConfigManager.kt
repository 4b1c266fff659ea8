/*
 * Downloads the portal's config JSON from /post/config/ on the base host, but only while a
 * non-blank user token is stored. getConfig only hands the parsed config to the callback.
 * setConfig first saves its string form in preferences under AdapterConstants.CONFIG and then
 * calls back. Request failures and any exceptions inside the success branch are dropped without a
 * retry.
 */
package com.quasatro.moyprof.moyprof.managers

import android.content.SharedPreferences
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.BaseActivity
import com.quasatro.moyprof.moyprof.utils.withBaseHost
import org.json.JSONObject
import unnamed.PreferenceHelper
import unnamed.set

class ConfigManager(val context: BaseActivity) {
    /**
     * setConfig writes to these prefs, while the token check reads context.pref instead.
     */
    val pref: SharedPreferences = PreferenceHelper.defaultPrefs(context)
    fun getConfig(callback: ((JSONObject) -> Unit)) {
        // A missing token reads as "" and counts as blank, so no request is made and the callback
        // never fires.
        if (context.pref.getString(PreferenceHelper.USER_TOKEN, "")!!.isBlank()) {
            return
        }
        Fuel.get(withBaseHost("/post/config/")).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                    val data = JSONObject(result.component1().toString())
                    // Exceptions thrown by the callback itself are swallowed here. Parsing happens
                    // before this try, so it is not covered.
                    try {
                        callback(data)
                    } catch (e: Exception) {}
                }
                is Result.Failure -> {
                }
            }
        }
    }

    fun setConfig(callback: ((JSONObject) -> Unit)) {
        if (context.pref.getString(PreferenceHelper.USER_TOKEN, "")!!.isBlank()) {
            return
        }
        Fuel.get(withBaseHost("/post/config/")).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                    // Here, parsing is inside the try, so a malformed body stores nothing. The
                    // config is saved before the callback runs.
                    try {
                        val data = JSONObject(result.component1().toString())
                        pref[AdapterConstants.CONFIG] = data.toString()
                        callback(data)
                    } catch (e: Exception) {}
                }
                is Result.Failure -> {
                }
            }
        }
    }
}
