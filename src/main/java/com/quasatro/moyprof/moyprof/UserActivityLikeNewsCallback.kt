/*
 * Parses a successful Fuel response body as a JSON object and passes the whole object to func.
 * Request failures are logged at info level under the "login" tag. Parse errors, and exceptions
 * thrown from func, are printed to stdout with a stack trace.
 */
package com.quasatro.moyprof.moyprof

import android.util.Log
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.json.JSONException
import org.json.JSONObject

internal class UserActivityLikeNewsCallback(private val func: (JSONObject) -> Unit) : (Request, Response, Result<String, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        val callback = func
        when (result) {
            is Result.Success -> {
                val (data, error) = result
                val strData = data.toString()
                // The parse sits inside the try, so a body that isn't a JSON object is only
                // logged.
                try {
                    val js = JSONObject(strData)
                    // func runs inside the try, so an exception it throws is printed here instead
                    // of propagating.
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
                // Only the FuelError's string form is logged; func is not called for a failed
                // request.
                Log.i("login", result.error.toString())
            }
        }
    }
}
