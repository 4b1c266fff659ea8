/*
 * Second login step: it reads the user JSON passed in the intent and lets the user type a numeric
 * code through an input mask. It then posts the user id and code to the SMS check endpoint. The
 * mask listener keeps code_value current; the sign-in button reads it, and check_code sends it.
 * While a request runs, started and the progress view are switched on, and every response path
 * switches them back off, except a successful login, which leaves this screen. On success the user
 * id, raw user JSON and token are saved to preferences, and the app moves to the intro or the
 * avatar screen depending on whether the user has an avatar.
 */
package com.quasatro.moyprof.moyprof.intro

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.AnalyticsApplication
import com.quasatro.moyprof.moyprof.databinding.ActivityLoginSecondBinding
import com.quasatro.moyprof.moyprof.managers.ConfigManager
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.utils.BaseActivity
import com.quasatro.moyprof.moyprof.utils.WithoutAuthActivity
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper
import unnamed.set

class LoginActivitySecond : WithoutAuthActivity() {
    var ava: String? = null
    var ava_txt: String? = null
    private var from_register = false
    // UI references.
    private val binding: ActivityLoginSecondBinding by lazy {
        ActivityLoginSecondBinding.inflate(layoutInflater)
    }
    var code_value: String = ""
    var token: String = ""

    var started: Boolean = false
    private var inProgress = false
    lateinit var user: JSONObject

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(binding.root)
        // Missing extra defaults to false.
        from_register = intent.getBooleanExtra("from_register", false)
        val userStr = intent.getStringExtra("user")
        // The "user" extra must be a JSON object string with an integer "id", which check_code
        // reads when it builds the request.
        user = JSONObject(userStr)
        // Falls back to an empty string when no token is stored; check_code later overwrites this
        // preference with the server's token.
        token = pref!!.getString(PreferenceHelper.USER_TOKEN, "")!!

        val formattedEditText = binding.codeEdit
        // create listener
        val listener = MaskedTextChangedListener(
            format = "[09999999]",
            field = formattedEditText,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String
                ) {
                    // code_value holds the extracted digits only while the mask is filled, so an
                    // incomplete entry leaves it empty and the button refuses to submit.
                    if (maskFilled) { // code is complete
                        code_value = extractedValue
                        if (!started) {
                            Log.i("login", "!")
                        }
                    } else { // code is incomplete
                        code_value = ""
                    }
                }
            }
        )
        // add listener as a text watcher and as focus change listener to edit text
        formattedEditText.addTextChangedListener(listener)
        formattedEditText.onFocusChangeListener = listener
        // The hint shows the mask's own placeholder so the expected length is visible.
        binding.codeEdit.hint = listener.placeholder()

        binding.signInButton.setOnClickListener {
            // An empty code_value means the mask is not filled; the field gets an error and focus
            // instead of a request being sent.
            if (code_value != "") {
                check_code()
            } else {
                binding.codeEdit.setError("Введите номер билета.", null)
                binding.codeEdit.requestFocus()
            }
        }
        binding.goregisterButton.setOnClickListener {
            startActivity(Intent(this@LoginActivitySecond, RegisterActivity::class.java))
        }
        binding.techSupportButton.setOnClickListener {
            (getApplication() as AnalyticsApplication).onClickPhone(this, "89000000000")
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Posts user_id and code, then parses the reply as JSON; all failures keep the user on this
     * screen with the form visible again.
     */
    private fun check_code() {
        hideKeyboard()
        started = true
        showProgress(true)
        Fuel.post("https://api.example/api-auth/check/sms/", listOf(
            "user_id" to user.getInt("id"),
            "code" to code_value
        )).responseString { request, response, result ->
            when (result) {
                is Result.Failure -> {
                    Log.i("login", result.error.toString())
                    toast(this, "Возникла ошибка, попробуйте позже.")
                    showProgress(false)
                    started = false
                }
                is Result.Success -> {
                    // component1 of a Success is the response body string.
                    val v = result.component1().toString()
                    try {
                        val j = JSONObject(v)
                        // Only a "result" equal to "success" counts as a login; any other value
                        // takes the rejection branch.
                        if (j.getString("result") == "success") {
                            val user = j.getJSONObject("user")
                            val token = j.getString("token")

                            // Saves id, raw user JSON and the new token, replacing the token read
                            // in onCreate.
                            val authUser = AuthUser.fromJson(user, token)
                            set(pref, PreferenceHelper.USER_KEY, authUser.id); set(pref, PreferenceHelper.USER_USER, user.toString()); set(pref, PreferenceHelper.USER_TOKEN, token)
                            // if there is avatar go on to the intro, else - add avatar
                            if (authUser.avatar != "" && authUser.avatar != "null") {
                                startActivity(Intent(this, IntroActivityNew::class.java))
                            } else {
                                // redirect to avatar upload to continue auth process
                                val intent = Intent(this, AvatarActivity::class.java)
                                // CLEAR_TASK together with NEW_TASK empties the back stack, so
                                // Back cannot return to the login screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.putExtra(
                                    "fragment",
                                    this.intent.getStringExtra("fragment") ?: "last_news"
                                )
                                intent.putExtra("startonboards", true)
                                startActivity(intent)
                            }
                            // A non-null "text" from the server replaces the default success
                            // toast; the config load runs only on the default branch.
                            if (!j.isNull("text")) {
                                val text = j.getString("text")
                                toast(this, text)
                            } else {
                                toast(this, "Вы успешно авторизовались.")
                                ConfigManager(this as BaseActivity).setConfig {
                                }

                            }
                        } else {
                            showProgress(false)
                            // Prefers "text"; otherwise shows the first entry of errors.__all__,
                            // and any other shape throws and is caught below.
                            if (j.has("text")) toast(this, j.getString("text"))
                            else if (j.has("errors")) {
                                if (j.has("errors")) toast(this, j.getJSONObject("errors").getJSONArray("__all__").getString(0))
                            }
                            // Clears the field and the stored code so the user must type the code
                            // again.
                            binding.codeEdit.setText("")
                            code_value = ""
                        }
                        started = false
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        // The type only changes the printed line; every exception ends with the
                        // same toast and reset.
                        when (ex) {
                            is JSONException -> {
                                println("JSONException: ${ex.message}")
                            }
                            is NullPointerException -> {
                                println("NullPointerException: ${ex.message}")
                            }
                            else -> {
                                println("An exception [${ex.javaClass.simpleName}\"] was thrown")
                            }
                        }
                        toast(this, "Возникла ошибка, попробуйте позже.")
                        showProgress(false)
                        started = false
                    }
                }
            }
        }
    }

    /**
     * Sends the saved token with no_avatar=1; a failure is only logged and success does nothing.
     */
    private fun sendNoAvatar() {
        Fuel.post("https://api.example/post/avatar/", listOf("token" to token, "no_avatar" to "1")).responseString { request, response, result ->
            when (result) {
                is Result.Failure -> {
                    Log.i("login", result.error.toString())
                }
                is Result.Success -> {
                }
            }
        }
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    private fun showProgress(show: Boolean) {
        // inProgress mirrors the view state; the form and the progress indicator are always
        // toggled opposite each other.
        if (show) {
            inProgress = true
            binding.loginForm.hide()
            binding.loginProgress.show()
        } else {
            inProgress = false
            binding.loginForm.show()
            binding.loginProgress.hide()
        }
    }

    companion object
}
