/*
 * Parses a successful Fuel response as JSON, walks its "results" array and converts each entry's
 * "allocation" field to an Int. Parse and conversion errors are printed, and a failed request
 * takes no action.
 */
package com.quasatro.moyprof.moyprof

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.json.JSONException
import org.json.JSONObject

internal object UserActivityCouponsCallback: (Request, Response, Result<String, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        when (result) {
            is Result.Success -> {
                val (data, error) = result
                val strData = data.toString()
                try {
                    val coupons =
                        JSONObject(strData).getJSONArray("results")
                    for (i in 0 until coupons.length()) {
                        // An entry that isn't a JSON object throws ClassCastException, and a
                        // missing or non-numeric allocation makes toInt throw
                        // NumberFormatException; both reach the generic catch branch.
                        val discount = (coupons[i] as JSONObject).optString("allocation").toInt()
                    }
                } catch (e: Exception) {
                    // Every exception prints its stack trace, then one line naming JSONException,
                    // NullPointerException or the exception's simple class name.
                    e.printStackTrace()
                    if (e is JSONException) {
                        println("JSONException: ${e.message}")
                    } else if (e is NullPointerException) {
                        println("NullPointerException: ${e.message}")
                    } else println("An exception [${e::class.java.simpleName}\"] was thrown")
                }
            }
            is Result.Failure -> {
            }
        }
    }
}
