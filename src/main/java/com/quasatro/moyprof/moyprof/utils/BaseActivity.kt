/*
 * Gives activities shared helpers: hiding the soft keyboard, default preferences opened on first
 * use, and a Fuel base path set on every start, so subclasses reach the same host.
 */
package com.quasatro.moyprof.moyprof.utils

import android.content.Context
import android.os.Bundle
import android.content.SharedPreferences
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.github.kittinunf.fuel.core.FuelManager
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.PreferenceHelper

abstract class BaseActivity : AppCompatActivity(), IBaseActivity {

    protected fun hideKeyboard() {

        // Hide the keyboard only if a view has focus:
        val view = this.currentFocus
        // With no focused view there is no window token to pass, so nothing is done.
        if (view != null) {
            val inputManager =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    protected fun sendScreen(s: String) {
        doAsync {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, s)
        }
    }

    val pref: SharedPreferences by lazy { PreferenceHelper.defaultPrefs(this) }

    override fun onStart() {
        // This is reassigned each time any subclass starts, so relative Fuel paths resolve against
        // this host; unlike BASE_HOST it has no trailing slash.
        FuelManager.instance.basePath = "https://union-portal.example"
        super.onStart()
    }
}
