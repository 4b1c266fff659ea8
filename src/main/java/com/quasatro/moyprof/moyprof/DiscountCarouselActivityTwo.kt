/*
 * Shows a swipeable carousel of discount images with a details block for the selected discount,
 * loaded from a web API and filtered by an optional category passed in the intent. onCreate reads
 * the saved user and token from preferences, builds the action bar, and calls startFuel, which
 * fetches and parses the list, fills discList and hands the parsed list to a callback. That
 * callback creates MyPagerAdapter, turns the requested discount id into a page index and calls
 * fillDiscountContent, which binds text and buttons from discList. The favourite button calls
 * favoriteDiscount, which posts a toggle with the stored token and relabels the button from the
 * reply.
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
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.databinding.ActivitySync0Binding
import com.quasatro.moyprof.moyprof.databinding.ItemDiscountCarouselBinding
import com.quasatro.moyprof.moyprof.databinding.ItemDiscountCarouselContBinding
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.Discount
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.TypeFaceSpan
import com.quasatro.moyprof.moyprof.utils.contains
import com.quasatro.moyprof.moyprof.utils.delay
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.setHtml
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper

class DiscountCarouselActivityTwo : AppCompatActivity() {

    /**
     * Assigned in onCreate; later reads use !! and so rely on onCreate having run first.
     */
    var pref: SharedPreferences? = null
    /**
     * Built from the saved user string and token; fillDiscountContent dereferences it with !! when
     * checking followers.
     */
    var us: AuthUser? = null
    /**
     * Each binding is inflated once, on first access; the root of activitySync0Binding becomes the
     * screen content in onCreate.
     */
    private val itemDiscountCarouselContBinding by lazy {
        ItemDiscountCarouselContBinding.inflate(layoutInflater)
    }
    private val itemDiscountCarouselBinding by lazy {
        ItemDiscountCarouselBinding.inflate(layoutInflater)
    }
    private val activitySync0Binding by lazy {
        ActivitySync0Binding.inflate(layoutInflater)
    }
    /**
     * Holds a discount id from the intent until the load callback replaces it with that discount's
     * list position, e.g. id 42 found at index 3 becomes 3.
     */
    var mItemId: Int?  = 0
    var mCat: Int?  = 0
    /**
     * Query suffix appended to the default request URL in startFuel, or empty when no category was
     * given.
     */
    var mCategory: String = ""
    var token: String = ""
    /**
     * Receives every Discount parsed by startFuel; fillDiscountContent indexes into it and keeps
     * waiting while it is empty.
     */
    val discList : MutableList<Discount> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the findViewById lookup of the pager, which searches the content set
        // here.
        setContentView(activitySync0Binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        //заголовок приложения
        val s = SpannableString("Скидкиs")
        // The span covers the whole title, from 0 to s.length, so the entire text uses the given
        // font file.
        s.setSpan(this@DiscountCarouselActivityTwo.let { TypeFaceSpan(it,"open_sans2.ttf") }, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        supportActionBar?.title = s

        // кнопка назад по умолчанию (стрелка)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        pref = PreferenceHelper.defaultPrefs(this)
        us = AuthUser.fromSave(pref!!.getString(PreferenceHelper.USER_USER, "")!!,
            pref!!.getString(PreferenceHelper.USER_TOKEN, "")!!)
        // Same preference key as the token passed to AuthUser; kept separately for request
        // payloads in favoriteDiscount.
        token = pref!!.getString(PreferenceHelper.USER_TOKEN, "")!!

        supportActionBar?.setDisplayShowCustomEnabled(true);
        supportActionBar?.setDisplayShowTitleEnabled(false)
        //Наш лэйаут для тулбара, в котором свои кнопки
        val view = layoutInflater.inflate(R.layout.my_toolbar_discount, null)

        supportActionBar?.customView = view

        // Relies on the previous line having attached the custom view to the action bar's Toolbar,
        // so its parent is that Toolbar.
        val parent = view.parent as Toolbar
//в некоторых случаях необходимо устанавливать Inset, если не заработает с первого раза — попробуйте еще вызвать
        parent.setContentInsetsAbsolute(0, 0)
        parent.setContentInsetStartWithNavigation(10)

        // Both extras fall back to 0 when absent, and 0 means no item or no category.
        mItemId = intent.getIntExtra("mItem",0)
        mCat = intent.getIntExtra("category",0)

        // For example, category 5 gives "?category=5"; this must be set before startFuel is
        // called, because its default URL reads mCategory at call time.
        if (mCat != 0) {
            mCategory  = "?category=$mCat"
        } else {
            mCategory  = ""
        }
        val pager = findViewById<View>(R.id.pager_container) as ViewPager

        // настроим тулбар
        val avatar = us?.organization?.avatar
        val ava = view.findViewById<ImageView>(R.id.logo)
        // Loads the organisation avatar into the toolbar logo, resized to 100x100 and scaled to
        // fit inside; the placeholder shows until it loads.
        Picasso.get()
            .load(avatar)
            .placeholder(R.drawable.progress_animation)
            .resize(100, 100)
            .centerInside()
            .into(ava)
        // стартуем Fuel с загрузкой данных discList
        startFuel(callback = {
                li ->
            val pagerAdapter = MyPagerAdapter(li)
            for (item in li) {
                // Each discount id is compared with mItemId, and on a match mItemId is overwritten
                // with that discount's index in the loaded list.
                val i = item.id
                if (mItemId != null) {
                    if (i == mItemId) {
                        mItemId = li.indexOf(item)
                    }
                }
            }
            pager.adapter = pagerAdapter
            pager.currentItem = mItemId ?: 0
            fillDiscountContent(pager.currentItem)
        })
        // делаем статус бар белым (непрозрачным)
        val decorView = window.decorView
        // A white status bar with the light flag makes the system draw dark status icons so they
        // stay visible.
        window.setStatusBarColor(Color.WHITE)
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }


    // функция обработки нажатия "в избранное" по discount id
    fun favoriteDiscount(item: Discount?, func: (JSONObject) -> Unit) {

        // Sends the discount id together with the token through AdapterConstants.getPayload; item
        // must be non-null or !! throws before any request is made.
        Fuel.post(AdapterConstants.getUrl("post/my-discounts-change/"), AdapterConstants.getPayload(token,
            "discount_id" to item!!.id
        ))
            .responseString { _, _, result ->
                when (result) {
                    is Result.Success -> {
                        val (str) = result
                        Log.i("gogologin", str.toString())
                        try {
                            val js = JSONObject(str.toString())
                            // Throws JSONException when "result" is missing, so func only runs for
                            // replies that carry that key; exceptions thrown inside func are
                            // caught here too.
                            js.getString("result")
                            func(js)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            when (e) {
                                is JSONException -> println("JSONException: ${e.message}")
                                is NullPointerException -> println("NullPointerException: ${e.message}")
                                else -> println("An exception [${e.javaClass.simpleName}\"] was thrown")
                            }
                        }
                    }
                    is Result.Failure -> {
                        // A failed request is only logged; func is not called, so the button label
                        // stays as it was.
                        val (error) = result
                        Log.i("gogologinErr", error.toString())
                    }
                }
            }
    }

    // заполняем текстовое содержание discount
    // кнопка "добавить в избранное" (функция favoriteDiscount(item) при нажатии)
    private fun fillDiscountContent(position: Int) {

        // While the list is empty, this shows a toast and schedules itself again every 1500 ms,
        // until the screen is closed. Once data arrives, position must be a valid index into
        // discList.
        if (discList.size > 0) {
            // position comes from pager.currentItem, which is within range once the list has
            // loaded.
            val item: Discount = discList[position]
            itemDiscountCarouselContBinding.textView21.text = item.title
            // For example, an amount of 15 is shown as "-15%".
            itemDiscountCarouselContBinding.amount.text = "-" + item.amount + "%"
            itemDiscountCarouselContBinding.discTxt.setHtml(item.text)

            val phoneCall : String? = item.phone
            val urlSite : String? = item.url

            // The call button is shown only for a non-empty phone value, and a click passes it to
            // onClickPhone.
            if (phoneCall != "") {
                itemDiscountCarouselContBinding.btnCall.show()
                itemDiscountCarouselContBinding.imageView33.show()
                itemDiscountCarouselContBinding.btnCall.setOnClickListener {
                    onClickPhone(phoneCall!!)
                }
            } else {
                itemDiscountCarouselContBinding.btnCall.hide()
            }

            if (urlSite != "") {
                itemDiscountCarouselContBinding.btnSite.show()
                itemDiscountCarouselContBinding.imageView34.show()
                itemDiscountCarouselContBinding.btnSite.setOnClickListener {
                    onClickHref(urlSite!!)
                }
            } else {
                itemDiscountCarouselContBinding.btnSite.hide()
                itemDiscountCarouselContBinding.imageView34.hide()
            }

            // The label is set only when the followers array is non-empty; otherwise the layout's
            // default text stays.
            if (item.followers.length() > 0) {
                if (item.followers.contains(us!!.id)) {
                    itemDiscountCarouselContBinding.addfavor.text = "Убрать из списка"
                } else {
                    itemDiscountCarouselContBinding.addfavor.text = "Добавить в список"
                }
            }
            // кнопка "добавить в избранное"
            itemDiscountCarouselContBinding.addfavor.setOnClickListener {
                // The label is taken from the followers list in the server's reply rather than
                // flipped locally; any result other than "success" shows an error toast.
                favoriteDiscount(item) { result ->
                    if (result.getString("result") == "success") {
                        if (result.getJSONObject("discount").getJSONArray("followers").contains(us!!.id)) {
                            itemDiscountCarouselContBinding.addfavor.text = "Убрать из списка"
                        } else {
                            itemDiscountCarouselContBinding.addfavor.text = "Добавить в список"
                        }
                    } else {
                        toast("Возникла ошибка - попробуйте позже.")
                    }
                }
            }

            // After one second the scroll view is moved up by 2000 px, which brings it back toward
            // the top.
            delay(1000L) {
                activitySync0Binding.scrView.scrollBy(0, -2000)
            }

        } else {
            toast("Данные загружаются")
            delay(1500L) {
                // This check stops the retry loop once the screen is finishing or destroyed.
                if (!isFinishing && !isDestroyed) {
                    fillDiscountContent(position)
                }
            }
        }
    }

    // функция запроса Fuel
    private fun startFuel(url: String = "https://union-portal.example/api/discounts/" + this.mCategory, callback: (List<Discount>) -> Unit): Request {
        // The reply must be a JSON object with a "results" array, and each element is turned into
        // a Discount.
        return Fuel.get(url).responseString{ request, response, result ->
            when (result) {
                is Result.Success -> {
                    val (str) = result
                    try {
                        val json = JSONObject(str.toString()).getJSONArray("results")
                        // создаем список discount
                        val discount  = arrayListOf<Discount>()
                        // цикл for (по каждому item из json.results) ------------------------------------------------
                        for (obj in json) {
                            // формируем экземпляр Discount
                            val res = Discount(obj)
                            // добавляем объект res c полями Discount в discount  & discList
                            discount.add(res)
                            // Every call appends to discList, so a second successful load would
                            // add every item again.
                            discList.add(res)
                        }
                        // The callback runs inside the try, so exceptions from building the
                        // adapter are caught and printed here as well.
                        callback(discount)
                    } catch (e: Exception) { // это перехватчик ошибок, которые могут возникнуть
                        e.printStackTrace()
                        when (e) {
                            is JSONException -> println("JSONException: ${e.message}")
                            is NullPointerException -> println("NullPointerException: ${e.message}")
                            else -> println("An exception [${e.javaClass.simpleName}\"] was thrown")
                        }
                    }
                }
                is Result.Failure -> {
                    val (error) = result
                    // Any failure shows the no-connection toast without calling the callback, so
                    // fillDiscountContent keeps retrying and toasting until the screen closes.
                    this.toast("Нет подключения к интернету.")
                }
            }
        }
    }

    //добавляем к кнопке назад действие
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true reports that the up navigation was handled.
        return true
    }

    // звонок по телефону скидки
    fun onClickPhone(phone: String) {
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission checked below.
        val dial = Intent(Intent.ACTION_CALL)
        dial.data = Uri.parse("tel:"+phone)

        // When the permission is missing it is requested with code 10 and the call is not placed;
        // a later tap after granting places it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 10)
        } else {
            try {
                startActivity(dial)
            } catch (ex: ActivityNotFoundException) {
                toast("Возникла ошибка.")
            }
        }
    }
    fun onClickHref(url: String) {
        var urlS = url
        if (!urlS.startsWith("http://") && !urlS.startsWith("https://"))
            urlS = "http://$urlS"
        val dial = Intent(Intent.ACTION_VIEW, Uri.parse(urlS))
        startActivity(dial);
    }
    // слайдер изображений
    private inner class MyPagerAdapter(discounts:  List<Discount>) : PagerAdapter() {

        /**
         * The cast needs an ArrayList at runtime; startFuel passes one built with arrayListOf.
         */
        var items: ArrayList<Discount> = discounts as ArrayList<Discount>

        /**
         * Inflates a page, loads its cropped image through Picasso, adds the page to the container
         * and returns the view itself as the page key, which isViewFromObject matches by identity.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = items[position]
            val viewItem = container.inflate(R.layout.item_discount_carousel2, false)
            Picasso.get()
                .load(item.image_crop)
                .placeholder(R.drawable.progress_animation)
                .into(viewItem.findViewById<ImageView>(R.id.imageViewdisc))
            container.addView(viewItem)
            return viewItem
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the same view that instantiateItem returned as the key for this position.
            container.removeView(obj as View)
        }
        override fun getCount(): Int { return items.size }
        override fun isViewFromObject(view: View, obj: Any): Boolean { return (view === obj) }
    }


    // слайдер содержания блока discount
    private inner class MyPagerAdapterCont(discounts:  List<Discount>) : PagerAdapter() {

        /**
         * This cast carries the same ArrayList requirement as in MyPagerAdapter.
         */
        var items: ArrayList<Discount> = discounts as ArrayList<Discount>

        /**
         * Returns the inflated content layout as the page key, matched by identity in
         * isViewFromObject.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = items[position]
            val viewItem = container.inflate(R.layout.item_discount_carousel_cont, false)
            return viewItem
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
        override fun getCount(): Int { return items.size }
        override fun isViewFromObject(view: View, obj: Any): Boolean { return (view === obj) }
    }
}
