/*
 * Shows a static screen by inflating its view-binding layout and setting it as the content, with
 * no further behaviour.
 */
package com.quasatro.moyprof.moyprof.intro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quasatro.moyprof.moyprof.databinding.ActivityLoginTroubleBinding

class LoginTroubleActivity : AppCompatActivity() {
    // UI references.
    private val binding: ActivityLoginTroubleBinding by lazy {
        ActivityLoginTroubleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
