/*
 * Runs the sign-up screen: the user types a masked phone number, picks an organization from a list
 * fetched at startup and filtered as they type, enters names and a username, then accepts a terms
 * dialog to submit. The fetched organizations live in a map and a list that are local to onCreate.
 * The text watcher rebuilds that list from the map, and the RecyclerView adapter reads the same
 * list, so both must refer to the same objects. Picking an item stores its key and title in
 * organization_value and organization_text, which attemptLogin checks before register posts the
 * form and places any server error messages under their fields.
 */
package com.quasatro.moyprof.moyprof.intro

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.AnalyticsApplication
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.databinding.ActivityChatBinding
import com.quasatro.moyprof.moyprof.databinding.ActivityRegisterBinding
import com.quasatro.moyprof.moyprof.databinding.RegistrationRvItemBinding
import com.quasatro.moyprof.moyprof.models.Organization
import com.quasatro.moyprof.moyprof.utils.WithoutAuthActivity
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.json.JSONException
import org.json.JSONObject

class RegisterActivity : WithoutAuthActivity() {

    companion object

    /**
     * Set and cleared only by showProgress. While it is true, attemptLogin returns at once, so a
     * second tap on Accept cannot post a second request.
     */
    private var inProgress = false
    internal val activityRegisterBinding: ActivityRegisterBinding by lazy {
        ActivityRegisterBinding.inflate(layoutInflater)
    }
    private val activityChatBinding: ActivityChatBinding by lazy {
        ActivityChatBinding.inflate(layoutInflater)
    }
    private val registrationRvItemBinding: RegistrationRvItemBinding by lazy {
        RegistrationRvItemBinding.inflate(layoutInflater)
    }
    /**
     * Holds the extracted phone value only while the mask is completely filled, and the empty
     * string otherwise, so a partly typed number fails the required-field check in attemptLogin.
     */
    var phone_value: String = ""
    var ava: String? = null
    /**
     * Key of the chosen organization. 0 means nothing is chosen, which attemptLogin rejects, and
     * it is reset to 0 whenever the organization field gains focus.
     */
    var organization_value = 0
    /**
     * Title of the chosen organization. It is written back into the field when the field loses
     * focus, so the box shows the choice rather than the search text.
     */
    var organization_text = ""
    /**
     * Assigned from the binding in onCreate before updateData runs, because the fetch callback
     * sets its layout manager and adapter.
     */
    lateinit var rv_registration: RecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        setContentView(activityRegisterBinding.root)


        // The mask listener calls this on each edit, passing whether the mask is complete and the
        // value with the fixed mask characters removed.
        val listener = object : MaskedTextChangedListener.ValueListener {

            override fun onTextChanged(maskFilled: Boolean,
                                       extractedValue: String,
                                       formattedValue: String,
                                       tailPlaceholder: String
            ) {
                when (maskFilled) {
                    true -> {
                        phone_value = extractedValue
                    }
                    else -> {
                        phone_value = ""
                    }
                }
            }
        }

        // Wraps the phone field in a mask with a fixed +7 prefix and ten digit slots. The listener
        // is registered as both text watcher and focus listener, and its placeholder becomes the
        // hint.
        val phoneFormatListener = MaskedTextChangedListener(
            "+7 [000] [000]-[00]-[00]",
            activityRegisterBinding.phone,
            listener)
        rv_registration = activityRegisterBinding.rvRegistration
        activityRegisterBinding.phone.addTextChangedListener(phoneFormatListener)
        activityRegisterBinding.phone.onFocusChangeListener = phoneFormatListener
        activityRegisterBinding.phone.hint = phoneFormatListener.placeholder()

