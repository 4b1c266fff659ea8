/*
 * Handles the HTTP result of a like request. A successful body is passed to func only when it
 * parses as a JSON object holding a "result" key, and every error along the way is printed and
 * dropped. A failed request is ignored entirely: there is no toast, no retry and no call to func.
 */
package com.quasatro.moyprof.moyprof

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.json.JSONException
import org.json.JSONObject

class LikeNewsCallback(
    private val func: (JSONObject) -> Unit
) : (Request, Response, Result<String, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        when (result) {
            is Result.Success -> {
                // Parsed inside the try, so a non-object body is only logged.
                try {
                    val json = JSONObject(result.component1().toString())
                    // The return value is unused; this is a check, since a body without "result"
                    // throws JSONException and func is skipped.
                    json.getString("result")
                    func(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                    when (e) {
                        is JSONException -> {
                            println("JSONException: ${e.message}")
                        }
                        is NullPointerException -> {
                            println("NullPointerException: ${e.message}")
                        }
                        else -> {
                            println("An exception [${e::class.java.simpleName}\"] was thrown")
                        }
                    }
                }
            }
            is Result.Failure -> {
            }
        }
    }
}
