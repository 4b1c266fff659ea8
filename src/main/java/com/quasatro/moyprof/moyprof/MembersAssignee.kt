/*
 * Builds a screen with a custom action bar, a white status bar and a tabbed pager whose tab titles
 * come from the server. On create it posts the saved user token with Fuel, reads the "list" array
 * from the JSON reply, puts "Все" in front, and passes the titles to a callback that sets
 * FragmentPagerAdapter_ot and styles PagerSlidingTabStrip. Tabs appear only after a successful,
 * parseable reply; otherwise the pager gets no adapter.
 */
package com.quasatro.moyprof.moyprof

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.astuetz.PagerSlidingTabStrip
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.databinding.ActivityMembersBinding
import com.quasatro.moyprof.moyprof.databinding.FragmentPageOtBinding
import com.quasatro.moyprof.moyprof.databinding.MembersUnitBinding
import com.quasatro.moyprof.moyprof.databinding.MyToolbarMembersBinding
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.getDp
import com.quasatro.moyprof.moyprof.utils.toast
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper

class MembersAssignee: AppCompatActivity() {

    private val myToolbarMembersBinding by lazy {
        MyToolbarMembersBinding.inflate(layoutInflater)
    }

    private val membersUnitBinding by lazy {
        MembersUnitBinding.inflate(layoutInflater)
    }

    private val fragmentPageOtBinding by lazy {
        FragmentPageOtBinding.inflate(layoutInflater)
    }

    /**
     * Inflated on first access in onCreate; its root becomes the content view, so the pager and
     * tab strip are found inside it.
     */
    private val activityMembersBinding by lazy {
        ActivityMembersBinding.inflate(layoutInflater)
    }


    var ctx: Context? = null

    lateinit var view: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(activityMembersBinding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Inflated with no parent; the action bar takes it as its custom view in place of the
        // title.
        val actionBarView = layoutInflater.inflate(R.layout.my_toolbar_members_ot, null)
        supportActionBar?.setCustomView(actionBarView)
        supportActionBar?.elevation =  0f
        // The cast expects the custom view to sit directly in a Toolbar; zeroing the insets lets
        // it span the full width.
        val toolbar = actionBarView.parent as Toolbar
        toolbar.setContentInsetsAbsolute(0, 0)
        toolbar.setContentInsetStartWithNavigation(1)


        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // The pager and tab strip are set up only inside this callback, after the reply has been
        // parsed.
        startFuelMembersCategory_ot("http://union.example/post/ot-list/", this) { toTabs ->
            viewPager.adapter = FragmentPagerAdapter_ot(supportFragmentManager, toTabs)

            val tabStrip = findViewById<PagerSlidingTabStrip>(R.id.tabs)
            tabStrip.setViewPager(viewPager)

            tabStrip.setAllCaps(false)
            tabStrip.setIndicatorColor(Color.parseColor("#FE5029"))
            tabStrip.underlineHeight = 0
            tabStrip.textSize = getDp(16)
            tabStrip.setDividerColor(Color.parseColor("#ffffff"))
            tabStrip.setIndicatorHeight(5)
            tabStrip.dividerPadding = 0

        }

        val w: Window = window

        // White status bar with dark icons
        val view: View = w.decorView
        // The light status bar flag gives dark icons, so they stay visible on the white
        // background.
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        w.statusBarColor = Color.WHITE


    }

    /**
     * The up arrow acts like the back button, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}

/**
 * Function track category of assignees from a server
 */

private fun startFuelMembersCategory_ot(url: String, ctx: Context, callback: (List<String>) -> Unit): Request {

    val sharedPref = PreferenceHelper.defaultPrefs(ctx)
    // With no saved token the empty default is sent as the payload.
    val userToken = sharedPref.getString(PreferenceHelper.USER_TOKEN, "")!!

    return Fuel.post(
        AdapterConstants.getUrl("post/ot-list/"),
        AdapterConstants.getPayload(userToken)
    ).responseString { request, _, result ->
        when (result) {
            is Result.Failure -> {
                // Any failed request only shows this toast; the callback is not called, so no tabs
                // are created.
                toast(ctx, "Нет подключения к интернету.")
            }
            is Result.Success -> {
                val data = result.get()

                // component1() is the success value, the same body text as data.
                val stringOf = result.component1().toString()
                try {
                    val jsonObject = JSONObject(stringOf)
                    val jsonArray = jsonObject.getJSONArray("list")

                    val list = ArrayList<String>()

                    // "Все" is always the first tab: a server list ["A","B"] gives
                    // ["Все","A","B"], so three tabs.
                    list.add("Все")

                    for (i in 0 until jsonArray.length()) {
                        list.add(jsonArray.get(i).toString())
                    }

                    callback(list)

                } catch (e: Exception) {
                    // Parse errors are only logged, and the callback is skipped, leaving the pager
                    // empty.
                    e.printStackTrace()
                    if (e is JSONException) {
                        println("JSONException: " + e.message)
                    } else if (e is NullPointerException) {
                        println("NullPointerException: " + e.message)
                    } else {
                        println("An exception [" + e.javaClass.simpleName + "\"] was thrown")
                    }
                }

            }
        }
    }
}
