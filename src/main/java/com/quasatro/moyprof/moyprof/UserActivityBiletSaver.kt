/*
 * Handles a Fuel response carrying a ticket number: parses the body as JSON, saves its "number"
 * field under PreferenceHelper.PROFBILET, then passes it to UserActivity.setBilet.
 */
package com.quasatro.moyprof.moyprof

import android.content.SharedPreferences
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.json.JSONObject
import unnamed.PreferenceHelper
import unnamed.set

internal class UserActivityBiletSaver(private val pref: SharedPreferences, private val activity: UserActivity): (Request, Response, Result<String, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        val (data, error) = result
        // On a failed request data is null, so strData is "null", which JSONObject rejects; the
        // empty catch then drops it.
        val strData = data.toString()
        try {
            val jsonObj = JSONObject(strData)

            val biletNumber = jsonObj.getString("number")
            // Saved before setBilet, so the preference keeps the number even if the UI update
            // throws.
            pref[PreferenceHelper.PROFBILET] = biletNumber
            activity.setBilet(biletNumber)
        } catch (ignored: Exception) {
        }
    }
}
