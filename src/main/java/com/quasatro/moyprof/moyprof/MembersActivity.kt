/*
 * Shows the team-members screen: a custom action bar titled with the saved user's chat room, above
 * a tab strip bound to a ViewPager. onCreate reads the saved member-list JSON and the saved user
 * from preferences. It refills the shared u_list with the parsed members, then wires the pager
 * adapter and styles the tabs. No network call happens here, so the screen depends on data saved
 * earlier under MEMBERLIST. A parse failure is only logged, and u_list may then keep earlier or
 * partial contents.
 */
package com.quasatro.moyprof.moyprof

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewpager.widget.ViewPager
import com.astuetz.PagerSlidingTabStrip
import com.quasatro.moyprof.moyprof.databinding.ActivityMembersBinding
import com.quasatro.moyprof.moyprof.databinding.MembersUnitBinding
import com.quasatro.moyprof.moyprof.databinding.MyToolbarMembersBinding
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.UserMember
import com.quasatro.moyprof.moyprof.utils.getDp
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper

class MembersActivity : AppCompatActivity() {

    lateinit var view: LinearLayout
    var ctx: Context? = null
    private val myToolbarMembersBinding: MyToolbarMembersBinding by lazy {
        MyToolbarMembersBinding.inflate(layoutInflater)
    }
    private val membersUnitBinding: MembersUnitBinding by lazy {
        MembersUnitBinding.inflate(layoutInflater)
    }
    private val activityMembersBinding: ActivityMembersBinding by lazy {
        ActivityMembersBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityMembersBinding.root)

        val rootView = findViewById<View>(R.id.main)
        applySystemWindowInsets(rootView, 100)

        // setup action bar for tabs
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true);
        actionBar?.setDisplayShowHomeEnabled(true);
        actionBar?.setDisplayShowCustomEnabled(true);
        actionBar?.setDisplayShowTitleEnabled(false);

        val v = myToolbarMembersBinding.root
        actionBar?.setCustomView(v)
        actionBar?.elevation = 0F;
        val allStyledFromCustomTheme = v.parent
        val toolbar = allStyledFromCustomTheme as Toolbar
        toolbar.setContentInsetsAbsolute(0, 0)
        toolbar.setContentInsetStartWithNavigation(1)

        val save_data = PreferenceHelper.defaultPrefs(this)
        val save_members = save_data.getString(PreferenceHelper.MEMBERLIST, "")
        // The !! assertions rely on the "" defaults passed to getString, and the user is rebuilt
        // from the stored user JSON plus the token.
        val save_userdata = AuthUser.CREATOR.fromSave(save_data.getString(PreferenceHelper.USER_USER, "")!!,save_data.getString(PreferenceHelper.USER_TOKEN, "")!!)

        //json decode
        try {


            // If no member list was saved, this parse fails and the catch below only logs it.
            val json = JSONObject(save_members)
            val json_results = json.getJSONArray("results")
            // u_list is top-level and shared, and it is cleared only after the object and array
            // parse. A malformed document therefore leaves the old entries in place, while a bad
            // item midway leaves a partial list.
            u_list.clear()
            for (i in 0 until json_results.length()) {
                // Each array element must be a JSONObject; any other type throws
                // ClassCastException, which the else branch reports.
                val item = json_results.get(i) as JSONObject
                u_list.add(UserMember(item))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Errors are only printed, and the screen still opens with whatever u_list holds.
            when (ex) {
                is JSONException -> println("JSONException: ${ex.message}")
                is NullPointerException -> println("NullPointerException: ${ex.message}")
                else -> println("An exception [${ex::class.java.simpleName}\"] was thrown")
            }
        }



        val user = save_userdata
        // The title shows the chat_room of the user restored from preferences, not of a freshly
        // fetched user.
        myToolbarMembersBinding.titlemem.text = user.chat_room

        // Get the ViewPager and set it's PagerAdapter so that it can display items
        val viewPager = findViewById(R.id.viewPager) as ViewPager
        viewPager.adapter = SampleFragmentPagerAdapter(
                supportFragmentManager)

        // Give the SlidingTabLayout the ViewPager, this must be done
        // AFTER the ViewPager has had it's PagerAdapter set.
        val slidingTabLayout = findViewById(R.id.tabs) as PagerSlidingTabStrip
        slidingTabLayout.setViewPager(viewPager)
        slidingTabLayout.setAllCaps(false)
        slidingTabLayout.setIndicatorColor(Color.parseColor("#FE5029"))
        slidingTabLayout.setUnderlineHeight(0);

        slidingTabLayout.setTextSize(getDp(16));
        slidingTabLayout.setDividerColor(Color.parseColor("#ffffff"));
        slidingTabLayout.setIndicatorHeight(5);
        slidingTabLayout.dividerPadding = 0


        //последние строчки для того чтобы стало видно контент под статус баром
        //статус бар становится белым с черным цветом
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.WHITE);


    }

    /**
     * On each inset dispatch, pads the root by the system-bar insets and adds top extra pixels to
     * the top. For example, a 24px status bar with top = 100 gives 124px of top padding.
     */
    fun applySystemWindowInsets(rootView: View, top: Int = 0) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBarInsets.left,
                top = systemBarInsets.top + top,
                right = systemBarInsets.right,
                bottom = systemBarInsets.bottom,
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }

    /**
     * Up behaves like Back, so the arrow simply leaves this screen.
     */
    override fun onSupportNavigateUp(): Boolean { //для стрелки назад
        onBackPressed()
        return true
    }
}
