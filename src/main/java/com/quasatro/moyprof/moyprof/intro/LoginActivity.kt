/*
 * Signs a user in by phone number and SMS. A masked input sets phone_value only when the number is
 * fully entered. The sign-in button then either flags the empty field or shows a terms dialog.
 * Accepting the terms hides the keyboard, shows the progress view and posts the phone number to
 * the SMS endpoint. A reply whose result is "success" opens LoginActivitySecond with the user
 * JSON. Any other reply, a parse error or a network failure puts the form back, with a toast
 * except on a parse error. Other buttons open RegisterActivity or start a support call.
 */
package com.quasatro.moyprof.moyprof.intro

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.AnalyticsApplication
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.databinding.ActivityLoginBinding
import com.quasatro.moyprof.moyprof.utils.WithoutAuthActivity
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.json.JSONException
import org.json.JSONObject

/**
 * A login screen that offers login via phone number and SMS.
 */
class LoginActivity : WithoutAuthActivity() {

    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    var ava: String? = null
    var ava_txt: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(binding.root)

        // The mask formats input as it is typed and reports whether every placeholder position is
        // filled.
        val listener = MaskedTextChangedListener(
            "+7 [000] [000]-[00]-[00]",
            binding.phoneEdit,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String

                ) {
                    // extractedValue excludes the mask's fixed characters; partial input resets
                    // phone_value to null so that sign-in refuses it.
                    if (maskFilled) {
                        phone_value = extractedValue
                    } else {
                        phone_value = null
                    }
                }
            })
        startFuelCompany {  }
        // The same listener must be registered both as a text watcher and as a focus listener so
        // that it can format the field and react to focus.
        binding.phoneEdit.addTextChangedListener(listener)
        binding.phoneEdit.onFocusChangeListener = listener
        binding.phoneEdit.hint = listener.placeholder()

        binding.signInButton.setOnClickListener {

            // A null value means the mask is not completely filled.
            if (phone_value == null) {
                binding.phoneEdit.requestFocus()
                binding.phoneEdit.setError("Пожалуйста введите Ваш номер телефона.", null)


            } else {
                // The terms must be accepted before any request is sent; choosing the negative
                // button only closes the dialog.
                val builder = AlertDialog.Builder(this)

                builder.setTitle("Правила использования")
                builder.setMessage(Html.fromHtml(getString(R.string.terms_use)))
                builder.setPositiveButton("Принять") { _, _ ->
                    hideKeyboard()
                    // The form is hidden while the request runs; each failure branch below
                    // restores it.
                    showProgress(true)
                    request_sms()
                }
                builder.setNegativeButton("Отказаться") { _, _ ->
                    // hide the dialog
                }
                builder.setOnDismissListener {
                }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }
        binding.buttonTrable.setOnClickListener {
            hideKeyboard()
            (this.application as AnalyticsApplication).onClickPhone(this,"80000000000")
        }
        binding.goregisterButton.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
            hideKeyboard()
         }

        val textViewTerms = binding.textViewTerms
        // The single-argument fromHtml result stays in place on older API levels.
        val fromHtml = Html.fromHtml("Нажимая кнопку 'Авторизоваться' вы соглашаетесь с <a href=\"terms-activity://terms_activity?tagtitle=57&tagid=67\">условиями предоставления персональной информации</a>")
        textViewTerms.text = fromHtml

        // On API 24 and later the text is replaced with the compact-mode parse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewTerms.text = Html.fromHtml(
                "Нажимая кнопку 'Авторизоваться' вы соглашаетесь с <a href=\"terms-activity://terms_activity?tagtitle=57&tagid=67\">условиями предоставления персональной информации</a>",
                Html.FROM_HTML_MODE_COMPACT
            )
        }
        // Without LinkMovementMethod the anchor in the text would not respond to taps.
        textViewTerms.movementMethod = LinkMovementMethod.getInstance()

    }
    /**
     * Set only by the mask listener; null until all digits are entered.
     */
    var phone_value: String? = null

    companion object {

    }

    /**
     * Sends the phone number as a form parameter and handles the reply in the responseString
     * callback.
     */
    private fun request_sms() {
        Fuel.post("https://union-app.example/api-auth/auth/sms/", listOf("phone" to phone_value))
            .responseString { request, response, result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.value
                        // component1 returns the same success value as result.value, the response
                        // body as a string.
                        val json = result.component1().toString()
                        Log.i("login", "" + json)
                        try {
                            val jsonObj = JSONObject(json)
                            // A missing "result", "text" or "user" key makes the org.json getters
                            // throw JSONException, which the catch below handles by restoring the
                            // form without a toast.
                            if (jsonObj.getString("result") == "success") {
                                val intent = Intent(this, LoginActivitySecond::class.java)
                                intent.putExtra("user", jsonObj.getJSONObject("user").toString())
                                // On success the progress view stays shown while the next screen
                                // opens.
                                startActivity(intent)
                                toast(this, "Номер найден")
                            } else {
                                toast(this, jsonObj.getString("text"))
                                showProgress(false)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            showProgress(false)
                        }
                    }
                    is Result.Failure -> {
                        // Failure covers network errors and error HTTP responses; the user gets a
                        // generic retry message.
                        Log.i("login", "" + result.error)
                        toast(this, "Возникла ошибка, попробуйте позже.")
                        showProgress(false)
                    }
                }
            }

    }


    private var inProgress: Boolean = false
    /**
     * Switches between the login form and the progress indicator so that exactly one of them is
     * visible.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            inProgress = true

            hide(binding.loginForm)
            show(binding.loginProgress)
        } else {
            inProgress = false

            show(binding.loginForm)
            hide(binding.loginProgress)

        }
    }
}
