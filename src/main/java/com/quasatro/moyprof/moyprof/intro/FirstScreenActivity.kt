/*
 * Acts as the launch screen: on every resume it decides from the stored prefs whether to send the
 * user to LoginActivity or to refresh the profile from the backend, while onCreate loads the
 * welcome avatar and title and caches the onboarding data. The profile request is the main path.
 * Its reply either saves the user and hands off to processUser, which registers the push token and
 * opens AvatarActivity or MainActivity, or clears the prefs and sends the user back to log in.
 * onPause cancels the pending profile request and bumps profileGeneration, so a retry scheduled by
 * an older request does nothing.
 */
package com.quasatro.moyprof.moyprof.intro

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.quasatro.moyprof.moyprof.MainActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.databinding.ActivityFirstScreenBinding
import com.quasatro.moyprof.moyprof.managers.ConfigManager
import com.quasatro.moyprof.moyprof.managers.TokenManager
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.toast
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper
import unnamed.set
import java.util.Random

class FirstScreenActivity : FullScreenActivity() {


    /**
     * Holds only the latest profile request so onPause can cancel it; each get_profile call
     * overwrites it.
     */
    private var currentRequest: CancellableRequest? = null
    /**
     * Counter bumped on every pause; get_profile captures it so a retry scheduled before a pause
     * can tell it is stale.
     */
    private var profileGeneration = 0
    private var uid: Int = 0
    /**
     * Set by checkUser before get_profile runs; get_profile reads it for the request body and for
     * rebuilding the saved user, so calling get_profile first would throw on the uninitialized
     * property.
     */
    lateinit var token: String

    override fun onPause() {
        super.onPause()
        profileGeneration++
        currentRequest?.cancel()
    }

    /**
     * Built on first use, which is the push token upload in processUser.
     */
    val tokenManager by lazy { TokenManager(this) }


