/*
 * Fetches the signed-in user's team members from the API and passes the parsed list to a callback,
 * and holds u_list, the shared member list that MembersActivity refills. The function reads the
 * token and user from preferences and sends a GET with the user id as nid. It then turns the
 * response's results array into UserMember objects.
 */
package com.quasatro.moyprof.moyprof

import android.content.Context
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.UserMember
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper

fun startFuelMembers2(url: String = "https://api-host.example/api/my-team/", ctx: Context, callback: (List<UserMember>) -> Unit): Request {
    val save_data = PreferenceHelper.defaultPrefs(ctx)
    val token = save_data.getString(PreferenceHelper.USER_TOKEN, "")!!
    val user = AuthUser.CREATOR.fromSave(save_data.getString(PreferenceHelper.USER_USER, "")!!, save_data.getString(PreferenceHelper.USER_TOKEN, "")!!)
    // The response is handled asynchronously in the handler below, and the returned Request lets
    // the caller keep or cancel it.
    return Fuel.get(url, AdapterConstants.getPayload(token, "nid" to user.id))
    .responseString { _, _, r ->
        when(r) {
            is Result.Success -> {
                val (resp, _) = r
                try {
                    val json = JSONObject(resp.toString())
                    val json_results = json.getJSONArray("results")

                    val list: MutableList<UserMember> = ArrayList()
                    for (i in 0 until json_results.length()) {
                        val item = json_results.get(i) as JSONObject
                        list.add(UserMember(item))
                    }
                    // The callback runs only if every item parses; a parse error or a failed
                    // request never calls it, so the caller gets no result at all.
                    callback(list)

                }
                catch (ex: Exception) {
                    ex.printStackTrace()
                    when(ex){
                        is JSONException -> println("JSONException: ${ex.message}")
                        is NullPointerException -> println("NullPointerException: ${ex.message}")
                        else -> println("An exception [${ex::class.java.simpleName}\"] was thrown")
                    }
                }
            }
            is Result.Failure -> {
            }
        }
    }
}


/**
 * Top-level list shared across screens; MembersActivity clears it and refills it from the saved
 * member JSON.
 */
var u_list: ArrayList<UserMember> = ArrayList()
