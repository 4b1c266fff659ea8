/*
 * Shows the authenticated user's union contact list in a RecyclerView under a custom action bar
 * that carries a title and the organization logo. onCreate builds the bar, sets the content view,
 * loads the stored user, then attaches the adapter and calls getUsers. getUsers sends the token
 * with a GET request and hands the parsed JSON object to a callback. The callback turns each
 * "results" entry into a Personal and gives the batch to the adapter.
 */
package com.quasatro.moyprof.moyprof

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kittinunf.fuel.Fuel
import com.quasatro.moyprof.moyprof.adapters.ContactAdapter
import com.quasatro.moyprof.moyprof.databinding.ActivityUsersBinding
import com.quasatro.moyprof.moyprof.models.Personal
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.toast
import com.github.kittinunf.result.Result
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the adapter's listener, so the adapter created with this activity reports clicked
 * Personal items here.
 */
class ContactListAktivActivity: NeedAuthActivity(), ContactAdapter.onUserListener
{
    // Inflated on first access, which happens at setContentView in onCreate.
    private val binding: ActivityUsersBinding by lazy {
        ActivityUsersBinding.inflate(layoutInflater)
    }
    // Lazy, so later calls to addUsers all go to the one adapter attached to the RecyclerView.
    val adapterUser by lazy {
        ContactAdapter(this)
    }
    var next: String? = null
    override fun onUserClicked(item: Personal) {
    }

    // Sends the token as a request parameter. A failed request only shows a toast and never calls
    // func. A successful body is parsed and passed to func.
    fun getUsers(func: (JSONObject)->Unit){
        Fuel.get("/api/prof-load/", listOf("token" to this!!.getToken())).responseString {
                _, response, result ->
            Log.i("gogologin",response.toString())
            when (result) {
                is Result.Failure -> {
                    toast("Возникла ошибка, попробуйте позже.")

                }
                is Result.Success -> {

                    // component1 is the success value of the Result, the response body as a
                    // string.
                    val data1 = result.component1().toString()
                    Log.i("gogo ilolollogin",data1)

                    // A body that isn't JSON, and errors thrown by the caller's handler, such as a
                    // missing "results" key or a non-object entry, are printed and dropped, and the
                    // list keeps whatever it held.
                    try {
                        val jsonObject  = JSONObject(data1)
                        func(jsonObject)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            is JSONException -> {
                                println("JSONException: ${e.message}")
                            }
                            is NullPointerException -> {
                                println("NullPointerException: ${e.message}")
                            }
                            else -> {
                                println("An exception [${e.javaClass.simpleName}\"] was thrown")
                            }


                        }

                    }
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true);
        this.supportActionBar?.setDisplayShowHomeEnabled(true);
        val actionbar = supportActionBar
        actionbar?.setDisplayShowCustomEnabled(true);
        actionbar?.setDisplayShowTitleEnabled(false);
        val inflater = layoutInflater;
        val v = inflater.inflate(R.layout.my_toolbar_contact_aktiv, null);
        actionbar?.setCustomView(v);
        // setCustomView places v inside the action bar's Toolbar, so the cast gives access to its
        // insets. Zeroing them lets the custom view start at the edge, with 10 px after the
        // navigation icon.
        val parent = v.parent as Toolbar
        parent.setContentInsetsAbsolute(0, 0)
        parent.setContentInsetStartWithNavigation(10)
        v.findViewById<TextView>(R.id.title).text = "Контакты профактив"
        setContentView(binding.root)
        applySystemWindowInsets(findViewById<View>(R.id.main), 100)
        // Must run before user is read on the next line; a missing user or organization leaves the
        // logo source null.
        setUser(getAuthUser())
        val organization = user?.organization
        val avatar: ImageView = v.findViewById(R.id.logo)
        Picasso.get().load(organization?.avatar).placeholder(R.drawable.progress_animation).resize(100, 100).centerInside().into(avatar)


        // The adapter is attached before the request starts, so rows appear as soon as addUsers is
        // called.
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapterUser
        // Builds the whole batch before one addUsers call; an empty "results" array adds nothing.
        getUsers {
            val list = ArrayList<Personal>();
            for ( obj in it.getJSONArray("results")){
                val user = Personal(obj)


                list.add(user)
            }
            adapterUser.addUsers(list)
        }
        window.decorView.systemUiVisibility = 8192;
        window.statusBarColor = Color.WHITE;
    }

    // Makes the action bar's up arrow act like the back button.
    override fun onSupportNavigateUp(): Boolean {

        onBackPressed()
        return true
    }
}
