/*
 * Sends a refreshed Firebase messaging token to the server through TokenManager. When onNewToken
 * fires, it sets Fuel's shared base path and Authorization header from the saved user token. It
 * then asks FirebaseMessaging for the current token and sends it only once that task succeeds with
 * a non-empty value.
 */
package com.quasatro.moyprof.moyprof

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.github.kittinunf.fuel.core.FuelManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.quasatro.moyprof.moyprof.managers.TokenManager
import unnamed.PreferenceHelper

open class FirebaseService : FirebaseMessagingService() {
    val pref: SharedPreferences by lazy {
        PreferenceHelper.defaultPrefs(this)
    }
    val user_id: Int by lazy {
        pref.getInt(PreferenceHelper.USER_KEY, 0)
    }
    /**
     * Read lazily on the first onNewToken and kept for the life of this service instance.
     */
    val tokene: String by lazy {
        pref.getString(PreferenceHelper.USER_TOKEN, "")!!
    }
    val tokenManager: TokenManager by lazy {
        TokenManager(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("gogooo9", "From: " + token)
        // These FuelManager values are process-wide and apply to every later Fuel request, not
        // only the one below.
        FuelManager.instance.baseHeaders = mapOf("Authorization" to "Token $tokene")
        FuelManager.instance.basePath = "https://union-app.example"


        // The token is fetched again asynchronously instead of using the parameter; a failed task
        // or an empty result ends silently, so nothing is sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }else{
                Log.d("gogooos", "From: " + task)
                if (task.result == null || TextUtils.isEmpty(task.result)) {
                    return@OnCompleteListener
                }else {
                    Log.d("2gogooossg", "From: " + task.result!!)
                    // The reply from sendToken is only logged.
                    tokenManager.sendToken(task.result!!) {
                        i ->
                        Log.d("4gogooos", "From: " + i)
                    }
                }
            }
        })

        Log.d("gogo NEW_TOKEN",token)


    }
}
