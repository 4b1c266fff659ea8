/*
 * Sends chat requests over HTTP with Fuel for a NeedAuthActivity and passes the parsed JSON
 * replies back through caller callbacks. Each method posts the activity's token along with its own
 * fields. On success it turns the response body into a JSONObject before calling back, and on
 * failure it shows a toast. Only getChat retries, and it uses the activity's cur_count, max_count
 * and delay fields, so its retry budget is shared by every getChat call made through the same
 * activity. addMessage, likeMessage and getUsers also require a specific key in the reply before
 * they call back.
 */
package com.quasatro.moyprof.moyprof.chat.managers

import android.util.Log
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.chat.models.Message
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONArray
import org.json.JSONObject

/**
 * The activity supplies the token for every request and serves as the context for the toasts.
 */
class MessageManager(val context: NeedAuthActivity) {

    /**
     * Loads one page of a chat. The page number, 1 by default, goes in the query string, while the
     * token and chat id go in the form body.
     */
    fun getChat(chatId: String, page: Int = 1, callback: (JSONObject) -> Unit) {
        Fuel.post("/post/chats/?page=$page",
            listOf(
                "token" to context.token,
                "chat" to chatId
        ))
                .responseString { _, _, result ->
                    when (result) {
                        is Result.Success -> {
                            val data = result.get().toString()
                            callback(JSONObject(data))
                        }
                        is Result.Failure -> {
                            Log.i("login", result.error.toString())
                            toast(context, "Ошибка подключения к интернету.")
                            // Retry after a delay while the activity's attempt limit allows it
                            if (context.cur_count <= context.max_count) {
                                setTimeout(context.delay) {
                                    // The increment sits inside the delayed block, so the count
                                    // only rises when a retry actually fires.
                                    context.cur_count++
                                    getChat(chatId, page, callback)
                                }
                            }
                        }
                    }
                }
    }

    /**
     * Fetches messages newer than last_id. Unlike getChat, it does not retry when the request
     * fails.
     */
    fun refreshChat(chatId: String, last_id: Int, callback: (JSONObject) -> Unit) {
        // When last_id is -1, the callback gets an empty "messages" array at once and no request
        // is sent, so callers can handle this case like a reply with nothing new.
        if (last_id == -1) {
            callback(JSONObject(mapOf("messages" to JSONArray())))
        } else {
            Fuel.post("/post/chats/?last_id=$last_id", listOf(
                    "token" to context.token,
                    "chat" to chatId
            )).responseString { _, _, result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.get().toString()
                        callback(JSONObject(data))
                    }
                    is Result.Failure -> {
                        Log.i("login", result.error.toString())
                        toast(context, "Ошибка подключения к интернету.")

                    }
                }
            }
        }
    }

    fun addMessage(
            chat_room: String,
            text: String,
            images_pk: ArrayList<Int>,
            forvard: Int?,
            callback: (JSONObject) -> Unit
    ) {
        // forvard may be null and is passed through unchanged. Image keys are joined with commas,
        // so [3, 7] becomes "3,7" and an empty list becomes an empty string.
        val payload = listOf(
                "token" to context.token,
                "chat_room" to chat_room,
                "text" to text,
                "forvard" to forvard,
                "images" to images_pk.joinToString(",")
        )
        // This call uses a full URL, while getChat, refreshChat and getUsers pass a bare path.
        Fuel.post("https://chatservice.example/post/add/message/", payload).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                    val data = result.get().toString()
                    Log.i("login", data)
                    try {
                        val jdata = JSONObject(data)
                        // getString throws JSONException when the reply has no "message" key, so
                        // the toast and the callback only run for replies that carry it. The value
                        // itself is discarded.
                        jdata.getString("message")
                        toast(context, "Сообщение добавлено.")
                        callback(jdata)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        when (ex) {
                            is org.json.JSONException -> {
                                println("JSONException: ${ex.message}")
                            }
                            is java.lang.NullPointerException -> {
                                println("NullPointerException: ${ex.message}")
                            }
                            else -> {
                                println("An exception [${ex.javaClass.simpleName}\"] was thrown")
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    Log.i("login", result.error.toString())
                    toast(context, "Ошибка отправки данных. Попробуйте позже.")
                }
            }
        }
    }

    /**
     * AdapterConstants builds the URL and the payload, sending the message id as "nid" alongside
     * the token.
     */
    fun likeMessage(item: Message, func: (JSONObject) -> Unit) {
        Fuel.post(AdapterConstants.getUrl("post/like/message/"),
                AdapterConstants.getPayload(context.token, "nid" to item.id)
        ).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                    val data = result.get().toString()
                    Log.i("login", data)
                    try {
                        val jdata = JSONObject(data)
                        // This is the same check as in addMessage, but on "result". func is
                        // skipped for replies that lack the key.
                        jdata.getString("result")
                        func(jdata)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        when (ex) {
                            is org.json.JSONException -> {
                                println("JSONException: ${ex.message}")
                            }
                            is java.lang.NullPointerException -> {
                                println("NullPointerException: ${ex.message}")
                            }
                            else -> {
                                println("An exception [${ex.javaClass.simpleName}\"] was thrown")
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    // This branch does no logging and no retry; the user only sees the toast.
                    toast(context, "Возникла ошибка, попробуйте позже.")
                }
            }
        }
    }

    /**
     * Posts to the same chats path as getChat, but with the users=1 query flag and an Int chat id.
     */
    fun getUsers(chatId: Int, func: (JSONObject) -> Unit) {
        Fuel.post("/post/chats/?users=1",
                listOf(
                        "token" to context.token,
                        "chat" to chatId
                )
        ).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                    val data = result.get().toString()
                    Log.i("login", data)
                    try {
                        val jdata = JSONObject(data)
                        // The reply must carry a "result" key before func is called. Any parse or
                        // callback exception is printed and swallowed.
                        jdata.getString("result")
                        func(jdata)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        when (ex) {
                            is org.json.JSONException -> {
                                println("JSONException: ${ex.message}")
                            }
                            is java.lang.NullPointerException -> {
                                println("NullPointerException: ${ex.message}")
                            }
                            else -> {
                                println("An exception [${ex.javaClass.simpleName}\"] was thrown")
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    toast(context, "Возникла ошибка, попробуйте позже.")
                }
            }
        }
    }
}
