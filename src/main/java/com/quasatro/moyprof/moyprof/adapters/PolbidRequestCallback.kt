/*
 * Takes a Fuel string response, reads the "choice" field of its JSON body and hands that value to
 * callback as a string. Only a successful response is parsed, and any exception while parsing is
 * printed and caught here, so callback runs at most once per response.
 */
package com.quasatro.moyprof.moyprof.adapters

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.json.JSONException
import org.json.JSONObject

class PolbidRequestCallback(private val callback: (String) -> Unit) : (Request, Response, Result<String, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        when (result) {
            is Result.Failure -> {
            }
            is Result.Success -> {
                try {
                    // get throws JSONException when choice is absent, so a body like {} never
                    // reaches callback; a numeric choice such as 3 arrives as "3".
                    callback(JSONObject(result.component1().toString()).get("choice").toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    when (e) {
                        is JSONException   -> println("JSONException: ${e.message}")
                        is NullPointerException -> println("NullPointerException: ${e.message}")
                        else                    -> println("An exception [${e::class.java.simpleName}\"] was thrown")
                    }
                }
            }
        }
    }

}
