/*
 * Posts the activity's token to a caller-given URL and passes the reply, parsed as JSON, to a
 * callback; on failure only a log line and a toast follow.
 */
package com.quasatro.moyprof.moyprof.chat.managers

import android.util.Log
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONObject

//Запрос на получение чатов.
class ChatManager(val context: NeedAuthActivity) {
    fun getChats(url: String, callback: (data: JSONObject) -> Unit): CancellableRequest {
        // The returned Fuel handle lets the caller cancel the pending request.
        return Fuel.post(url, listOf("token" to context.getToken())).responseString { request, _, result ->
            when (result) {
                is Result.Success -> {
                    Log.i("loginChats", request.url.toString())

                    // JSONObject throws here if the body is not a JSON object.
                    callback(JSONObject(result.component1().toString()))
                }
                is Result.Failure ->  {
                    Log.i("login", result.error.toString())
                    context.toast("Ошибка подключения к интернету.")
                }
            }
        }
    }
}
