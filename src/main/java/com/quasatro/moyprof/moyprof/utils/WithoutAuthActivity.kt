/*
 * Base activity for screens that do not need a logged-in user. onStart jumps to MainActivity when
 * a positive user key is stored, and startFuelCompany supplies the organization list. The list is
 * read from the ORGLIST preference when that value is non-empty. Otherwise it is fetched from
 * /post/organizations/, stored in that preference and passed to the callback. Failed requests
 * retry without limit, while a response that fails to parse is only logged and the callback is not
 * called.
 */
package com.quasatro.moyprof.moyprof.utils

import android.content.Intent

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.MainActivity
import com.quasatro.moyprof.moyprof.models.Organization
import com.quasatro.moyprof.moyprof.models.asOrganizationList

import org.json.JSONArray
import org.json.JSONException

import unnamed.PreferenceHelper
import unnamed.set

abstract class WithoutAuthActivity : BaseActivity() {

    fun startFuelCompany(callback: (List<Organization>) -> Unit) {
        val url = withBaseHost("/post/organizations/")
        // The !! throws if the preference read returns null.
        val init = pref.getString(PreferenceHelper.ORGLIST,"")!!
        if (init.isEmpty()) {
            Fuel.get(url).responseString { _, response, result ->
                when (result) {
                    is Result.Failure -> {
                        // The whole call is retried after setTimeout's 2000 delay, and this
                        // repeats for as long as requests fail.
                        setTimeout(2000) {
                            startFuelCompany(callback)
                        }
                    }

                    is Result.Success -> {
                        try {
                            // The list is parsed before anything is stored, so a body that fails
                            // to parse never reaches the ORGLIST cache.
                            JSONArray(result.component1().toString())
                                .asOrganizationList().also { loadedData ->
                                    pref[PreferenceHelper.ORGLIST] = JSONArray(result.component1().toString()).toString()
                                    callback(loadedData)
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Errors are only printed here, so the caller's callback is never
                            // invoked for this request.
                            when (e) {
                                is JSONException -> println("JSONException: ${e.message}")
                                is NullPointerException -> println("NullPointerException: ${e.message}")
                                is TypeCastException -> println("TypeCastException: ${e.message}")
                                else -> println("An exception [${e.javaClass.simpleName}\"] was thrown")
                            }
                        }
                    }
                }
            }
        } else {
            // The cached path calls back straight away on the calling thread, and it is outside
            // any try, so a parse error here propagates to the caller.
            JSONArray(init).asOrganizationList().also { loadedData ->
                callback(loadedData)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A positive stored user key sends the user to MainActivity. This activity is finished,
        // so Back from the main screen does not come here and start it again.
        if (pref.getInt(PreferenceHelper.USER_KEY,0) >0) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
