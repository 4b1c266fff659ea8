/*
 * Shows one coupon passed in as a JSON string extra and lets the user order it or cancel it over
 * HTTP. onCreate parses the "cou" extra and picks one of two layouts: a non-empty "status" means
 * the user already holds the coupon, so its QR image, count and total are shown with a cancel
 * button; otherwise a people counter and a send button are shown. The counter value countUs and
 * the QR link avatarUrl are locals that the click listeners capture and change. Sending calls
 * getCoupCount and then coupon_order, whose callback loads the returned QR link; cancel calls
 * coupon_cancel with id_my and then goes back. The three request methods read the user token from
 * preferences and report results only through callbacks or toasts.
 */
package com.quasatro.moyprof.moyprof

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.jakewharton.threetenabp.AndroidThreeTen
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.asDate
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toFormat
import com.quasatro.moyprof.moyprof.utils.toast
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

import unnamed.PreferenceHelper

class SingleCouponActivity : NeedAuthActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_coupon)
        // Loads the time zone data that threetenbp needs before OffsetDateTime or ZoneOffset are
        // used, as in getDateTimeFormatted.
        AndroidThreeTen.init(this)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // The view is inflated with no parent and attached by setCustomView, so the cast of
        // customView.parent to Toolbar only works after that call.
        val customView = layoutInflater.inflate(R.layout.my_toolbar_singlecoup, null)
        supportActionBar?.setCustomView(customView)
        (customView.parent as Toolbar).apply {
            // Zero insets let the custom view span the whole bar, and a start inset of 1 with
            // navigation keeps it right next to the up arrow.
            setContentInsetsAbsolute(0, 0)
            setContentInsetStartWithNavigation(1)
        }

        val rootView = findViewById<View>(R.id.main)
        // Adds 140 px on top of the status bar inset; see applySystemWindowInsets2.
        applySystemWindowInsets2(rootView, 140)

        val qrCoup = findViewById<ImageView>(R.id.qr_coup)
        val paymentAmountCont = findViewById<ConstraintLayout>(R.id.payment_amount_cont)
        val peopleCountDtMinus = findViewById<TextView>(R.id.people_count_dt_minus)
        val peopleCountDtPlus = findViewById<TextView>(R.id.people_count_dt_plus)
        val sendBtn = findViewById<TextView>(R.id.send_btn)
        val cancelBtn = findViewById<TextView>(R.id.cancel_btn)
        val couponValidCont = findViewById<ConstraintLayout>(R.id.coup_valid_cont)
        val activatedBtn = findViewById<TextView>(R.id.activated_btn)
        val couponActivCont = findViewById<ConstraintLayout>(R.id.coup_activ_cont)
        val dateVisitCont = findViewById<ConstraintLayout>(R.id.date_visit_cont)

        val couponActivDt = findViewById<TextView>(R.id.coup_activ_dt)
        val peopleCountDt = findViewById<TextView>(R.id.people_count_dt)
        val paymentAmountDt = findViewById<TextView>(R.id.payment_amount_dt)
        val copDescFull = findViewById<TextView>(R.id.cop_desc_full)
        val copTitle = findViewById<TextView>(R.id.cop_title)
        val copDesc = findViewById<TextView>(R.id.cop_desc)
        val dateVisitDt = findViewById<TextView>(R.id.date_visit_dt)
        val couponValidDt = findViewById<TextView>(R.id.coup_valid_dt)

        val couponLoader1 = findViewById<ImageView>(R.id.coup_loader1)

        setUser(getAuthUser())

        // Set custom statusBarColor
        val decor = window.decorView
        // Makes the status bar icons dark so they stay visible on the white bar set next.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE

        // The coupon must arrive as JSON text under "cou"; the JSONObject constructor throws on
        // text it cannot parse.
        val extras = intent.getStringExtra("cou")
        val data = JSONObject(extras)

        Log.e("gogotyan", extras.toString())
        Log.e("gogohyu", data.toString())
        var coupStat = ""
        // optString returns "" for a missing key, so an empty status means the coupon is not yet
        // held. The remaining fields are read from nested objects under "obj" then
        // "nameValuePairs".
        try { coupStat = data.optString("status"); Log.e("gogotyan stat", coupStat.toString()) } catch (e: Exception){}

        var idMy = ""
        var com_id: Int = 0
        var couponValidDt_string: String = ""

        if (coupStat != "") {
            Log.e("gogotyane", "stat != none")
            idMy = data.optString("id_my")

            Log.e("gogotyanddd", data.optJSONObject("obj").optJSONObject("nameValuePairs").optString("avatar"))
            try {
                // The avatar field holds the QR image link, and Picasso shows the placeholder
                // until it loads.
                Picasso.get().load(data.optJSONObject("obj").optJSONObject("nameValuePairs").optString("avatar"))
                    .placeholder(R.drawable.placeholder_image)
                    .into(qrCoup)
                qrCoup.show()
            } catch (e: Exception) {
                // Picasso's load throws on an empty path, which lands here; the toast is skipped
                // when the status is "Использован".
                if (coupStat != "Использован") {
                    toast(this@SingleCouponActivity, "Ссылка на картинку отсутствует")
                }
            }
            // For a held coupon the count and total are read-only, so the counter buttons and send
            // are hidden.
            paymentAmountCont.show()
            peopleCountDtMinus.hide()
            peopleCountDtPlus.hide()
            sendBtn.hide()

            // A used coupon hides cancel and validity and shows the activation time instead; any
            // other status keeps cancel visible.
            if (coupStat == "Использован") {
                cancelBtn.hide()
                couponValidCont.hide()
                activatedBtn.show()
                couponActivCont.show()
                dateVisitCont.hide()
                val coupActivDtRaw = data.optJSONObject("obj").optJSONObject("nameValuePairs").optString("activate_date")
                // Reformats activate_date through asDate and toFormat into day.month.year
                // hour:minute.
                couponActivDt.text = toFormat(asDate(coupActivDtRaw), "dd.MM.yyyy HH:mm")
            } else {
                cancelBtn.show()
            }

            try {
                // The total is add_price times amount, e.g. amount "3" and add_price "50" give
                // 150. If either value is not an integer, parseInt throws and both fields keep
                // their earlier text.
                val ippl: Int = Integer.parseInt(data.optJSONObject("obj").optJSONObject("nameValuePairs").optString("amount").toString())
                val add_price: Int = Integer.parseInt(data.optString("add_price"))
                peopleCountDt.text = ippl.toString()
                paymentAmountDt.text = (add_price * ippl).toString()
            } catch (e: Exception) {}

            try {

                // A held coupon keeps its expiry under allocation, while an unheld one has it
                // directly on obj. The string stays empty if any level is missing.
                couponValidDt_string = data.optJSONObject("obj").optJSONObject("nameValuePairs").optJSONObject("allocation").optJSONObject("nameValuePairs").optString("expired_at")

            } catch (e: Exception) {}

            try {

                // coup_com_id is the company id that is later checked against except_orgs. If
                // parsing fails, com_id stays 0.
                var com_id_raw = data.optJSONObject("obj").optJSONObject("nameValuePairs").optString("coup_com_id")
                com_id = Integer.parseInt(com_id_raw)
                
                Log.e("gogohyu5s", com_id.toString())
                
            } catch (e: Exception) { Log.e("gogohyu5", e.toString()) }

            try {
                // The company's full text is shown only when it is non-empty.
                val copFullText = data.optJSONObject("obj").optJSONObject("nameValuePairs").optJSONObject("allocation").optJSONObject("nameValuePairs").optJSONObject("company").optJSONObject("nameValuePairs").optString("text")
                copDescFull.text = copFullText
                if (copFullText != "") {
                    copDescFull.show()
                }
            } catch (e: Exception) {}

        } else {

            // An unheld coupon starts at one person, so the total is add_price alone.
            couponValidDt_string = data.optJSONObject("obj").optJSONObject("nameValuePairs").optString("expired_at")
            peopleCountDt.text = "1"
            paymentAmountDt.text = (Integer.parseInt(data.optString("add_price")) * 1).toString()

            try {
            val copFullText = data.optJSONObject("obj").optJSONObject("nameValuePairs").optJSONObject("company").optJSONObject("nameValuePairs").optString("text")
                copDescFull.text = copFullText
                if (copFullText != "") {
                    copDescFull.show()
                }
            } catch (e: Exception) {}
        }
        
        val coupon_id = data.optString("id")
        val coupon_limit_for_one = data.optString("limit_for_one")
        val coupon_allocation = data.optString("allocation")
        
        // Today's date in the device's default zone, shown as the visit date.
        val today = SimpleDateFormat("dd.MM.yyyy").format(Date())

        copTitle.text = data.optString("title")
        copDesc.text = data.optString("description")
        dateVisitDt.text = today.toString()
        couponValidDt.text = couponValidDt_string.toString()

        try {
            Log.e("gogohyu5sddd", "star")

            // This parse runs for both branches, so an unheld coupon also gets com_id for the
            // except_orgs check.
            var com_id_raw = data.optJSONObject("obj").optJSONObject("nameValuePairs").optString("coup_com_id")
            com_id = Integer.parseInt(com_id_raw)

            Log.e("gogohyu5sddd", com_id.toString())

        } catch (e: Exception) { Log.e("gogohyu5ddd", e.toString()) }


        // The counter starts from the displayed count: 1 for an unheld coupon, or the held amount
        // (or the view's earlier text if that parse failed).
        var countUs = Integer.parseInt(peopleCountDt.text.toString())
        val add_price = Integer.parseInt(data.optString("add_price"))

        peopleCountDtMinus.setOnClickListener {
            // The count never drops below 1 through this button, but the total is recomputed on
            // every tap.
            if (countUs != 0 && countUs != 1) {
                countUs--
                peopleCountDt.text = countUs.toString()
            }
            paymentAmountDt.text = (add_price * countUs).toString()
        }

        peopleCountDtPlus.setOnClickListener {

            // Increments are capped first by limit_for_one and then by allocation, both parsed
            // again on each tap. With limit 3, allocation 5 and count 3, the user gets a toast and
            // the count stays 3. With limit 5, allocation 2 and count 2, it stays 2.
            if (countUs >= Integer.parseInt(coupon_limit_for_one)) {
                toast(this@SingleCouponActivity, "Вы не можете получить больше купонов")
                countUs = Integer.parseInt(coupon_limit_for_one)
                peopleCountDt.text = countUs.toString()
            } else {
                if (countUs >= Integer.parseInt(coupon_allocation)) {
                    toast(this@SingleCouponActivity, "Вы не можете получить больше купонов")
                    countUs = Integer.parseInt(coupon_allocation)
                    peopleCountDt.text = countUs.toString()
                } else {
                    countUs++
                    peopleCountDt.text = countUs.toString()
                }
            }

            paymentAmountDt.text = (add_price * countUs).toString()

        }

        // Stays empty when the JSON has no avatar, until an order response fills it.
        var avatarUrl = ""
        try { avatarUrl = data.optJSONObject("obj").optJSONObject("nameValuePairs").optString("avatar") } catch (e: Exception){}

        // Tapping the QR opens WebviewCoupActivity with the current link under "url".
        qrCoup.setOnClickListener {
            val webActivIntent = Intent(this@SingleCouponActivity, WebviewCoupActivity::class.java)
            // avatarUrl is the QR shown: the held coupon's, or the one an order returns.
            webActivIntent.putExtra("url", avatarUrl)
            startActivity(webActivIntent)
        }

        sendBtn.setOnClickListener {
            // The loader is hidden again in the order callback or in the rejection branch.
            couponLoader1.show()

            // info[0] is coupon_avail and info[1] is except_orgs, as built by getCoupCount.
            getCoupCount(usr = user!!, ctx = this@SingleCouponActivity) { info ->
                val regex = Regex("[0-9]+")
                val exceptOrgsRaw = info[1]
                // Every run of digits becomes an Int, e.g. "[12, 40]" gives [12, 40].
                val ex_orgs = regex.findAll(exceptOrgsRaw).map { it.value }.toList().map { it.toInt() }
                // The order goes ahead when the available count covers countUs. Otherwise it goes
                // ahead only if com_id is in except_orgs. Example: avail 2, countUs 3, com_id 12
                // and except_orgs [12, 40] reach the last branch and order. info[0].toInt() throws
                // if coupon_avail is not an integer.
                if (info[0].toInt() >= countUs && countUs != 0) {
                    coupon_order(ctx = this@SingleCouponActivity, usid = Integer.parseInt(coupon_id), amnt = countUs) { it ->
                        Log.e("gogogs", it.toString())
                        Log.e("gogogswr5", it.toString())
                        // A reply that does not start with "http" is treated as an error text and
                        // shown in a toast, yet it is still stored as avatarUrl.
                        val rx = Regex("^http")
                        // Puts the ordered QR in place and switches the screen to the same
                        // read-only layout a held coupon uses.
                        Picasso.get().load(it).placeholder(R.drawable.placeholder_image).into(qrCoup)
                        avatarUrl = it
                        qrCoup.show()
                        couponLoader1.hide()
                        paymentAmountCont.show()
                        peopleCountDtMinus.hide()
                        peopleCountDtPlus.hide()
                        sendBtn.hide()
                        if (rx.findAll(it).count() == 0) {
                            toast(this@SingleCouponActivity, "Ошибка: " + it)
                        }
                    }
                } else if (! ex_orgs.contains(com_id)) {
                    toast(this@SingleCouponActivity, "Вы не можете взять больше купоны")
                    couponLoader1.hide() }
                else {
                    // Same handling as the first order branch, reached through the except_orgs
                    // exemption.
                    coupon_order(ctx = this@SingleCouponActivity, usid = Integer.parseInt(coupon_id), amnt = countUs) { it ->
                        Log.e("gogogs", it.toString())
                        Log.e("gogogswr2", it.toString())
                        val rx = Regex("^http")
                        Picasso.get().load(it).placeholder(R.drawable.placeholder_image).into(qrCoup)
                        avatarUrl = it
                        couponLoader1.hide()
                        qrCoup.show()
                        paymentAmountCont.show()
                        peopleCountDtMinus.hide()
                        peopleCountDtPlus.hide()
                        sendBtn.hide()
                        if (rx.findAll(it).count() == 0) {
                            toast(this@SingleCouponActivity, "Ошибка: " + it)
                        }
                    }
                }
            }

        }

        cancelBtn.setOnClickListener {
            couponLoader1.show()
            // Only held coupons show cancel, so idMy comes from "id_my". The callback ignores the
            // response body and goes back with a toast.
            coupon_cancel(ctx = this@SingleCouponActivity, id_my = Integer.parseInt(idMy)) { onBackPressed(); toast(this@SingleCouponActivity, "Купон отменён") }
        }

    }

    /**
     * Sets fixed 45 px left and right padding, top padding of the status bar inset plus top, and
     * bottom padding of the navigation bar inset. For example, a 63 px status bar with top 140
     * gives 203. The insets are passed on unchanged so child views still receive them.
     */
    fun applySystemWindowInsets2(rootView: View, top: Int = 0) {
        // Add a WindowInsetsListener to receive callbacks
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, windowInsets ->

            // Gather the system bar insets
            val systemBarsInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Apply the insets as padding to the view
            v.updatePadding(left = 45, right = 45, top = systemBarsInset.top + top, bottom = systemBarsInset.bottom)

            // Return the insets unchanged
            windowInsets
        }
    }

    /**
     * The toolbar up arrow acts like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Current UTC time plus minutesToAdd in the given pattern, e.g. 12:00Z with 30 minutes and
     * "HH:mm" gives "12:30".
     */
    fun getDateTimeFormatted(minutesToAdd: Long, pattern: String): String {
        return OffsetDateTime.now(ZoneOffset.UTC).plusMinutes(minutesToAdd)
            .format(DateTimeFormatter.ofPattern(pattern))
    }

    /**
     * POSTs the token with amount and allocation, where usid is the coupon's "id". On success the
     * callback gets "qr_code", or "" if the key is missing.
     */
    fun coupon_order(url: String = "https://coupon-portal.example/coupons/get/", ctx: Context, usid: Int, amnt: Int, callback: (String) -> Unit): Request {

        val pref = PreferenceHelper.defaultPrefs(ctx)
        // The token defaults to "", so the !! below only guards the declared nullable type.
        val password = pref.getString(PreferenceHelper.USER_TOKEN, "")

        return Fuel.post(url, AdapterConstants.getPayload(password!!, "amount" to amnt.toString(), "allocation" to usid.toString()))
            .responseString { _, response, result ->
                var dataJsonObj: JSONObject? = null
                when (result) {
                    is Result.Failure -> {
                        // On a network failure the callback never runs.
                        toast(this@SingleCouponActivity,"Ошибка Fuel: ${result.error}")
                    }
                    is Result.Success -> {
                        val data = result.get()
                        Log.i("gogolet", data.toString())
                        try {
                            // If the body is not JSON, dataJsonObj stays null, so no reason
                            // reaches the callback and only the error is reported.
                            dataJsonObj = JSONObject(data.toString())
                            val qrCoup = dataJsonObj!!.optString("qr_code")
                            callback(qrCoup)
                        } catch (e: Exception) {
                            // Reached with a parsed object only if something after parsing throws;
                            // then the server's "reason" goes to the callback as its text.
                            val reason = dataJsonObj?.optString("reason")
                            if (reason != null) callback(reason)
                            e.printStackTrace()

                            if (e is JSONException)
                                println("JSONException: ${e.message}")
                            else if (e is NullPointerException)
                                println("NullPointerException: ${e.message}")
                            else
                                println("An exception [${e.javaClass.simpleName}\"] was thrown")
                                toast(this@SingleCouponActivity, "Ошибка: ${e.message}")
                        }
                    }
                }
            }
    }

    /**
     * POSTs the token with "cid" and passes the raw success body to the callback. On failure
     * nothing happens and the callback does not run.
     */
    fun coupon_cancel(url: String = "https://coupon-portal.example/coupons/cancel/", ctx: Context, id_my: Int, callback: (String) -> Unit): Request {

        val pref = PreferenceHelper.defaultPrefs(ctx)
        val password = pref.getString(PreferenceHelper.USER_TOKEN, "")

        return Fuel.post(url, AdapterConstants.getPayload(password!!, "cid" to id_my))
            .responseString { _, response, result ->
                when (result) {
                    is Result.Failure -> {
                    }
                    is Result.Success -> {
                        val data = result.get()
                        callback(data.toString())
                    }
                }
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun getCoupCount(usr: AuthUser, url:String = "https://coupon-portal.example/coupons/avail/", ctx: Context, callback: (ArrayList<String>) -> Unit): Request {

        val pref = PreferenceHelper.defaultPrefs(ctx)
        val password = pref.getString(PreferenceHelper.USER_TOKEN, "")

        return Fuel.post(url, AdapterConstants.getPayload(password!!))
            .responseString { _, response, result ->
                var dataJsonObj: JSONObject? = null
                when (result) {
                    is Result.Failure -> {
                        toast(this@SingleCouponActivity,"Ошибка Fuel: ${result.error}")
                    }
                    is Result.Success -> {
                        val data = result.get()
                        try {
                            dataJsonObj = JSONObject(data.toString())
                            callback(arrayListOf<String>(dataJsonObj!!.optString("coupon_avail"), dataJsonObj!!.optString("except_orgs")))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (e is JSONException)
                                println("JSONException: ${e.message}")
                            else if (e is NullPointerException)
                                println("NullPointerException: ${e.message}")
                            else
                                println("An exception [${e.javaClass.simpleName}\"] was thrown")
                                toast(this@SingleCouponActivity, "Ошибка: ${e.message}")
                        }
                    }
                }
            }
    }

}
