/*
 * Shows the discounts of one category as a swipeable carousel, with the details of the centred
 * discount below it. onCreate reads the saved user, token and discount map from shared
 * preferences. It picks the list for the "category" extra and finds the start page by matching the
 * "mItem" image. It then attaches the inner adapter, which creates the pages, scales them while
 * swiping and fills the details on selection. The companion fields must be set before the adapter
 * is attached, because the adapter reads them.
 */
package com.quasatro.moyprof.moyprof

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.databinding.ActivitySingleDiscountNewBinding
import com.quasatro.moyprof.moyprof.databinding.ItemDiscountCarouselContBinding
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.Discount
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.CarouselLayout.CarouselLinearLayout
import com.quasatro.moyprof.moyprof.utils.CarouselLayout.ItemFragment2
import com.quasatro.moyprof.moyprof.utils.TypeFaceSpan
import com.quasatro.moyprof.moyprof.utils.contains
import com.quasatro.moyprof.moyprof.utils.delay
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.mapFromJson2
import com.quasatro.moyprof.moyprof.utils.setHtml
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper

class DiscoCarouselActivity : AppCompatActivity() {
    lateinit var pager: ViewPager
    var pref: SharedPreferences? = null
    var us: AuthUser? = null
    private var mCategory: String = ""
    lateinit var adapter: myPagAdapter
    var token = ""
    private val itemDiscountCarouselContBinding by lazy {
        ItemDiscountCarouselContBinding.inflate(layoutInflater)
    }
    /**
     * Inflated lazily on first use; onCreate sets its root as the content view, so
     * fillDiscountContent later writes into the same views that are on screen.
     */
    private val activityTestCarouselBinding by lazy {
        ActivitySingleDiscountNewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityTestCarouselBinding.root)
        // The layout must contain a view with id main, which then gets padding for the system
        // bars.
        val rootView : View = findViewById(R.id.main)

