/*
 * On success, pulls the "results" array out of the JSON body and passes its JSON text to the
 * supplied callback, printing any parse error. On failure it calls setTimeout with 7000 and
 * UserActivityFuelDelAccTimeout, whose invoke has an empty body.
 */
package com.quasatro.moyprof.moyprof

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.utils.setTimeout
import org.json.JSONException
import org.json.JSONObject

internal class UserActivityFuelDelAccCallback(private val callback: (String) -> Unit): (Request, Response, Result<String, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        val callbackCopy = callback
        when (result) {
            is Result.Success -> {
                val (data, error) = result
                val strData = data.toString()
                try {
                    // getJSONArray throws JSONException when "results" is missing or isn't an
                    // array, so callbackCopy then never runs.
                    val dels = JSONObject(strData).getJSONArray("results").toString()
                    // The callback gets the array serialized back to text, not the whole response
                    // body.
                    callbackCopy(dels)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e is JSONException) {
                        println("JSONException: ${e.message}")
                    } else if (e is NullPointerException) {
                        println("NullPointerException: ${e.message}")
                    } else if (e is TypeCastException) {
                        println("TypeCastException: ${e.message}")
                    } else println("An exception [${e::class.java.simpleName}\"] was thrown")
                }
            }
            is Result.Failure -> {
                // The scheduled action does nothing, so this delay triggers no further work here.
                setTimeout(7000, UserActivityFuelDelAccTimeout)
            }
        }
    }
}
