/*
 * Shows the terms of use by parsing the terms_use string resource as HTML into the layout's text
 * view. The up button acts as back, returning to the previous screen.
 */
package com.quasatro.moyprof.moyprof

import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class TermsOfUse : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true);
        setContentView(R.layout.activity_terms_of_use)
        val txtNote = findViewById<TextView>(R.id.textViewterms)
        txtNote.setText(Html.fromHtml(getString(R.string.terms_use)))
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
