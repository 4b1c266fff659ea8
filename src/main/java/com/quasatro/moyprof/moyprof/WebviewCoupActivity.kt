/*
 * Loads the url extra into the tyu WebView and makes the action bar's up arrow act as back.
 */
package com.quasatro.moyprof.moyprof

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quasatro.moyprof.moyprof.databinding.TermsModalBinding

/**
 * Shows the coupon's QR link (extra "url") in a WebView.
 */
class WebviewCoupActivity : AppCompatActivity() {
    private val binding: TermsModalBinding by lazy {
        TermsModalBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setContentView(binding.root)
        // A missing extra falls back to "", so loadUrl is never given null.
        binding.tyu.loadUrl(intent.getStringExtra("url") ?: "")
    }

    /**
     * Returning true reports the up press as handled after the back action has run.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
