/*
 * Gives every test a prepared environment and the steps to move through the app. Before each test,
 * BackendStub is started and reset and two providers are created. signIn writes a session into the
 * default preferences, launch builds an activity from an intent, started takes the activity starts
 * the app recorded, and waitFor runs the main looper until a condition holds. Robolectric only
 * records startActivity calls, so tests pair started with launch to go from one screen to the
 * next.
 */
package com.quasatro.moyprof.moyprof

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStub
import com.github.kittinunf.fuel.Fuel
import com.google.firebase.provider.FirebaseInitProvider
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.squareup.picasso.PicassoProvider
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.PreferenceHelper
import unnamed.set
import java.time.Duration

/** Base of the app's tests: the backend stand-in on this machine, the providers Android would start, and helpers. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * These are getters, so each access asks Robolectric again; prefs is the same file the app
     * reads through PreferenceHelper.defaultPrefs.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = PreferenceHelper.defaultPrefs(app)

    @Before
    fun startHost() {
        BackendStub.start()
        BackendStub.reset()
        // Created by hand before any launch, so the libraries these providers set up are ready
        // when activities first use them.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** Runs the main looper, moving its clock on by [clockStepMs] a turn, until [done] holds: network threads answer meanwhile. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 15000, clockStepMs: Long = 50, done: () -> Boolean) {
        // The timeout counts wall time, while the looper's clock advances by clockStepMs each
        // turn; the two clocks differ.
        val end = System.currentTimeMillis() + timeoutMs
        // done is checked first, so a condition that already holds returns after only the final
        // idle.
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // With the default 50 ms step, a task posted 1000 ms ahead on the main looper runs on
            // about the 20th turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs))
            // A real sleep gives network threads time to answer and post their results back to the
            // main looper.
            Thread.sleep(10)
        }
        // Runs the tasks already due, such as those posted by callbacks in the last step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs [phone] in through the stand-in's SMS calls and saves the session as LoginActivitySecond and ConfigManager do. */
    fun signIn(phone: String): JSONObject {
        // These are blocking calls on the test thread: third is Fuel's Result, get() throws if the
        // request failed, and a missing JSON field throws JSONException.
        val sms = JSONObject(Fuel.post("https://union-app.example/api-auth/auth/sms/", listOf("phone" to phone)).responseString().third.get())
        val uid = sms.getJSONObject("user").getInt("id")
        val check = JSONObject(Fuel.post("https://api.example/api-auth/check/sms/",
            listOf("user_id" to uid, "code" to BackendStub.smsCode(phone))).responseString().third.get())
        val user = check.getJSONObject("user")
        // The id is stored as an Int and the user as a JSON string; the set operator chooses the
        // put by type.
        prefs[PreferenceHelper.USER_KEY] = user.getInt("id")
        prefs[PreferenceHelper.USER_TOKEN] = check.getString("token")
        prefs[PreferenceHelper.USER_USER] = user.toString()
        prefs[AdapterConstants.CONFIG] = Fuel.get("https://union-portal.example/post/config/").responseString().third.get()
        return user
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup()

    /** The activity the app asked Android to start last, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** The first start of [cls] the app asks for, skipping other starts before it. */
    fun started(cls: Class<*>): Intent {
        var i: Intent? = null
        waitFor(cls.simpleName) {
            // Takes starts until one matches or none are left. nextStarted removes each start it
            // returns, so every start taken before the match is lost.
            i = generateSequence { nextStarted() }.firstOrNull { it.component?.className == cls.name }
            i != null
        }
        // Non-null here because waitFor returns only after the lambda has seen a match, and fails
        // the test otherwise.
        return i!!
    }

    /** The next start of any activity the app asks for. */
    fun started(): Intent {
        var next: Intent? = null
        waitFor("next screen") { next = nextStarted(); next != null }
        return next!!
    }

    /** Every shown text of a view tree, in order. */
    fun texts(v: View): List<String> = when {
        // isShown is false when the view or any ancestor is not visible or the view is detached,
        // so a hidden subtree gives nothing.
        !v.isShown -> emptyList()
        // An EditText with empty text and a hint gives two entries: the empty text and the hint.
        v is TextView -> listOf(v.text.toString()) + v.hint?.let { listOf(it.toString()) }.orEmpty()
        // Children are visited in index order.
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(a: Activity) = texts(a.window.decorView)
}
