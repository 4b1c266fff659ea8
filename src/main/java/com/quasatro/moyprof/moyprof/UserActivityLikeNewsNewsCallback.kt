/*
 * Works like UserActivityLikeNewsCallback, but calls func only when the parsed body has a "result"
 * field. Request failures are logged under the "login" tag, and parse or callback exceptions are
 * printed with a stack trace.
 */
package com.quasatro.moyprof.moyprof

import android.util.Log
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.json.JSONException
import org.json.JSONObject

internal class UserActivityLikeNewsNewsCallback(private val func: (JSONObject) -> Unit) : (Request, Response, Result<String, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        val callback = func
        when (result) {
            is Result.Success -> {
                val (data, error) = result
                val strData = data.toString()
                // The parse sits inside the try, so invalid JSON is logged and func is skipped.
                try {
                    val js = JSONObject(strData)
                    // Throws if the response has no "result" field
                    val newsObj = js.getString("result")
                    // func gets the whole response object rather than the extracted result string,
                    // so it must read "result" itself.
                    callback(js)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e is JSONException) {
                        println("JSONException: ${e.message}")
                    } else if (e is NullPointerException) {
                        println("NullPointerException: ${e.message}")
                    } else println("An exception [${e::class.java.simpleName}\"] was thrown")
                }
            }
            is Result.Failure -> {
                // The error's string form is the only record kept of a failed request.
                Log.i("login", result.error.toString())
            }
        }
    }
}
