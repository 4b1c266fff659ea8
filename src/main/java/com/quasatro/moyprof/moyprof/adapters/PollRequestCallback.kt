/*
 * Takes a Fuel string response to a poll request, reads the JSON body's "choice" field and passes
 * it on to callback as text. Only a successful response is parsed, and errors while building the
 * JSONObject or reading the field are logged instead of thrown.
 */
package com.quasatro.moyprof.moyprof.adapters

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.json.JSONException
import org.json.JSONObject

class PollRequestCallback (private val callback: (String) -> Unit) : (Request, Response, Result<String, FuelError>) -> Unit{
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        when (result) {
            is Result.Failure -> {
            }
            is Result.Success -> {
                try {
                    // Both a malformed body and a missing choice key end in the catch below
                    // without calling callback.
                    callback(JSONObject(result.component1().toString()).get("choice").toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The printed line is picked by exception type, while printStackTrace above
                    // has already logged the full trace.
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
