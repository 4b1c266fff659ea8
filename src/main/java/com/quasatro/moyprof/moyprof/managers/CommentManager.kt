/*
 * Creates, fetches and deletes comments on the portal over HTTP with Fuel, sending the activity's
 * token where the endpoint needs it. Each method passes the parsed JSON response to its callback.
 * On a transport failure, each method shows an error toast and uses setTimeout(5000) to call
 * itself again with the same arguments, so a call keeps retrying until a request succeeds.
 */
package com.quasatro.moyprof.moyprof.managers

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONException
import org.json.JSONObject

class CommentManager(val context: NeedAuthActivity) {
    /**
     * A reply_to of 0 makes a top-level comment, and any other value is sent as the reply target.
     * Image ids are joined with commas, so [3, 7] becomes "3,7" and an empty list sends an empty
     * string.
     */
    fun addComment(newsId: Int, reply_to: Int, text: String, images_pk: ArrayList<Int>, callback: ((JSONObject) -> Unit)) {
        val params: MutableList<Pair<String, Any?>>
        if (reply_to != 0) {
            params = mutableListOf(
                    "token" to context.token,
                    "nid" to newsId,
                    "text" to text,
                    "images" to images_pk.joinToString(","),
                    "reply_to" to reply_to
            )
        } else {
            params = mutableListOf(
                    "token" to context.token,
                    "nid" to newsId,
                    "text" to text,
                    "images" to images_pk.joinToString(",")
            )
        }

        Fuel.post("https://union-portal.example/post/add/comment/", params).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                    // Parsing is outside any try, so a body that is not JSON throws here.
                    val data = JSONObject(result.component1().toString())
                    // A response without a "result" field means the comment was stored
                    try {
                        // If "result" is present, neither the toast nor the callback runs, so the
                        // caller gets no notice.
                        data.getString("result")
                    } catch (e: JSONException) {
                        context.toast("Комментарий добавлен.")
                        callback(data)
                    }
                }
                is Result.Failure -> {
                    context.toast("Ошибка отправки данных.")
                    // The retry sends the same parameters again after 5000 ms.
                    setTimeout(5000) { addComment(newsId, reply_to, text, images_pk, callback) }
                }
            }
        }
    }

    /**
     * Unlike the other two methods, the caller supplies the full URL, and no token is added.
     */
    fun getComment(url: String, callback: ((JSONObject) -> Unit)) {
        Fuel.get(url).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                    callback(JSONObject(result.component1().toString()))
                }
                is Result.Failure -> {
                    context.toast("Ошибка отправки данных.")
                    setTimeout(5000) { getComment(url, callback) }
                }
            }
        }
    }

    /**
     * The callback gets whatever JSON comes back, whether or not the server reports success.
     */
    fun delComment(comment_id: Int, callback: ((JSONObject) -> Unit)) {
        Fuel.post("https://union-portal.example/post/delete/comment/", listOf("token" to context.token, "comment_id" to comment_id)).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                    callback(JSONObject(result.component1().toString()))
                }
                is Result.Failure -> {
                    context.toast("Ошибка отправки данных.")
                    setTimeout(5000) { delComment(comment_id, callback) }
                }
            }
        }
    }
}