        applySystemWindowInsets(rootView)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)


        val s = SpannableString("Скидкиh")
        s.setSpan(TypeFaceSpan(this, "open_sans2.ttf"), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        supportActionBar?.title = s

        // The !! throws if the activity theme provides no action bar.
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        pref = PreferenceHelper.defaultPrefs(this)
        // Saved user and token fall back to empty strings when nothing was stored, and
        // AuthUser.fromSave receives them as they are.
        us = AuthUser.fromSave(
            pref!!.getString(PreferenceHelper.USER_USER, "")!!, pref!!.getString(
                PreferenceHelper.USER_TOKEN, ""
            )!!
        )
        token = pref!!.getString(PreferenceHelper.USER_TOKEN, "")!!

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val mTopView: View = layoutInflater.inflate(R.layout.my_toolbar_discount, null)
        supportActionBar?.setCustomView(mTopView)

        val parent = mTopView.parent as Toolbar
        (parent).setContentInsetsAbsolute(0, 0)
        parent.setContentInsetStartWithNavigation(10)

        val mItem = intent.getStringExtra("mItem")
        // A missing extra gives 0, which also means no category.
        val mCount = intent.getIntExtra("category", 0)
        // For category 7 this becomes "?category=7"; for 0 it stays empty.
        mCategory = if (mCount == 0) "" else "?category=$mCount"

        val discoJson = pref!!.getString(PreferenceHelper.DISCO_MAP, "")!!
        val discoMap = mapFromJson2(discoJson)
        Log.i("gogoRequi", discoJson.toString())
        Log.i("gogoRequi2", discoMap.toString())
        // The !! throws NullPointerException when the stored map has no list for this category
        // key.
        discListE = discoMap[mCount]!!

        val organiz = us?.organization
        val img = mTopView.findViewById<ImageView>(R.id.logo)


        // Scaled into a 100 by 100 pixel box keeping its aspect ratio, with the progress animation
        // shown until it loads.
        Picasso.get()
            .load(organiz?.avatar)
            .placeholder(R.drawable.progress_animation)
            .resize(100, 100)
            .centerInside()
            .into(img)

        // Built in the same order as discListE, so an index into imageArray is also an index into
        // discListE and into the pager.
        imageArray = ArrayList<String>()
        discListE.forEach { (imageArray as ArrayList<String>).add(it.image_crop) }

        count = imageArray.size
        // indexOf returns the first match, so duplicate images resolve to the earliest page; with
        // no match FIRST_PAGE keeps its current value, which as a companion field survives earlier
        // launches of this screen.
        for (i in imageArray) {
            if (i == mItem) {
                FIRST_PAGE = imageArray.indexOf(i);
            }
        }

        pager = findViewById(R.id.myviewpager)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Integer division: a 1080 px wide screen gives 1080 / 4 * 2 = 540, and the margin of -540
        // makes pages overlap so neighbours show at the sides.
        val pagerWidth = metrics.widthPixels / 4 * 2
        pager!!.pageMargin = -pagerWidth
        adapter = myPagAdapter(this, supportFragmentManager)
        pager!!.adapter = adapter
        adapter.notifyDataSetChanged()
        // The adapter also acts as the page listener, so it scales pages and updates the details
        // itself.
        pager!!.addOnPageChangeListener(adapter)

        pager!!.currentItem = FIRST_PAGE
        // The pager fires no selection event when FIRST_PAGE equals the current item 0, so the
        // details are filled directly here.
        adapter.onPageSelected(pager!!.currentItem)
        // Keeping two pages alive on each side lets getRootView find the fragment for position + 1
        // while scrolling.
        pager.setOffscreenPageLimit(2);
        val window = this.getWindow()

        // finally change the color
        val decorView = window.decorView
        // A white status bar with the light flag gets dark icons.
        this.window.statusBarColor = Color.WHITE
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR


    }

    /**
     * Pads the root by the system bar insets, plus top extra pixels above them, and passes the
     * insets on unchanged.
     */
    fun applySystemWindowInsets(rootView: View, top: Int = 0) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Apply padding to the root view so the content doesn't get hidden by
            // the action bar or notches
            rootView.setPadding(
                systemWindowInsets.left,
                systemWindowInsets.top + top,
                systemWindowInsets.right,
                systemWindowInsets.bottom
            )
            // Return CONSUMED if you don't want the window insets to keep passing
            // down to descendant views.
            insets
        }
    }


    /**
     * One object serves both as the page source and the page listener, and it looks up pages
     * through the same fragment manager it adds them to.
     */
    inner class myPagAdapter(
        private val context: DiscoCarouselActivity,
        private val fragmentManager: FragmentManager
    ) :
        FragmentPagerAdapter(fragmentManager), ViewPager.OnPageChangeListener {

        val BIG_SCALE = 1.0f
        val SMALL_SCALE = 0.7f
        /**
         * 1.0 - 0.7 = 0.3, the range a page's scale moves through during one swipe.
         */
        val DIFF_SCALE = BIG_SCALE - SMALL_SCALE
        /**
         * Set by getItem just before each fragment is created: 1.0 for FIRST_PAGE, 0.7 for every
         * other page.
         */
        private var scale: Float = 0.toFloat()

        override fun getItem(position: Int): Fragment {
            var position = position
            try {
                if (position == FIRST_PAGE) {
                    scale = BIG_SCALE
                } else {
                    scale = SMALL_SCALE
                }
                // With LOOPS at 1, positions are already below count and stay unchanged; a count
                // of 0 throws ArithmeticException, which is caught, leaving the position as it
                // was.
                position = position % DiscoCarouselActivity.count
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ItemFragment2.newInstance(context, position, scale)
        }

        override fun getCount(): Int {
            var count = 0
            try {
                // For example, 5 discounts with LOOPS 1 give 5 pages.
                count = DiscoCarouselActivity.count * LOOPS
            } catch (e: Exception) {
                e.printStackTrace()
                count = 0
            }

            return count
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // At offset 0.4 the current page shrinks to 1.0 - 0.3 * 0.4 = 0.88 and the next grows
            // to 0.7 + 0.12 = 0.82.
            if (positionOffset >= 0f && positionOffset <= 1f) {
                try {
                    // On the last page, or before a fragment is added, the lookup throws; the
                    // catch below ignores that frame.
                    val cur = getRootView(position)
                    val next = getRootView(position + 1)

                    cur.setScaleBoth(BIG_SCALE - DIFF_SCALE * positionOffset)
                    next.setScaleBoth(SMALL_SCALE + DIFF_SCALE * positionOffset)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageSelected(position: Int) {
            fillDiscountContent(position)
        }

        /**
         * The !! throws when no fragment has the tag, and requireView throws when its view is not
         * created yet.
         */
        private fun getRootView(position: Int): CarouselLinearLayout {
            return fragmentManager
                .findFragmentByTag(this.getFragmentTag(position))!!
                .requireView().findViewById<View>(R.id.root_container) as CarouselLinearLayout
        }

        private fun getFragmentTag(position: Int): String {
            // Matches the tag FragmentPagerAdapter gives its fragments, viewId and item id, where
            // the item id defaults to the position.
            return "android:switcher:" + context.pager.id + ":" + position
        }

    }


    /**
     * Uses the pager position directly as a list index, which holds only while LOOPS is 1.
     */
    private fun fillDiscountContent(position: Int) {
        if (discListE.size > 0) {
            val context = this
            val inDisc = discListE[position]
            activityTestCarouselBinding.textView21.text = inDisc.title
            // An amount of 15 is shown as "-15%".
            activityTestCarouselBinding.amount.text = "-" + inDisc.amount + "%"
            activityTestCarouselBinding.discTxt.setHtml(inDisc.text)

            val phone = inDisc.phone
            val urlHref = inDisc.url
            // An empty phone hides both the call button and its icon; the same rule applies to the
            // URL below.
            if (phone != "") {
                activityTestCarouselBinding.btnCall.show()
                activityTestCarouselBinding.imageView33.show()
                activityTestCarouselBinding.btnCall.setOnClickListener {
                    onClickPhone(phone)
                }
            } else {
                activityTestCarouselBinding.btnCall.hide()
                activityTestCarouselBinding.imageView33.hide()
            }
            if (urlHref != "") {
                activityTestCarouselBinding.btnSite.show()
                activityTestCarouselBinding.imageView34.show()
                activityTestCarouselBinding.btnSite.setOnClickListener {
                    onClickHref(urlHref)
                }
            } else {
                activityTestCarouselBinding.btnSite.hide()
                activityTestCarouselBinding.imageView34.hide()
            }


            // The label reads "remove from list" when contains finds the user's id in the
            // followers, otherwise "add to list".
            if (inDisc.followers.length() > 0) {
                if (contains(inDisc.followers, us!!.id)) {
                    activityTestCarouselBinding.addfavor.text = "Убрать из списка"
                } else {
                    activityTestCarouselBinding.addfavor.text = "Добавить в список"
                }
            } else {
                activityTestCarouselBinding.addfavor.text = "Добавить в список"
            }
            // Each tap sends a toggle request; the label then follows the followers list in the
            // server's reply rather than the tap itself.
            activityTestCarouselBinding.addfavor.setOnClickListener {
                favoriteDiscount(inDisc) { it ->
                    if (it.getString("result") == "success") {
                        val req = it.getJSONObject("discount")
                        val followers = req.getJSONArray("followers")
                        if (contains(
                                followers,
                                us!!.id
                            )
                        ) {
                            activityTestCarouselBinding.addfavor.text = "Убрать из списка"
                        } else {
                            activityTestCarouselBinding.addfavor.text = "Добавить в список"
                        }
                    } else {
                        toast(
                            context,
                            "Возникла ошибка - попробуйте позже."
                        )
                    }
                }
            }

            delay(500) {
            }
        } else {
            // While the list is empty, this retries every 1500 ms until the screen is closed.
            toast(this, "Данные загружаются")
            // retry once the discount list has been loaded
            delay(1500) {
                // This check is what ends the retries once the activity is closing or gone.
                if (!isFinishing && !isDestroyed) {
                    fillDiscountContent(position)
                }
            }
        }
    }

    /**
     * Places a direct call, which needs CALL_PHONE.
     */
    fun onClickPhone(phone: String) {
        val intent = Intent(Intent.ACTION_CALL)
        //Он набирает номер, который прописан в переменной phone

        intent.data = Uri.parse("tel:" + phone)
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without permission it only asks, with request code 10, and returns, so the number is
            // dialled only on a later tap after the permission is granted.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CALL_PHONE),
                10
            )
            return
        }

        try {
            // Throws ActivityNotFoundException when no app handles tel: URIs, which shows the
            // error toast.
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            //показываем всплывающее уведомление про ошибку
            toast(
                this,
                "Возникла ошибка."
            )
        }


    }

    fun onClickHref(urlHref: String) {
        var url = urlHref
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://$url"
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    /**
     * Posts the discount id with the saved token, then hands the parsed JSON reply to func. The !!
     * throws when item is null.
     */
    fun favoriteDiscount(
        item: Discount?,
        func: (json: JSONObject) -> Unit
    ) {
        val queue = Fuel.post(
            path = AdapterConstants.getUrl("post/my-discounts-change/"),
            parameters = AdapterConstants.getPayload(token, "discount_id" to item!!.id)
        ).responseString { request, response, result ->
            when (result) {
                is Result.Success -> {
                    val data = result.get()
                    Log.i("gogologin", data.toString())
                    try {
                        val json = JSONObject(data)

                        // getString throws JSONException when "result" is missing, so func is then
                        // not called. Exceptions thrown inside func are also caught by the block
                        // below.
                        val type = json.getString("result")
                        func.invoke(json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            is JSONException ->
                                //If there is an JSON exception
                                println("JSONException: ${e.message}")
                            is NullPointerException ->
                                //If there is an NullPointerException
                                println("NullPointerException: ${e.message}")
                            else ->
                                println("An exception [${e.javaClass.simpleName}\"] was thrown")
                        }
                    }

                }
                is Result.Failure -> {
                    // On failure the error is only logged; func is not called, so the button keeps
                    // its label and no toast appears.
                    val e = result.error
                    Log.i("gogologinErr", e.toString())

                }
            }


        }
    }


    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Static state shared by every instance: onCreate sets it before attaching the adapter, and
     * the adapter and fillDiscountContent read it.
     */
    companion object {
        var FIRST_PAGE = 0
        var count = 0
        val LOOPS = 1
        lateinit var imageArray: List<String>
        lateinit var discListE: List<Discount>
    }
}
