/*
 * Screen that lists contacts. It sets up a custom action bar showing the organization logo and
 * attaches ContactAdapter to a RecyclerView. It then requests the personal list from the server
 * with the auth token. The response passes through getUsers, then the callback passed to it in
 * onCreate, which wraps each entry in "results" as a Personal and hands the batch to
 * adapterUser.addUsers. A failed request only shows a toast and leaves the list empty.
 */
package com.quasatro.moyprof.moyprof

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.adapters.ContactAdapter
import com.quasatro.moyprof.moyprof.databinding.ActivityUsersBinding
import com.quasatro.moyprof.moyprof.models.Personal
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.toast
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject

class ContactListActivity: NeedAuthActivity(), ContactAdapter.onUserListener {

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityUsersBinding.inflate(layoutInflater)
    }

    val adapterUser by lazy { ContactAdapter(this) }
    var next: String? = null


    /**
     * Sends a GET with the token as a query parameter. A network failure shows a toast, while a
     * success parses the body as a JSON object and passes it to func. Exceptions thrown inside
     * func are printed, not rethrown, so a malformed payload leaves the list as it was.
     */
    fun getUsers(func: (JSONObject) -> Unit) {

        var reqUrl = "/api/personal/"

        val param = listOf(
            "token" to getToken()
        )
        Fuel.get(reqUrl, param)
            .responseString { request, response, result ->
                when (result) {
                    is Result.Failure -> {
                        toast("Возникла ошибка, попробуйте позже.")

                    }
                    is Result.Success -> {

                        val data = result.get()
                        val obj = JSONObject(data.toString())
                        try {
                            func(obj)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Prints a short label for the exception type on top of the stack
                            // trace above.
                            println(
                                when (e) {
                                    is JSONException -> "JSONException: ${e.message}"
                                    is NullPointerException -> "NullPointerException: ${e.message}"
                                    else -> "An exception [${e.javaClass.simpleName}\"] was thrown"
                                }
                            )
                        }
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        var actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Inflated without a parent. Only after setCustomView is its parent the action bar's
        // Toolbar, which is why the cast below must come after that call.
        val mCustomView = layoutInflater.inflate(R.layout.my_toolbar_contact, null)

        supportActionBar?.setCustomView(mCustomView)
        val clp = mCustomView.parent as Toolbar
        // Zero insets let the custom view start at the toolbar edge, with a 10 px start inset kept
        // when the navigation arrow is shown.
        clp.setContentInsetsAbsolute(0, 0)
        clp.setContentInsetStartWithNavigation(10)
        setContentView(binding.root)
        val rootView = findViewById<View>(R.id.main)
        
        this.applySystemWindowInsets(rootView,100)

        this.setUser(this.getAuthUser())
        val user = this.getUser_2()

        // Null when there is no saved user or organization. Picasso then shows the placeholder
        // instead of loading.
        val Url = user?.organization?.avatar
        val fff = mCustomView.findViewById<ImageView>(R.id.logo)
        val pico = Picasso.get()

        // Scales the logo to fit within 100×100 px while keeping its aspect ratio.
        pico
            .load(Url)
            .placeholder(R.drawable.progress_animation)
            .resize(100, 100)
            .centerInside()
            .into(fff)


        val manager = LinearLayoutManager(this)

        // The adapter is attached before the request starts, so rows appear as soon as addUsers
        // runs.
        binding.apply {
            rv.layoutManager = manager
            rv.adapter = adapterUser


        }
        getUsers { obj ->
            val contacts = mutableListOf<Personal>()

            // A missing "results" key throws a JSONException, which getUsers catches and prints.
            obj.getJSONArray("results")
                .iterator<JSONObject>().forEach {
                    contacts.add(Personal(it))
            }
            adapterUser.addUsers(contacts)
        }

        // Dark status bar icons on a white bar keep them readable. The assignment also clears any
        // other UI visibility flags.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE
    }

    /**
     * The Up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onUserClicked(item: Personal) {

    }
}
