/*
 * Shows a screen for signed-in users with a custom action bar that carries the organization logo,
 * and a text body filled from the app config. onCreate sets the content and pads it for system
 * bars. It then installs the custom bar view, loads the logo through Picasso and makes the status
 * bar light. Last, it asks ConfigManager for the config and writes the promo text when the
 * callback delivers it.
 */
package com.quasatro.moyprof.moyprof

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.quasatro.moyprof.moyprof.databinding.ActivityKonkursBinding
import com.quasatro.moyprof.moyprof.managers.ConfigManager
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.asAppConfig
import com.squareup.picasso.Picasso

class KonkursActivity : NeedAuthActivity() {
    private val binding: ActivityKonkursBinding by lazy {
        ActivityKonkursBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val rootView = findViewById<View>(R.id.main)
        applySystemWindowInsets(rootView, 100)

        val layoutResourceId: Int = R.layout.my_toolbar_konkurs

        // setup action bar
        val actionBar = supportActionBar
        actionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        val inflater = layoutInflater

        val v = inflater.inflate(layoutResourceId, null)
        actionBar?.setCustomView(v)
        val allStyledFromCustomTheme = v.parent
        // The parent exists only once setCustomView has attached the view; with no action bar the
        // parent is null and this cast throws.
        val toolbar = allStyledFromCustomTheme as Toolbar
        // Zero insets let the custom view span the toolbar, and the navigation inset of 1 keeps it
        // nearly flush with the back arrow.
        toolbar.setContentInsetsAbsolute(0, 0)
        toolbar.setContentInsetStartWithNavigation(1)

        user = getAuthUser()
        val organization = user?.organization
        val logo = v.findViewById<ImageView>(R.id.logo)
        // The user or organization may be null, in which case Picasso gets a null path and only
        // shows the placeholder.
        Picasso.get().load(organization?.avatar).placeholder(R.drawable.progress_animation).resize(100,100).centerInside().into(logo)

        //статус бар становится белым с черным цветом
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.WHITE);

        ConfigManager(this).getConfig { cfgJSON ->
            val cfg = cfgJSON.asAppConfig()
            // This runs only when ConfigManager invokes the callback, so the text stays unset
            // until then.
            binding.konkursText.text = cfg.promo_text;
        }
    }
    override fun onSupportNavigateUp(): Boolean { //для стрелки назад
        onBackPressed()
        return true
    }
}
