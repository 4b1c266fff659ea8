/*
 * Handles the HTTP result of a tag request made for AddNewsActivity. On success the body becomes a
 * JSONObject and is handed to func, and any exception from func is printed and swallowed. On
 * failure it shows a toast, then after a delay of 5000 calls activity.getTags again with the same
 * func. Because each retry passes a new callback through getTags, attempts keep repeating until
 * one succeeds.
 */
package com.quasatro.moyprof.moyprof

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONException
import org.json.JSONObject

class GetTagsCallback(
    private val func: (JSONObject) -> Unit,
    private val activity: AddNewsActivity
) : (Request, Response, Result<String, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        when (result) {
            is Result.Success -> {
                val json = JSONObject(result.component1().toString())
                try {
                    // Exceptions from func stop here, so a faulty handler never reaches the HTTP
                    // library.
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
                activity.ctx.toast("Нет подключения к интернету.")
                // retry after a delay
                setTimeout(5000, {
                    activity.ctx.toast("not!")
                    // Passing the same func makes the retried request end in the same handler.
                    activity.getTags(func)
                })
            }
        }
    }
}