        // Registration is sent only after the terms dialog is accepted. Refusing or dismissing the
        // dialog does nothing and leaves the form as it was.
        activityRegisterBinding.registerButton.setOnClickListener {

            val builder = AlertDialog.Builder(this)
            builder.setTitle("Правила использования")
            builder.setMessage(Html.fromHtml(getString(R.string.terms_use)))

            builder.setPositiveButton("Принять") { dialogInterface, which ->

                attemptLogin()

            }
            builder.setNegativeButton("Отказаться"){ dialogInterface, which ->

            }
            builder.setOnDismissListener {

            }

            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }

        activityRegisterBinding.loginButton.setOnClickListener{
            hideKeyboard()
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }

        activityRegisterBinding.techSupportButton.setOnClickListener {
            hideKeyboard()
            (application as AnalyticsApplication).onClickPhone(this, "80000000000")

        }

        // Both collections are filled once from the fetched organizations. map is the full set the
        // filter searches, keyed by pk, and list is what the adapter currently shows. mutableMapOf
        // keeps insertion order, so filtered results stay in fetch order.
        val map = mutableMapOf<Int, String>()
        val list = arrayListOf<Pair<Int, String>>()
        // Fetches organizations through startFuelCompany and, in its callback, fills map and list
        // and installs an adapter that reads list directly. The adapter is attached only once the
        // data arrives, so nothing is shown before that.
        fun updateData(activity: RegisterActivity, map: MutableMap<Int, String>, list: MutableList<Pair<Int, String>>) {

            val commlist = ArrayList<Organization>()
            activity.startFuelCompany {
                commlist.clear()
                commlist.addAll(it)
                for(i in commlist){
                    // A repeated pk overwrites the title in map but still adds a second row to
                    // list, so the first filter pass can show fewer rows than the initial list.
                    map[i.pk] = i.title
                    list.add(Pair(i.pk, i.title))
                }
                activity.rv_registration.layoutManager = LinearLayoutManager(activity)
                activity.rv_registration.adapter = object : RecyclerView.Adapter<OrgItemHolder>() {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrgItemHolder {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.registration_rv_item, parent, false)
                        return activity.OrgItemHolder(view)
                    }
                    override fun getItemCount(): Int {
                        return list.size
                    }
                    override fun onBindViewHolder(holder: OrgItemHolder, position: Int) {
                        holder.regCompanyTitle.text = list[position].second
                        holder.regContainerItem.setOnClickListener {
                            // Read before the field is cleared: clearing it refills the filtered list.
                            val chosen = list[position]
                            // Clearing and then inserting at the cursor triggers the text watcher
                            // twice. The empty query matches every title, and the chosen title
                            // then narrows list down to the rows that contain it.
                            activity.activityRegisterBinding.organizationEdittext.setText("")
                            activity.activityRegisterBinding.organizationEdittext.text.insert(activity.activityRegisterBinding.organizationEdittext.selectionStart, chosen.second)
                            // Restores the rest of the form and hides the list, the reverse of
                            // what the focus listener does when the organization field gains
                            // focus.
                            activity.activityRegisterBinding.otherfields.show()
                            activity.activityRegisterBinding.textInfo.show()
                            activity.activityRegisterBinding.registerButton.show()
                            activity.activityRegisterBinding.loginButton.show()
                            activity.activityRegisterBinding.techSupportButton.show()
                            activity.activityRegisterBinding.rvRegistration.hide()
                            // These two fields are the only record of the choice; attemptLogin
                            // never reads the text in the box.
                            activity.organization_value = chosen.first
                            activity.organization_text = chosen.second
                        }
                    }
                }
            }

        }

        updateData(this, map, list)

        // Filters the organization list by the typed text
        activityRegisterBinding.organizationEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Rebuilds list from the full map on each keystroke, using a case-insensitive
            // substring match on the field's current text, then redraws. Example: with titles
            // School 5 and Gymnasium, typing sch keeps only School 5, and an empty field keeps
            // both.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val map1 = mutableMapOf<Int, String>()
                for (i in map) {
                    if (i.value.toLowerCase().contains(activityRegisterBinding.organizationEdittext.text.toString().toLowerCase())) {
                        map1[i.key] = i.value
                    }
                }
                list.clear()
                list.addAll(map1.toList())
                rv_registration.adapter?.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Gaining focus clears the field and the stored choice and swaps the form for the list.
        // Losing focus writes back organization_text, which is empty unless an item was picked in
        // between, and that write runs the filter again.
        activityRegisterBinding.organizationEdittext.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus){
                activityRegisterBinding.organizationEdittext.setText((organization_text))
            }else{
                activityRegisterBinding.organizationEdittext.setText("")
                activityRegisterBinding.orgHint.text = "Введите название"
                activityRegisterBinding.organizationEdittext.hint = ""
                activityRegisterBinding.otherfields.hide()
                activityRegisterBinding.textInfo.hide()
                activityRegisterBinding.registerButton.hide()
                activityRegisterBinding.loginButton.hide()
                activityRegisterBinding.techSupportButton.hide()
                activityRegisterBinding.rvRegistration.show()
                organization_value = 0
                organization_text = ""
            }
        }

        val tv_info = activityRegisterBinding.textInfo
        // The first assignment covers older API levels; from Android N the same text is parsed
        // again with the compact mode flag. The link uses a custom scheme, and LinkMovementMethod
        // makes it tappable.
        tv_info.text = Html.fromHtml("Нажатием на кнопку 'Зарегистрироваться' Вы подтверждаете свое согласие с положением <a href=\"terms-activity://terms_activity?tagtitle=57&tagid=67\">Пользовательского соглашения</a>")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tv_info.text = Html.fromHtml("Нажатием на кнопку 'Зарегистрироваться' Вы подтверждаете свое согласие с положением <a href=\"terms-activity://terms_activity?tagtitle=57&tagid=67\">Пользовательского соглашения</a>", Html.FROM_HTML_MODE_COMPACT)
        }
        tv_info.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Validates the form and calls register only when every field is set. Checks run in the order
     * phone, last name, first name, username, organization, and each failure overwrites focusView,
     * so focus lands on the last failing field. Example: with phone and first name empty, both
     * show errors and first name gets focus.
     */
    private fun attemptLogin(){
        if (inProgress) {
            return
        }
        // Errors from a previous attempt, including server messages set in register, are cleared
        // first so only current problems show.
        activityRegisterBinding.username.error = null
        activityRegisterBinding.firstName.error = null
        activityRegisterBinding.lastName.error = null
        activityRegisterBinding.phone.error = null
        activityRegisterBinding.organizationEdittext.error = null

        val musername = activityRegisterBinding.username.text.toString()
        val fname = activityRegisterBinding.firstName.text.toString()
        val lname = activityRegisterBinding.lastName.text.toString()
        val mphone = phone_value
        val organization = organization_value

        var cancel = false
        var focusView: View? = null

        if (TextUtils.isEmpty(mphone)) {
            activityRegisterBinding.phone.error = getString(R.string.error_field_required)
            focusView = activityRegisterBinding.phone
            cancel = true
        }

        if (TextUtils.isEmpty(lname)) {
            activityRegisterBinding.lastName.error = getString(R.string.error_field_required)
            focusView = activityRegisterBinding.lastName
            cancel = true
        }

        if (TextUtils.isEmpty(fname)) {
            activityRegisterBinding.firstName.error = getString(R.string.error_field_required)
            focusView = activityRegisterBinding.firstName
            cancel = true
        }

        if (TextUtils.isEmpty(musername)) {
            activityRegisterBinding.username.error = getString(R.string.error_field_required)
            focusView = activityRegisterBinding.username
            cancel = true
        }
        // 0 stands for no selection, as in organization_value.
        if (organization == 0) {
            activityRegisterBinding.organizationEdittext.error = getString(R.string.error_field_required)
            focusView = activityRegisterBinding.organizationEdittext
            cancel = true
        }
        if (cancel) {
            focusView?.requestFocus()
        } else {
            register(musername,fname,lname,mphone,organization)
        }
    }
    /**
     * Hides the form and sets inProgress before posting, then handles the reply in the Fuel
     * callback.
     */
    private fun register(musername:String, fname: String, lname: String, mphone: String, organization: Int){
        showProgress(true)
        hideKeyboard()
        val settings = "https://api.example/api-auth/register/sms/"
        // Sent as form parameters. The phone is the mask's extracted value without the fixed +7
        // prefix, and organization is the numeric key.
        val params = listOf(
            "username" to musername,
            "first_name" to fname,
            "last_name" to lname,
            "phone" to mphone,
            "organization" to organization
        )
        Fuel.post(settings, params).responseString{ request, response, result ->
                when (result) {
                    is Result.Failure -> {
                        // A network or HTTP failure restores the form so the user can try again.
                        toast(this, "Возникла ошибка, попробуйте позже.")
                        showProgress(false)
                    }
                    is Result.Success -> {
                        val r = result.component1().toString()
                        Log.i("login", r)
                        try {
                            val mainObject = JSONObject(r)
                            val res = mainObject.getString("result")
                            // On success the returned user object is passed on as a JSON string
                            // together with the from_register flag, and this screen does not
                            // restore its progress state.
                            if(res == "success"){
                                val intent = Intent(this, LoginActivitySecond::class.java)
                                val mUser = mainObject.getJSONObject("user").toString()
                                intent.putExtra("user", mUser)
                                intent.putExtra("from_register", true)
                                startActivity(intent)
                            }
                            else if(res == "error"){
                                showProgress(false)
                                val errors = mainObject.getJSONObject("errors")
                                val keylist = errors.keys()
                                for(keyitem in keylist){

                                    when (keyitem){

                                        "username" -> activityRegisterBinding.username.error = errors.getJSONArray(keyitem).getString(0)
                                        "first_name" -> activityRegisterBinding.firstName.error = errors.getJSONArray(keyitem).getString(0)
                                        "last_name" -> activityRegisterBinding.lastName.error = errors.getJSONArray(keyitem).getString(0)
                                        "organization" -> activityRegisterBinding.organizationEdittext.error = errors.getJSONArray(keyitem).getString(0)
                                        "phone" -> activityRegisterBinding.phone.error = errors.getJSONArray(keyitem).getString(0)
                                        "__all__" ->  activityRegisterBinding.username.error = errors.getJSONArray(keyitem).getString(0)

                                    }
                                }
                                activityRegisterBinding.username.requestFocus()
                            }
                        } catch (e: java.lang.Exception) {
                            // A reply that is not valid JSON, or lacks the expected keys, ends up
                            // here, where the exception is only printed.
                            e.printStackTrace()
                            when (e) {
                                is JSONException -> println("JSONException: ${e.message}")
                                is NullPointerException -> println("NullPointerException: ${e.message}")
                                else -> println("An exception [${e.javaClass.simpleName}\"] was thrown")
                            }
                        }

                    }
                }

        }
    }

    private fun isEmailValid(email: String): Boolean {
        return email.contains("@")
    }

    private fun isPasswordValid(password: String): Boolean {
        return password.length > 1
    }

    /**
     * Switches between the form and the progress indicator and keeps inProgress in step with what
     * is shown.
     */
    private fun showProgress(show:Boolean){
        if (show) {
            inProgress = true
            activityRegisterBinding.form.hide()
            activityRegisterBinding.loginProgress.show()
        } else {
            inProgress = false
            activityRegisterBinding.form.show()
            activityRegisterBinding.loginProgress.hide()
        }
    }

    /**
     * An inner class, so the adapter built in updateData can create it through the activity
     * reference. It looks up the title view and row container of registration_rv_item.
     */
    inner class OrgItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var regCompanyTitle: TextView
        var regContainerItem: ConstraintLayout

        init {
            regCompanyTitle = view.findViewById(R.id.reg_company_title)
            regContainerItem = view.findViewById((R.id.reg_container_item))
        }
    }

}
