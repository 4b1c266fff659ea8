/*
 * Fetches coupon lists and an available-coupon count over HTTP with Fuel and hands the results to
 * caller callbacks. Both list functions route through startFuelCoupons and differ only in the
 * converter from one JSON object to an item. The Fuel Request is returned to the caller. Parse
 * errors are only logged, while transport failures show a toast, so in both cases the callback is
 * not called.
 */
package com.quasatro.moyprof.moyprof

import android.content.Context
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.Coupon
import com.quasatro.moyprof.moyprof.models.CouponMy
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper

/**
 * Loads a coupon list with the user's token. opresult runs only on a successful response that
 * parses fully.
 */
fun startFuelCouponlist(user: AuthUser, url: String = "https://union-portal.example/api/promo/coupons/", opresult: (List<Coupon>) -> Unit, context: Context): Request =
    startFuelCoupons(user, url, { Coupon(it) }, opresult, context)

/**
 * The user's own coupons (CouponMy), otherwise as startFuelCouponlist.
 */
fun startFuelCouponlistMy(user: AuthUser, url: String, opresult: (List<CouponMy>) -> Unit, context: Context): Request =
    startFuelCoupons(user, url, { CouponMy(it) }, opresult, context)

/**
 * coupon converts one element of the results array into T, and the list keeps the server's order.
 */
private fun <T> startFuelCoupons(user: AuthUser, url: String, coupon: (JSONObject) -> T, opresult: (List<T>) -> Unit, context: Context): Request {
    return Fuel.get(url, AdapterConstants.getPayload(user.token))
        .responseString { _, _, r ->
            when (r) {
                is Result.Success -> {
                    try {
                        // The body must be an object with a results array. A missing key or a body
                        // that is not an object throws into the catch, so opresult never receives
                        // a partial list.
                        val json_results = JSONObject(r.get()).getJSONArray("results")
                        val list: MutableList<T> = ArrayList()
                        for (i in 0 until json_results.length()) {
                            // An element that is not a JSON object makes this cast throw
                            // ClassCastException, which the else branch reports by class name.
                            list.add(coupon(json_results.get(i) as JSONObject))
                        }
                        // Exceptions thrown by opresult itself are caught and logged by the same
                        // handler.
                        opresult(list)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        when (ex) {
                            is JSONException -> println("JSONException: ${ex.message}")
                            is NullPointerException -> println("NullPointerException: ${ex.message}")
                            else -> println("An exception [${ex::class.java.simpleName}\"] was thrown")
                        }
                    }
                }
                is Result.Failure -> {
                    // Every Failure, whatever its cause, shows this one fixed message.
                    toast(context, "Нет подключения к интернету.")
                }
            }
        }
}

/**
 * How many coupons the user may still take (coupon_avail, "" when missing). The request is the
 * one SingleCouponActivity.getCoupCount sends.
 */
fun getCoupCount(usr: AuthUser, url: String = "https://coupon-portal.example/coupons/avail/", context: Context, callback: (String) -> Unit): Request {
    val pref = PreferenceHelper.defaultPrefs(context)
    // The token sent is the one stored in preferences under USER_TOKEN.
    val password = pref.getString(PreferenceHelper.USER_TOKEN, "")

    return Fuel.post(url, AdapterConstants.getPayload(password!!))
        .responseString { _, _, result ->
            when (result) {
                is Result.Failure -> {
                    toast(context, "Ошибка Fuel: ${result.error}")
                }
                is Result.Success -> {
                    try {
                        // Only a body that is not a JSON object reaches the catch, where its
                        // message is shown in a toast instead of calling callback. Exceptions
                        // thrown by callback are caught the same way.
                        callback(JSONObject(result.get()).optString("coupon_avail"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        toast(context, "Ошибка: ${e.message}")
                    }
                }
            }
        }
}
