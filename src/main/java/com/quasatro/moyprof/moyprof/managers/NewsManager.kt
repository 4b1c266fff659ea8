/*
 * Sends news posts and vote selections to the portal as form fields, each authenticated with the
 * activity's token. All three methods take the same path: build a field list, post it, then parse
 * the response body as a JSONObject and pass it to the caller's callback. On failure each method
 * shows a toast and, through setTimeout(5000), calls itself again with the same arguments, so the
 * callback runs only once a request succeeds.
 */
package com.quasatro.moyprof.moyprof.managers

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONObject

class NewsManager (val context: NeedAuthActivity) {
    fun addNews(isot: Boolean, text: String, images_pk: ArrayList<Int>, callback: (JSONObject) -> Unit) {
        // The token is read on every call, including each retry, so a token that changes between
        // attempts is used by the next attempt.
        val values = mutableListOf(
            "token" to context.token
        )
        if (isot) {
            // The is_ot field is present only when isot is true; otherwise the server receives no
            // such field at all.
            values.add("is_ot" to "da")
        }
        values.add("text" to text)
        // Ids are joined without spaces, so [3, 7, 12] becomes "3,7,12", and an empty list sends
        // an empty value.
        values.add("images" to images_pk.joinToString(","))
        Fuel.post("https://union-portal.example/post/add/news/", values).responseString { request, response, result ->
            when (result) {
                is Result.Failure -> {
                    toast(context, "Ошибка отправки данных. Повтор отправки.")
                    setTimeout(5000) {
                        addNews(isot, text, images_pk, callback)
                    }
                }
                is Result.Success -> {
                    callback(JSONObject(result.component1().toString()))
                }
            }
        }
    }

    fun addVote(checked_pk: ArrayList<Int>, callback: (JSONObject) -> Unit) {
        Fuel.post("https://union-portal.example/post/add/vote/",
            listOf(
                "token" to context.token,
                "cid" to checked_pk.joinToString(",")
            )).responseString { request, response, result ->
            when (result) {
                is Result.Failure -> {
                    toast(context, "Ошибка отправки данных.")
                    setTimeout(5000) {
                        addVote(checked_pk, callback)
                    }
                }
                is Result.Success -> {
                    callback(JSONObject(result.component1().toString()))
                }
            }
        }
    }

    fun addVotebid(checked_pk: ArrayList<Int>, callback: (JSONObject) -> Unit) {
        Fuel.post("https://union-portal.example/post/add/votebid/",
            listOf(
                "token" to context.token,
                "cid" to checked_pk.joinToString(",")
            )).responseString { request, response, result ->
            when (result) {
                is Result.Failure -> {
                    toast(context, "Ошибка отправки данных.")
                    setTimeout(5000) {
                        addVotebid(checked_pk, callback)
                    }
                }
                is Result.Success -> {
                    callback(JSONObject(result.component1().toString()))
                }
            }
        }
    }
}
