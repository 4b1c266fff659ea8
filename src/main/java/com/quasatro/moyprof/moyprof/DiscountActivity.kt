/*
 * Shows one discount fetched by id and lets the user phone it, open its site and add it to or
 * remove it from their list. onCreate restores the saved user, sets up a custom toolbar with the
 * organization avatar and reads the id from the "mItem" extra, then calls startFuel, so mItemId
 * must be set before the request URL is built. startFuel parses the discount JSON into the bound
 * views and wires the three buttons. The list button calls favoriteDiscount, whose callback
 * receives the server's reply and relabels the button from the followers it returns.
 */
package com.quasatro.moyprof.moyprof

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.getAs
import com.quasatro.moyprof.moyprof.databinding.ActivitySingleDiscountNewBinding
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.applySystemWindowInsets
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.contains
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.quasatro.moyprof.moyprof.utils.setHtml
import com.quasatro.moyprof.moyprof.utils.toast
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper

/**
 * pref, token, sendScreen, setUser, getAuthUser and user are inherited from NeedAuthActivity.
 */
class DiscountActivity: NeedAuthActivity() {
    /**
     * Set in onCreate before startFuel runs; its id is looked up in the discount's followers array
     * to choose the list button's label.
     */
    var us: AuthUser? = null
    /**
     * The first access is setContentView(binding.root) in onCreate, and startFuel's callbacks
     * later write into this same inflated instance.
     */
    private val binding: ActivitySingleDiscountNewBinding by lazy {
        ActivitySingleDiscountNewBinding.inflate(layoutInflater)
    }
    /**
     * Replaced in onCreate by the "mItem" extra, which also falls back to 0 when absent, so the
     * request then asks for discount 0.
     */
    var mItemId: Int? = 0


