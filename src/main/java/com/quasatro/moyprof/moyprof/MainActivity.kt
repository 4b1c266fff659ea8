/*
 * Hosts the app's bottom-bar navigation, swapping the news, discount and comments fragments into
 * the workspace container and launching separate activities for adding news and the user profile.
 * It keeps the signed-in AuthUser current through AuthManager.goAction callbacks, which also
 * redraw the unread badges. refreshCounters polls every 5 seconds from onResume until onPause sets
 * stop. Each screen switch in goFragment reports its action name through goUserAction, which the
 * actions map keeps to one pending report per screen. onCreate also compares the installed version
 * with the remote config, opens a pushed comment stored in preferences, and asks for notification
 * permission.
 */
package com.quasatro.moyprof.moyprof

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.github.kittinunf.fuel.core.Request
import com.quasatro.moyprof.moyprof.chat.ChatActivity
import com.quasatro.moyprof.moyprof.chat.ChatListFragment
import com.quasatro.moyprof.moyprof.databinding.ActivityMainBinding
import com.quasatro.moyprof.moyprof.fragments.CommentsFragment
import com.quasatro.moyprof.moyprof.fragments.DiscountFragment
import com.quasatro.moyprof.moyprof.fragments.MainDiscountFragment
import com.quasatro.moyprof.moyprof.fragments.MainNewsFragment
import com.quasatro.moyprof.moyprof.fragments.NewsWithCategoryFragment
import com.quasatro.moyprof.moyprof.managers.AuthManager
import com.quasatro.moyprof.moyprof.managers.ConfigManager
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.Discount
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.asAppConfig
import com.quasatro.moyprof.moyprof.utils.delay
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.show
import me.ibrahimsn.lib.BottomBarItem
import unnamed.PreferenceHelper
import java.io.Serializable

/**
 * Acts as DiscountFragment's listener and also overrides chat and news callbacks inherited from
 * NeedAuthActivity.
 */
class MainActivity : NeedAuthActivity(), DiscountFragment.OnListFragmentInteractionListener {
    /**
     * Inflated on first access; onCreate must call setContentView(binding.root) before any badge
     * or bottom-bar access.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Holds the Request returned by the latest refreshCounters call.
     */
    private var ctr_request: Request? = null
    /**
     * Once true, a polling response stops scheduling the next refresh; set in onPause.
     */
    var stop = false
    /**
     * Blocks overlapping polls; cleared when a response arrives, in onPause, and by the initial
     * auth callback in onCreate.
     */
    private var inProgress = false
    /**
     * Name last passed to goFragment; saved in onSaveInstanceState and restored in onCreate so a
     * recreated activity reopens the same screen.
     */
    var current_fragment: String = "last_news"
    /**
     * Push data read from preferences in onCreate; a non-empty mess_id opens that news item at the
     * comment.
     */
    var news: String = ""
    var mess: String = ""
    var mess_id : String = ""

    /**
     * Per-screen flag for goUserAction: true while a report for that action is pending, so
     * repeated taps send no duplicate; reset to false in the callback.
     */
    val actions = mutableMapOf(
        "last_news" to false,
        "last_chat" to false,
        "last_discount" to false,
        "last_comments" to false
    )

    val authManager: AuthManager by lazy {
        AuthManager(this)
    }

    override fun setChatTitle(chatTitle: String) {
        title = chatTitle
    }

    /**
     * ChatActivity receives the chat id under "chatId" and the title under "chatT".
     */
    override fun openChat(chat_id: Int, chatTitle: String) {
        val intent = Intent(this, ChatActivity::class.java).apply {
            putExtra("chatId", chat_id)
            putExtra("chatT", chatTitle)
        }
        startActivity(intent)
    }

    override fun goToNews() {
        goFragment("last_news")
    }

