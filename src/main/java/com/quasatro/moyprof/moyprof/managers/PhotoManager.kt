/*
 * Uploads a bitmap as a base64 form field together with the activity's token. A failed request
 * shows a toast and repeats the same upload after setTimeout(5000), with no limit on attempts. A
 * successful reply reaches the callback only if it holds an "avatar" key.
 */
package com.quasatro.moyprof.moyprof.managers

import android.graphics.Bitmap
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.utils.AsBase64
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONException
import org.json.JSONObject

class PhotoManager(val context: NeedAuthActivity) {

    fun uploadPhoto(bm: Bitmap, callback: (JSONObject) -> Unit) {
        Fuel.post("https://union-portal.example/post/upload/", listOf("token" to context.token, "avatar" to AsBase64(bm))
        ).responseString { request, response, result ->
            when (result) {
                is Result.Failure -> {
                    toast(context, "Ошибка отправки файла.")
                    setTimeout(5000) {
                        uploadPhoto(bm, callback)
                    }
                }
                is Result.Success -> {
                    // The body is parsed before the try, so a reply that is not valid JSON throws
                    // here rather than reaching the catch below.
                    val o= JSONObject(result.component1().toString())
                    try{
                        // getString throws JSONException when the "avatar" key is absent, which
                        // skips both the success toast and the callback.
                        val avatar = o.getString("avatar")
                        toast(context, "Изображение загружено")
                        callback(o)
                    } catch (e: Exception){
                        e.printStackTrace()
                        if (e is JSONException) {
                            println("JSONException: " + e.message)
                        } else if (e is NullPointerException) {
                            println("NullPointerException: " + e.message)
                        } else {
                            println(
                                "An exception [" + e.javaClass.simpleName
                                        + "\"] was thrown"
                            )
                        }
                    }
                }
            }
        }
    }
}
