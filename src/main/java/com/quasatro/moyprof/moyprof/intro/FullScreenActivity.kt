package com.quasatro.moyprof.moyprof.intro

import android.app.ActionBar
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.quasatro.moyprof.moyprof.databinding.AppBarMainBinding
import com.quasatro.moyprof.moyprof.utils.BaseActivity

/**
 * Base for screens shown with the status and navigation bars hidden.
 */
abstract class FullScreenActivity : BaseActivity() {
    private val binding by lazy { AppBarMainBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide the status and navigation bars.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LOW_PROFILE
        // Remember that you should never show the action bar if the
        // status bar is hidden, so hide that too if necessary.
        val toolbar: Toolbar? = binding.toolbar
        toolbar?.hideOverflowMenu()
        val actionBar: ActionBar? = this.actionBar
        actionBar?.hide()
    }
}
