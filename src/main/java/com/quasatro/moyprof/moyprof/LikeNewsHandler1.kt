/*
 * Fuel response handler that parses a successful body as JSON. It passes the object to func only
 * when a "result" field is present. Parse errors and request failures are logged and go no
 * further.
 */
package com.quasatro.moyprof.moyprof

import android.util.Log
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.json.JSONException
import org.json.JSONObject

class LikeNewsHandler1(private val func: (JSONObject) -> Unit) :
    (Request, Response, Result<String, FuelError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<String, FuelError>
    ) {
        when (result) {
            is Result.Success -> {
                // component1() gives the success value, which is the response body string.
                val data = result.component1()
                try {
                    val obj = JSONObject(data.toString())
                    // throws when the response has no "result" field
                    obj.getString("result")
                    func(obj)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Exceptions thrown inside func also land here and are only printed.
                    when (e) {
                        is JSONException -> println("JSONException: " + e.message)
                        is NullPointerException -> println("NullPointerException: " + e.message)
                        else -> println("An exception [" + e.javaClass.simpleName + "\"] was thrown")
                    }
                }

            }
            is Result.Failure -> {
                // Network errors and non-success responses never reach func; they are logged under
                // the "login" tag.
                val error = result.error
                Log.i("login", error.toString())
            }
        }
    }
}