    /**
     * Up navigation is handled exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onListFragmentInteraction(title: String) {
        setTitle(title)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("current_fragment",current_fragment)
    }
    /**
     * The order matters: content view before findViewById and insets, and the saved state is
     * restored before the first goFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        sendScreen("Main")

        setContentView(binding.root)

        val view = findViewById<View>(R.id.main)

        applySystemWindowInsets(view)

        // set user
        val getUsr = getAuthUser()
        setUser(getUsr)

        // Each read defaults to "", so the !! holds for a missing key.
        news = pref.getString(PreferenceHelper.PUSHNEWS, "")!!
        mess = pref.getString(PreferenceHelper.PUSHMESSG, "")!!
        mess_id = pref.getString(PreferenceHelper.PUSHMESSGID, "")!!
        val stringExtra: String? = intent.getStringExtra("fragment")

        // With no stored user, a call without an action fetches one and builds the AuthUser from
        // the "user" object and "token".
        if (user == null) {
            authManager.goAction(null) { json ->
                val user = json.getJSONObject("user")
                val token = json.getString("token")
                setUser(AuthUser.fromJson(user, token))
                inProgress = false
            }
        }

        if (savedInstanceState != null) {
            current_fragment = savedInstanceState.getString("current_fragment")!!
        }

        // A "fragment" extra on the launching intent wins over the saved or default screen.
        goFragment(stringExtra ?: current_fragment, false)

        // Indices 0, 1 and 3 swap workspace fragments; 2 opens AddNewsActivity and 4 opens
        // UserActivity for the current user's id in edit mode.
        binding.bottomBar.setOnItemSelected {
            when (it) {
                0 -> {
                    goFragment("last_news")
                }

                1 -> {
                    goFragment("last_discount")

                }

                2 -> {
                    val intent =
                        Intent(this, AddNewsActivity::class.java)
                    startActivity(intent)

                }

                3 -> {
                    goFragment("last_comments")
                }

                4 -> {
                    val intent =
                        Intent(
                            this,
                            UserActivity::class.java
                        ).apply {
                            putExtra("mItem", this@MainActivity.user?.id as Serializable?)
                            putExtra("is_edit", true)
                        }
                    startActivity(intent)
                }
            }
        }

        var decorView = window.decorView
        // Assigning replaces every other system UI flag on the decor view with just the light
        // status bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Stays "" if the package lookup fails, which skips the update check below.
        var version = ""
        try {
            val pInfo = this.packageManager.getPackageInfo(packageName, 0)
            version = pInfo.versionName
            val verStr = "Version Name : " + pInfo.versionName + "\n" + " Version Code : " + pInfo.versionCode
            Log.d("MyApp", verStr)
        } catch (e: PackageManager.NameNotFoundException) {
            //исключение– если указано неверное имя пакета
        }

        if (version != "") {
            ConfigManager(this).getConfig { it1 ->
                    val config = it1.asAppConfig()

                    try {
                        // Dots are stripped and the rest parsed, e.g. "1.4.2" becomes 142; a
                        // config build of 150 then shows the dialog. A non-numeric name throws and
                        // is swallowed, so no dialog appears.
                        val buildtoInt: Int = Integer.parseInt(version.replace(".",""))
                        if (config.get_build() > buildtoInt) {

                            val builder = AlertDialog.Builder(this)
                            builder.setTitle("Вышла новая версия приложения!")
                            val listener =
                                DialogInterface.OnClickListener { _, which ->
                                    when (which) {
                                        AlertDialog.BUTTON_POSITIVE -> {
                                            val appPackageName = packageName
                                            // Tries the store app's market: URI first; if no
                                            // activity handles it, the web store page opens
                                            // instead.
                                            try {
                                                startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse("market://details?id=$appPackageName"),
                                                    ),
                                                )
                                            } catch (anfe: ActivityNotFoundException) {
                                                startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"),
                                                    ),
                                                )
                                            }
                                        }
                                        // Cancel only logs; the dialog closes without other
                                        // effect.
                                        AlertDialog.BUTTON_NEUTRAL -> Log.i("ALERT","Отмена")
                                    }
                                }

                            builder.setPositiveButton("Обновить сейчас", listener)
                            builder.setNeutralButton("Отмена", listener)
                            builder.create().show()
                        }
                    } catch (e : Exception) {

                    }

            }
        }

        invalidateOptionsMenu()
            // Both news and mess_id are parsed as Int here. The new Intent replaces the activity's
            // own intent property before NewsActivity starts.
            if (mess_id != "") {
                intent = Intent(this, NewsActivity::class.java)
                intent.putExtra("mItem",Integer.parseInt(news))
                intent.putExtra("to_comment",true)
                intent.putExtra("comment_id",Integer.parseInt(mess_id))
                startActivity(intent)
            }

        askNotificationPermission(this)
    }


    /**
     * Only on API 33 and above, and only when not yet granted, requests POST_NOTIFICATIONS with
     * request code 101. The rationale branch and the direct branch send the same request.
     */
    private fun askNotificationPermission(activity: MainActivity) {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    101
                )
            } else {
                // Directly ask for the permission
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    101
                )

            }
        }

    }

    /**
     * Each return to the foreground starts a polling chain.
     */
    override fun onResume() {
        super.onResume()
        refreshCounters()
    }

    /**
     * Each response updates the user and badges, then reschedules itself after 5 × 1000 = 5000 ms
     * unless stop is set. While a request is pending, further calls return at once.
     */
    fun refreshCounters() {
        if (inProgress) {
            return
        }

        inProgress = true

        ctr_request = authManager.goAction(null) {json ->
            val user = json.getJSONObject("user")
            val token = json.getString("token")
            setUser(AuthUser.fromJson(user, token))
            setCounters(this@MainActivity.user)
            inProgress = false
            if (!stop) {
                setTimeout(5*1000) {
                    refreshCounters()
                }
            }

        }
    }

    /**
     * Sends the screen's action name so the server can update its counters, then refreshes the
     * user and badges from the reply.
     */
    private fun goUserAction(action: String) {
        if (actions[action] == true) {
            return
        }
        actions[action] = true
        Log.i("gogolop1", action)
        authManager.goAction(action) {json ->
            Log.i("gogolop", json.toString())
            val user = json.getJSONObject("user")
            val token = json.getString("token")
            setUser(AuthUser.fromJson(user, token))
            setCounters(this@MainActivity.user)
            actions.put(action, false)
        }
    }

    /**
     * All three badges are hidden and then repositioned. Each is shown again only if its value's
     * string form is not "0"; e.g. new_news = 3 shows "3" on the news badge.
     */
    private fun setCounters(user: AuthUser?) {
        binding.newsCount.hide()
        binding.discountCount.hide()
        binding.messageCount.hide()

        // Places each badge 30 px right of its tab's centre; tabs 0, 1 and 3 are news, discount
        // and comments, matching the click handler.
        binding.newsCount.translationX = menItem(this,0).rect.centerX() + 30f
        binding.discountCount.translationX = menItem(this,1).rect.centerX() + 30f
        binding.messageCount.translationX = menItem(this,3).rect.centerX() + 30f

        if (user?.new_news.toString() != "0") {
            binding.newsCount.show()
            binding.newsCount.text = user?.new_news.toString()
        }
        if (user?.new_comments.toString() != "0") {
            binding.messageCount.show()
            binding.messageCount.text = user?.new_comments.toString()
        }
        if (user?.new_discount.toString() != "0") {
            binding.discountCount.show()
            binding.discountCount.text = user?.new_discount.toString()
        }
    }

    /**
     * Fetches a bottom-bar item by position through the bar's get_item.
     */
    private fun menItem(activity: MainActivity, index: Int): BottomBarItem {
        return activity.binding.bottomBar.get_item(index)
    }

    /**
     * Records the name, replaces the workspace fragment and reports the action. An unknown name
     * only changes current_fragment, with no transaction or report.
     */
    fun goFragment(fragment_name: String, with_back: Boolean = true, ot :Int = 0) {

        current_fragment = fragment_name

        when(fragment_name) {

            "last_comments" -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.workspace, CommentsFragment())
                    .commit()
                goUserAction(fragment_name)
            }
            "last_discount" -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.workspace, MainDiscountFragment())
                    .commit()
                goUserAction(fragment_name)
            }
            "last_news" -> {
                // The "main_news" tag lets the delayed block find this fragment again.
                supportFragmentManager.beginTransaction()
                    .setBreadCrumbTitle("news")
                    .replace(R.id.workspace, MainNewsFragment(), "main_news")
                    .commit()
                if (ot != 0) {
                    // wait for the news fragment to be attached, then switch to the category page
                    delay(1200) {
                        val nus = supportFragmentManager.findFragmentByTag("main_news")
                        // Casts the tagged fragment and moves its pager to page 1; the child
                        // fragment at index 1 is then taken as the category list.
                        val hu  = nus as MainNewsFragment
                        hu.pager!!.setCurrentItem(1)
                        val i = hu.childFragmentManager.fragments[1] as NewsWithCategoryFragment
                        Log.i("gogohim", "hu $hu i $i")
                        // Each listed ot code loads its own query into the category page. Any
                        // other non-zero value switches the page without reloading it.
                        when (ot) {
                            6666662 -> {
                                i.updateNewsPage("https://union-portal.example/api/news/?is_travma=1&category=1")
                            }
                            6666663 -> {
                                i.updateNewsPage("https://union-portal.example/api/news/?is_travma=0&category=1")
                            }
                            6666664 -> {
                                i.updateNewsPage("https://union-portal.example/api/news/?is_critical=1")
                            }

                        }
                    }
                }

                goUserAction("last_news")
            }
            "last_chat" -> {
                // A positive chat_current opens that chat directly, titled with chat_room;
                // otherwise the chat list fills the workspace.
                if (user?.chat_current != null && user?.chat_current!! > 0) {
                    this@MainActivity.openChat(user?.chat_current!!, user?.chat_room!!)
                } else {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.workspace, ChatListFragment())
                        .commit()
                }
                goUserAction(fragment_name)
            }

        }

    }



    override fun onDiscountClock(mItem: Discount) {

    }

    /**
     * Setting stop keeps a pending poll from rescheduling. Clearing inProgress lets the next
     * refreshCounters start a new request at once.
     */
    override fun onPause() {
        stop = true
        inProgress = false
        super.onPause()
    }
}
