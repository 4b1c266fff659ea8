/*
 * Shows onboarding slides built from a JSON array kept in the default preferences, then opens
 * MainActivity with the "last_news" fragment extra. onCreate reads the stored string. If it is
 * empty, it goes straight to onFinish. Otherwise each array element becomes one slide, and every
 * slide's image size comes from the screen width measured by getPoint.
 */
package com.quasatro.moyprof.moyprof.intro

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.WindowManager
import com.quasatro.moyprof.moyprof.MainActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.materialintroscreen.MaterialIntroActivity
import com.quasatro.moyprof.moyprof.utils.materialintroscreen.SlideFragmentBuilder
import org.json.JSONArray
import unnamed.PreferenceHelper

class IntroActivityNew : MaterialIntroActivity() {

    /**
     * Measures the default display size in pixels through WindowManager; only the x value is used
     * below.
     */
    fun getPoint():Point{
        val wm: WindowManager =this.getSystemService(WINDOW_SERVICE) as WindowManager;
        val display: Display = wm.getDefaultDisplay();
        val size = Point()
        display.getSize(size)
        return size
    }
    override fun onFinish() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("fragment","last_news")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var preferences = PreferenceHelper.defaultPrefs(this)
        val str = preferences.getString(PreferenceHelper.ONBOARDS, "")
        // The default "" also covers a missing key, so an absent or empty onboarding list skips
        // the slides entirely.
        if (str == ""){
            onFinish()
        }else {
            val jsonArray = JSONArray(preferences.getString(PreferenceHelper.ONBOARDS, ""))
            // The image takes 80% of the screen width, and its height is 1.11 times that width;
            // for example a 1080 px screen gives width 864 and height 959, since 959.04 is
            // truncated.
            val width:Int = (getPoint().x*0.8).toInt()
            val height:Int = (width * 1.11).toInt()
            // Each element supplies an avatar URL, a title and a text for one slide, and all
            // slides share the same computed size.
            for (date in jsonArray){
                addSlide(SlideFragmentBuilder()
                    .backgroundColor(R.color.transparent)
                    .buttonsColor(R.color.black_overlaey)
                    .url(date.getString("avatar"))
                    .width(width)
                    .height(height)
                    .title(date.getString("title"))
                    .description(date.getString("text"))
                    .build())
            }
        }
    }
}