    /**
     * Posts the discount id with the token payload. On success it parses the body and hands the
     * whole object to func, leaving the meaning of "result" to the caller; on failure it only
     * logs.
     */
    fun favoriteDiscount(id:Int, func: (JSONObject) -> Unit) {
        var pref = pref
        Fuel.post(
            AdapterConstants.getUrl("post/my-discounts-change/"),
            AdapterConstants.getPayload(token, "discount_id" to id)
        ).responseString { _, _, result ->
            when (result) {
                is Result.Failure -> {
                    Log.i("gogologinErr", result.error.toString())
                }
                is Result.Success -> {
                    val data: String = result.getAs()!!
                    Log.i("gogologin", "${result.component1()}")
                    try {
                        val dataJsonObj = JSONObject(data)
                        // getString throws if "result" is missing, so func is skipped and the
                        // catch below runs instead.
                        var ress = dataJsonObj.getString("result")

                        func(dataJsonObj)
                    } catch (e: Exception) {
                        // Errors are only printed, and func is never called, so the caller's
                        // button label stays as it was.
                        e.printStackTrace()

                        if (e is JSONException) println("JSONException: ${e.message}")
                        else if (e is NullPointerException) println("NullPointerException: ${e.message}")
                        else println("An exception [${e::class.java.simpleName}\"] was thrown")

                    }

                }
            }

        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendScreen("discount")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The user is restored before startFuel so that the followers check in its response
        // handler can read us.
        us = AuthUser.fromSave(pref.getString(PreferenceHelper.USER_USER, "")!!, pref.getString(
            PreferenceHelper.USER_TOKEN, ""
        )!!)
        setContentView(binding.root)
        val lay = findViewById<View>(R.id.main)
        lay.applySystemWindowInsets(100)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val inflater = layoutInflater
        // Inflated without a parent and set as the action bar's custom view, whose parent is then
        // the Toolbar the casts rely on; zero insets let it start at the edge.
        val customView = inflater.inflate(R.layout.my_toolbar_discount, null)
        supportActionBar?.setCustomView(customView)
        (customView.parent as Toolbar).setContentInsetsAbsolute(0, 0)
        (customView.parent as Toolbar).setContentInsetStartWithNavigation(0)
        mItemId= intent.getIntExtra("mItem",0)

        setUser(getAuthUser())
        val org = user?.organization
        var img = customView.findViewById<ImageView>(R.id.logo)

        // The organization avatar is fitted into 100x100 without cropping, with the placeholder
        // shown while it loads.
        Picasso.get().load(org?.avatar).placeholder(R.drawable.progress_animation).resize(100, 100).centerInside().into(img)

        startFuel()
    }

    /**
     * The Up arrow behaves like Back, and true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    /**
     * Dials directly with ACTION_CALL. Without CALL_PHONE it asks for the permission with request
     * code 10 and returns, so the user must tap again after granting because this class does not
     * retry the call.
     */
    fun onClickPhone(phone: String) {
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$phone")

        if (ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CALL_PHONE), 10
            )
            return;
        }
        try {
            startActivity(callIntent)
        } catch (activityException: ActivityNotFoundException) {
            toast(this, "Возникла ошибка.")
        }
    }

    fun onClickHref(url: String) {
        var url = url
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://$url"
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(url)
        startActivity(openURL)
    }

    /**
     * The default URL ends with the id, so id 42 gives a path ending in "/discounts/42/". A
     * network failure shows a toast, and a success fills the views.
     */
    private fun startFuel(url: String = "https://union-app.example/api/discounts/" + mItemId.toString() +"/") {
        Fuel.get(url).responseString { _, _, result ->
            when (result) {
                is Result.Failure -> {
                    toast(
                        this,
                        "Ошибка запроса. проверьте интернет."
                    )
                }

                is Result.Success -> {
                    val data: String = result.getAs()!!

                    try {
                        val dataJsonObj = JSONObject(data)
                        // phone and site are captured by the click listeners below. If either key
                        // is missing, getString throws and the rest of the views stay unfilled.
                        var phone: String = dataJsonObj.getString("phone")
                        var site: String = dataJsonObj.getString("url")

                        binding.textView21.text=dataJsonObj.getString("title")
                        binding.btnCall.setOnClickListener { onClickPhone(phone) }

                        binding.btnSite.setOnClickListener { onClickHref(site) }

                        // An empty string means there is no image. A target height of 0 makes
                        // Picasso scale to the screen width and keep the aspect ratio.
                        var imgUrl = dataJsonObj.getString("avatar_1170x594")
                        if(imgUrl != "") {
                            Picasso.get().load(imgUrl)
                                .resize(getScreenMeasure(this).x, 0)
                                .into(binding.imageView30)
                        }

                        // An amount of "15" is shown as "-15%".
                        binding.amount.text  = "-"+dataJsonObj.getString("amount")+"%"

                        binding.discTxt.setHtml(dataJsonObj.getString("text"))

                        // The label is set only when there are followers; with an empty array the
                        // button keeps its layout text.
                        if(dataJsonObj.getJSONArray("followers").length() > 0){
                            if(dataJsonObj.getJSONArray("followers").contains(us!!.id)){
                                binding.addfavor.text = "Убрать из списка"
                            }else{
                                binding.addfavor.text = "Добавить в список"
                            }
                        }
                        // The label follows the followers list in the server's reply rather than
                        // flipping locally, and any result other than "success" shows an error
                        // toast.
                        binding.addfavor
                            .setOnClickListener { favoriteDiscount(dataJsonObj.getInt("id")) {
                                if(it.getString("result")=="success"){
                                    if(it.getJSONObject("discount").getJSONArray("followers").contains(us!!.id)){
                                        binding.addfavor.text = "Убрать из списка"
                                    }else{
                                        binding.addfavor.text = "Добавить в список"
                                    }

                                }else{
                                    toast(this, "Возникла ошибка - попробуйте позже.")
                                }
                            }}
                    } catch (e: Exception) {
                        // Views set before the failing key keep their values, and later ones stay
                        // unfilled.
                        e.printStackTrace()

                        if (e is JSONException) println("JSONException: ${e.message}")
                        else if (e is NullPointerException) println("NullPointerException: ${e.message}")
                        else println("An exception [${e::class.java.simpleName}\"] was thrown")

                    }
                }
            }
        }
    }
}
