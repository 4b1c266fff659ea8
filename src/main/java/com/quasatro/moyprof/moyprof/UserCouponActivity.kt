/*
 * Shows coupon pages in a ViewPager under a tab strip, with a custom action bar view that holds a
 * coupon counter. onCreate pads the root view for the system bars, puts in the toolbar view, opens
 * the pager at the page index given by the "mItem" extra, and styles the tabs. onResume rebuilds
 * the saved user from preferences and asks getCoupCount for the count, which it writes into
 * coup_count. onResume may only write coup_count because onCreate has already set it, and Android
 * always runs onCreate first.
 */
package com.quasatro.moyprof.moyprof

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewpager.widget.ViewPager
import com.astuetz.PagerSlidingTabStrip
import com.quasatro.moyprof.moyprof.databinding.CouponUnitBinding
import com.quasatro.moyprof.moyprof.databinding.FragmentPageCouponBinding
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.utils.getDp
import unnamed.PreferenceHelper

class UserCouponActivity : AppCompatActivity() {
    private val fragmentPageCouponBinding: FragmentPageCouponBinding by lazy {FragmentPageCouponBinding.inflate(layoutInflater)}
    private val couponUnitBinding: CouponUnitBinding by lazy {CouponUnitBinding.inflate(layoutInflater)}
    lateinit var coup_count: TextView
    lateinit var view: LinearLayout
    /**
     * Holds the starting page index, which defaults to 0 when the intent has no "mItem" extra.
     */
    var mItemId : Int? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_coupon)
        val rootView: View = findViewById(R.id.main2)
        applySystemWindowInsets(rootView, 100) // More space on top
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowCustomEnabled(true);
        supportActionBar?.setDisplayShowTitleEnabled(false);
        val inflater = layoutInflater
        val v = inflater.inflate(R.layout.my_toolbar_coupons, null)
        supportActionBar?.setCustomView(v)
        supportActionBar?.setElevation(0f)
        // Once setCustomView has run, the inflated view sits inside the action bar's Toolbar; the
        // cast throws if its parent is of another type.
        val parent = v.getParent() as Toolbar
        // With the content insets set to zero, the custom view can fill the toolbar from edge to
        // edge.
        parent.setContentInsetsAbsolute(0, 0);
        parent.setContentInsetStartWithNavigation(1);
        mItemId = intent.getIntExtra("mItem", 0)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        val adapterViewPager = SampleFragmentPagerAdapter_coup(supportFragmentManager)
        viewPager.adapter = adapterViewPager
        // The `!!` cannot fail here, because the line above assigns a non-null Int.
        viewPager.setCurrentItem(mItemId!!, true)
        coup_count = v.findViewById<TextView>(R.id.coup_count)
        // Give the PagerSlidingTabStrip the ViewPager
        val tabsStrip = findViewById<PagerSlidingTabStrip>(R.id.tabs)
        // Attach the view pager to the tab strip
        tabsStrip.setViewPager(viewPager)
        tabsStrip.setAllCaps(false)
        tabsStrip.setIndicatorColor(Color.parseColor("#FE5029"))
        tabsStrip.setUnderlineHeight(0)
        tabsStrip.setTextSize(getDp(16))
        tabsStrip.setDividerColor(Color.parseColor("#ffffff"))
        tabsStrip.setIndicatorHeight(5)
        tabsStrip.setDividerPadding(0)
        val decorView = window.decorView
        // The light-status-bar flag switches to dark status icons so that they stay visible on the
        // white bar set below.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE
    }
    // Pads the view by the system bar insets, with extra space added on top.
    fun applySystemWindowInsets(rootView: View, top: Int = 0) {
        // Returning the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemWindow = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemWindow.left,
                top = systemWindow.top + top,
                right = systemWindow.right,
                bottom = systemWindow.bottom)
            insets
        }
    }


    override fun onResume() {
        super.onResume()
        val prefs = PreferenceHelper.defaultPrefs(this)
        // An empty string is passed to fromSave when no user or token has been saved.
        val uorig = AuthUser.fromSave(
            prefs.getString(PreferenceHelper.USER_USER, "")!!,
            prefs.getString(PreferenceHelper.USER_TOKEN, "")!!
        )
        // The count is fetched again on every resume, so it is also refreshed on return from
        // another screen.
        getCoupCount(uorig, context = this) {
            coup_count.text = it
        }
    }
    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts the same as the back button.
        onBackPressed()
        return true
    }

}
