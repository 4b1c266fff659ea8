/*
 * Registers a push token with the server. sendToken reads the app version name, takes a second
 * token from the hosting FirebaseService or FirstScreenActivity, and posts both with Fuel. The
 * parsed JSON reply goes to the callback. The request is asynchronous, so the callback runs later,
 * and only when the request succeeds.
 */
package com.quasatro.moyprof.moyprof.managers

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.FirebaseService
import com.quasatro.moyprof.moyprof.intro.FirstScreenActivity

import org.json.JSONObject

class TokenManager(val context: Context) {
    val max_tries = 5
    var curTry = 1
    public fun sendToken(token: String, callback: (JSONObject) -> Unit) {
        var vers = "unknown"
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            vers = pInfo.versionName
            Log.d("MyApp", "Version Name : " + pInfo.versionName +
                    "\n Version Code : " + pInfo.versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            // keep "unknown" as the build version
        }
        // Only these two context types supply the second token. Any other context yields an empty
        // string, which makes sendToken return before any request is sent, so the callback is
        // never invoked.
        var i = when {
            context is FirebaseService -> context.tokene
            context is FirstScreenActivity -> context.token
            else -> ""
        }


        if(i.isBlank()) return
        val data = arrayListOf("itoken" to i,
                "token" to token,
                "platform" to "android",
                "build" to vers)

        Fuel.post("/post/token/", data).responseString {
            request, response, result ->
            when (result) {
                is Result.Success -> {
                    var strResult = result.get().toString()
                    Log.i("TOKEN", strResult)
                    // The JSONObject constructor throws if the body is not valid JSON. A failed
                    // request is only logged and the callback is not called.
                    callback.invoke(JSONObject(strResult))
                }
                is Result.Failure -> {
                    Log.i("TOKEN ERROR", result.error.toString())
                }
            }
        }
    }
}
