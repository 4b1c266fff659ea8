/*
 * Sends a POST to a fixed endpoint with the activity's token and an optional action, then passes
 * the response body, parsed as a JSON object, to the caller's callback.
 */
package com.quasatro.moyprof.moyprof.managers

import android.util.Log
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import org.json.JSONObject

class AuthManager(val context: NeedAuthActivity) {

    fun goAction(action: String?, callback: (el: JSONObject) -> Unit): Request {
        val path = "https://service.example/post/action/"
        val list = arrayListOf("token" to context.token)
        // A null action sends the token alone.
        if (action != null) {
            list.add("a" to action)
        }
        Log.i("gogo _list", "$list")
        // The caller gets the request object, while the result arrives later in this handler.
        return Fuel.post(path, list).responseString { _, _, result ->
            when (result) {
                is Result.Failure -> {
                    val error = result.getException()
                    // Failures are only logged, so the callback never runs for them.
                    Log.i("auth", "$error")
                }
                is Result.Success -> {
                    val data = result.get()
                    Log.i("gogo auth", "re user info")
                    // The callback runs only on success; a body that is not a JSON object makes
                    // JSONObject throw.
                    callback(JSONObject(data))
                }
            }
        }

    }
}
