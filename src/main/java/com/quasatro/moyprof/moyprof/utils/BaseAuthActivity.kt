package com.quasatro.moyprof.moyprof.utils

import android.content.Intent
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.quasatro.moyprof.moyprof.MainActivity
import unnamed.PreferenceHelper

abstract class BaseAuthActivity : AppCompatActivity() {

    val pref: SharedPreferences by lazy { PreferenceHelper.defaultPrefs(this) }

    override fun onStart() {
        super.onStart()
        // A missing USER key reads as 0, meaning signed out. This activity is finished, so Back
        // from the main screen does not come here and start it again.
        if (pref.getInt("USER", 0) > 0) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

}
