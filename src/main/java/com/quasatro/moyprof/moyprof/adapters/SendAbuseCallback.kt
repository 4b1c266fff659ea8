/*
 * Handles the Fuel response to an abuse report sent through adapter.send_abuse. A failed request
 * shows a toast and, after a 5000 ms delay through setTimeout, calls send_abuse again with the
 * same userId, newsId, reason and callback. A successful body is parsed as JSON and handed to
 * callback, such as an AbuseMenuClickCallback. The fields hold exactly what a retry needs.
 */
package com.quasatro.moyprof.moyprof.adapters

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONException
import org.json.JSONObject

class SendAbuseCallback(private val callback: (JSONObject) -> Unit,
                        private val adapter: NewsDelegateAdapter,
                        private val userId: String,
                        private val newsId: String,
                        private val reason: String)
    : (Request, Response, Result<String, FuelError>) -> Unit
{
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>)
    {
        when (result) {
            is Result.Failure -> {
                toast(adapter.cont,"Ошибка отправки данных. Повтор отправки.")
                // Passing the same callback on means the retried request's reply reaches the
                // original handler.
                setTimeout(5000) { adapter.send_abuse(userId, newsId, reason, callback) }
            }
            is Result.Success -> {
                // A body that is not JSON is reported to the user and not passed to the callback.
                val json = try {
                    JSONObject(result.component1().toString())
                } catch (e: JSONException) {
                    toast(adapter.cont,"Ошибка обработки ответа сервера.")
                    return
                }
                callback(json)
            }
        }

    }

}