    /**
     * Needs both a positive uid and a non-blank token; after any of the pref clears below, getInt
     * falls back to 0 and this opens LoginActivity.
     */
    fun checkUser() {
        uid = pref.getInt(PreferenceHelper.USER_KEY, 0)
        token = pref.getString(PreferenceHelper.USER_TOKEN, "")!!
        if (uid > 0 && !token.isBlank()) {
            get_profile()
        }  else {
            startActivity(
                Intent(this, LoginActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Running the check here rather than in onCreate repeats it each time the screen comes
        // back, which also starts a new retry chain after a pause ended the old one.
        checkUser()
    }

    fun get_profile() {
        // Snapshot compared against profileGeneration when a failed request schedules its retry.
        val generation = profileGeneration

        val user_data = pref.getString(PreferenceHelper.USER_USER, "")
        if (user_data.isNullOrBlank()) {

        }

        val url = "https://backend.example/api-auth/profile/"
        // Posts the stored token as a form parameter; the whole reply is handled inside this
        // callback.
        currentRequest = Fuel.post(url, listOf("token" to token))
            .responseString{ _, response, result ->

                when (result) {
                    is Result.Success -> {
                        val data = result.get()

                        try {
                            val js = JSONObject(result.component1().toString())
                            // From here on result is the JSON result string, not the Fuel result,
                            // so the error checks further down compare that string.
                            val result = js.getString("result")

                            if (result == "success") {

                                val userdata = js.getJSONObject("user")
                                // This shadows the stored token field: the server's token is what
                                // gets saved below, while the saved user compared below is still
                                // built with the stored token.
                                val token = js.getString("token")

                                val user = AuthUser.fromJson(userdata, token)

                                if (!user_data.isNullOrBlank()) {
                                    val savedUser = AuthUser.fromSave(user_data, this.token)
                                    // Only a stored, non-blank phone that differs from the
                                    // server's forces a new login; a saved phone of "" skips the
                                    // check.
                                    if (savedUser.phone.isNotBlank() && savedUser.phone != user.phone) {

                                        pref.edit().clear().apply()

                                        toast(this, "Ваш номер телефон изменился. Пожалуйста, войдите еще раз.")
                                        startActivity(Intent(this, FirstScreenActivity::class.java))
                                        return@responseString
                                    }
                                }



                                // These writes happen before the drop_session check, so a dropped
                                // session wipes them again right after.
                                pref[PreferenceHelper.USER_KEY] = user.id
                                pref[PreferenceHelper.USER_TOKEN] = token
                                pref[PreferenceHelper.USER_USER] = userdata.toString()


                                // A missing drop_session key counts as false, and the user goes on
                                // to processUser.
                                if (userdata.has("drop_session") && userdata.getBoolean("drop_session")) {
                                    pref.edit().clear().apply()

                                    // Fire-and-forget: both outcomes are ignored, and the toast
                                    // and restart below do not wait for it.
                                    Fuel.post("https://backend.example/api-auth/drop/", listOf("uid" to user.id))
                                        .responseString { _, response, result ->
                                            when (result) {
                                                is Result.Success -> {

                                                }
                                                is Result.Failure -> {
                                                }
                                            }
                                        }

                                    toast(this, "Вам запрещен доступ в приложение. Обратитесь к Администратору.")
                                    startActivity(Intent(this, FirstScreenActivity::class.java))

                                    return@responseString
                                }

                                processUser(user)


                            } else if (js.has("text")) {
                                val text = js.getString("text")

                                // Both token branches clear the session and open LoginActivity.
                                if (text == "cannot find token") {
                                    pref.edit().clear().apply()
                                    toast(this, "Возникла ошибка получения данных по сотруднику. Пожалуйста, авторизуйтесь заново.")
                                    startActivity(Intent(this, LoginActivity::class.java))

                                } else if (text == "need token") {
                                    pref.edit().clear().apply()
                                    toast(this, "Возникла ошибка получения данных по сотруднику. Пожалуйста, авторизуйтесь заново.")
                                    startActivity(Intent(this, LoginActivity::class.java))

                                } else if (result == "error") {
                                    toast(this, "Возникла ошибка. сбросьте данные приложения.")
                                }
                            } else {
                                // Without a text field, only result "error" is reported; other
                                // values are silently ignored.
                                if (result == "error") {
                                    toast(this, "Возникла ошибка. сбросьте данные приложения.")
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()

                            if (e is JSONException) {
                                Log.i("MYTEST", "JSONException: ${e.message}")
                            } else if (e is NullPointerException) {
                                Log.i("MYTEST", "NullPointerException: ${e.message}")
                            } else {
                                Log.i("MYTEST", "An exception [${e.javaClass.simpleName}\"] was thrown")
                            }


                            // Any parse or runtime failure in the reply wipes the session, so the
                            // next checkUser finds uid 0 and sends the user to LoginActivity.
                            pref.edit().clear().apply()
                            val intent = Intent(this, FirstScreenActivity::class.java)
                            toast(this, "Возникла ошибка, пожалуйста повторно авторизуйтесь в приложении.")
                            startActivity(intent)
                        }

                    }
                    is Result.Failure -> {

                        // Each network failure schedules another get_profile after 5000, with no
                        // retry limit. A pause ends this retry chain; onResume starts a new one.
                        setTimeout(5000) { if (generation == profileGeneration) get_profile() }

                    }
                }
            }
    }

    /**
     * Picks from iMin inclusive to iMax exclusive: iMin 3 and iMax 7 give nextInt(4), which is 0
     * to 3, shifted to 3 to 6. nextInt throws IllegalArgumentException when iMax is not greater
     * than iMin.
     */
    private fun get_profileRand(rand: Random, iMin: Int, iMax: Int): Int {
        return rand.nextInt(iMax - iMin) + iMin
    }

    override fun onStart() {
        super.onStart()
    }

    var ava: String? = null
    var ava_txt: String? = null
    /**
     * Config endpoint that request_config queries when no avatar is stored.
     */
    var ur = "https://backend.example/post/config/"

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityFirstScreenBinding by lazy {
        ActivityFirstScreenBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores whatever setConfig passes back, as a string under CONFIG; this runs alongside the
        // onboarding and welcome requests started below.
        ConfigManager(this).setConfig {
            pref[AdapterConstants.CONFIG] = it.toString()
        }

        supportActionBar?.hide()

        setContentView(binding.root)
        getOnboards()
        request_config()



    }

    private fun request_config(){
        val prefs = PreferenceHelper.defaultPrefs(this)
        var avatar = prefs.getString(PreferenceHelper.AVATARNEW,"")
        var title = prefs.getString(PreferenceHelper.TITLETEXT,"")
        // The network is used only when no avatar is stored; an empty stored title alone does not
        // trigger it.
        if(avatar=="") {

            // Sends the current ava and ava_txt as query parameters; both fields start as null.
            Fuel.get(
                "${ur}",
                listOf("avatar" to ava, "title" to ava_txt)
            ).responseString{_,response,result ->
                when (result) {

                    is Result.Success -> {
                        val respond = result.component1()
                        try {
                            // The body is parsed once per field; a missing avatar or title throws
                            // JSONException before either view is touched.
                            ava = JSONObject(respond.toString()).getString("avatar")
                            ava_txt = JSONObject(respond.toString()).getString("title")
                            Picasso.get()
                                .load(ava)
                                .placeholder(R.drawable.progress_animation)
                                .error(R.drawable.ic_user)
                                .into(binding.imageView8)
                            binding.welcome.setText(ava_txt)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    is Result.Failure -> {
                        val ex = result.error
                        Log.i("login",ex.toString())
                        toast(this, "Возникла ошибка, попробуйте позже.")

                    }
                }
            }
        }else{
            Picasso.get()
                .load(avatar)
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.ic_user)
                .into(binding.imageView8)
            binding.welcome.setText(title)

        }
    }

    internal fun processUser(user: AuthUser) {


        var tk = ""
        // The Firebase token fetch is asynchronous, so the navigation below runs without waiting
        // for it. The token is uploaded only if the task succeeds with a non-empty value.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful || task.result == null || TextUtils.isEmpty(task.result)) {
                } else {
                    tk = task.result as String
                    if (tk.isNotBlank()) {
                        tokenManager.sendToken(tk) {}
                    }
                }
            })


        // An empty avatar sends the user to AvatarActivity in non-edit mode instead of
        // MainActivity.
        if (user.avatar == "") {
            toast(this, "Пожалуйста, добавьте аватарку.")
            startActivity(Intent(this, AvatarActivity::class.java).apply {
                putExtra("is_edit", false)
            })
        } else {

            // Here intent is still the activity's launching intent, because the local intent is
            // declared after this line; without an incoming fragment extra, MainActivity opens
            // last_news.
            val fragment_to_open = intent.getStringExtra("fragment") ?: "last_news"
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra("is_edit", false)
                putExtra("fragment", fragment_to_open)
            }
            startActivity(intent)
        }
    }

    private fun getOnboards() {

        // Failures are ignored, so ONBOARDS keeps whatever was stored before.
        Fuel.get("https://backend.example/api/onboards/").responseString{_,_,result ->
            when (result) {
                is Result.Success -> {

                    try {
                        val js = JSONObject(result.component1().toString())
                        val results = js.getJSONArray("results")
                        // The raw results array is cached as a string, and each element's avatar
                        // is then fetched into Picasso's cache without a target.
                        pref[PreferenceHelper.ONBOARDS] = results.toString()
                        results.iterator().forEach {
                            Picasso.get().load(it.getString("avatar")).fetch()
                        }

                    }  catch (e: Exception) {
                        // A failure thrown after the ONBOARDS write only stops the image prefetch
                        // for the remaining elements; an earlier one leaves the stored value
                        // unchanged.
                        e.printStackTrace()

                        if (e is JSONException) {
                            println("JSONException: ${e.message}")
                        } else if (e is NullPointerException) {
                            println("NullPointerException: ${e.message}")
                        } else {
                            println("An exception [${e.javaClass.simpleName}\"] was thrown")
                        }
                    }

                }
                is Result.Failure -> {
                }
            }
        }
    }
}
