/*
 * Tests the push service end to end: each test builds the service with Robolectric and hands it a
 * RemoteMessage made from key/value pairs. It then checks the notification that gets posted and
 * where tapping it leads, or checks that a new token reaches the backend stub. push() runs the
 * service and returns the Intent saved in the notification's content intent. tap() launches the
 * first screen with that Intent and then the MainActivity it starts, so the routing keys in the
 * message decide which section or news page ends up open. Each test signs in member 1 first.
 */
package com.quasatro.moyprof.moyprof

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import backend.BackendStub
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.quasatro.moyprof.moyprof.chat.ChatListFragment
import com.quasatro.moyprof.moyprof.fragments.MainDiscountFragment
import com.quasatro.moyprof.moyprof.intro.FirstScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {
    /**
     * A getter, so every access builds and creates a new service instance; push() and onNewToken
     * each get their own.
     */
    private val service get() = Robolectric.buildService(PushService::class.java).create().get()

    /** Delivers a push with these data keys and returns the intent its notification opens. */
    private fun push(vararg data: Pair<String, String>): Intent {
        // Each pair becomes a string entry in the Bundle the RemoteMessage is built from, so keys
        // such as class_name, pk and news_id reach the service as strings.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // last() picks the notification just posted, since notifications from earlier pushes in
        // the same test stay in the shadow manager's list; it throws if nothing was posted.
        val n = nm.allNotifications.last()
        assertEquals("Мой Профсоюз ГМПР", shadowOf(n).contentTitle.toString())
        assertEquals(data.toMap()["message"], shadowOf(n).contentText.toString())
        // savedIntent is the Intent wrapped by the PendingIntent, so its extras can be read and it
        // can be launched without firing the PendingIntent.
        return shadowOf(n.contentIntent).savedIntent
    }

    /** Taps the notification: FirstScreenActivity, then the MainActivity it starts, which is returned. */
    private fun tap(intent: Intent): MainActivity {
        // A notification always opens the first screen, not the target section; the routing extras
        // travel through it.
        assertEquals(FirstScreenActivity::class.java.name, intent.component!!.className)
        launch(FirstScreenActivity::class.java, intent)
        // started(MainActivity) takes the intent the first screen used for MainActivity, and
        // launching with it lets MainActivity read the same routing extras.
        return launch(MainActivity::class.java, started(MainActivity::class.java)).get()
    }

    /**
     * Firebase stores a new token before it calls onNewToken, and onNewToken reads it back from there;
     * without Play services here, the test stores it through Firebase's own store.
     */
    private fun firebaseHasToken(token: String) {
        // the store of the FirebaseApp in use, which may be bound to an earlier test's application
        val ctx = FirebaseApp.getInstance().applicationContext
        // getStore is private and static, so it is made accessible and invoked with a null
        // receiver.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, ctx)
        // The app's own version code, as a string, is saved as the app version of the stored
        // token.
        val version = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionCode.toString()
        // The default sender id from resources, the token and the version code go in the last
        // three of saveToken's four string parameters.
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", ctx.getString(R.string.gcm_defaultSenderId), token, version)
    }

    /**
     * A CommentItem push carries news_id 9 and comment_id 8. Its tap intent asks for the last_news
     * fragment, and after the tap NewsActivity is started with mItem 9, to_comment set and
     * comment_id 8.
     */
    @Test
    fun tapCommentPushOpensNewsAtComment() {
        signIn("9161234501")
        val tapIntent = push("message" to "Новый ответ на ваш комментарий", "class_name" to "CommentItem",
            "pk" to "8", "news_id" to "9", "comment_id" to "8")
        assertEquals("last_news", tapIntent.getStringExtra("fragment"))
        tap(tapIntent)
        val news = started(NewsActivity::class.java)
        assertEquals(9, news.getIntExtra("mItem", 0))
        assertTrue(news.getBooleanExtra("to_comment", false))
        assertEquals(8, news.getIntExtra("comment_id", 0))
    }

    /**
     * Two pushes, each tapped through a fresh first screen, land on the chat list and the discount
     * section in the workspace.
     */
    @Test
    fun tapChatOrDiscountPushOpensThatSection() {
        signIn("9161234501")
        val chat = tap(push("message" to "Новое сообщение в беседе", "class_name" to "ChatItem", "pk" to "1"))
        assertTrue(chat.supportFragmentManager.findFragmentById(R.id.workspace) is ChatListFragment)
        val disc = tap(push("message" to "Новая скидка", "class_name" to "DiscountItem", "pk" to "1"))
        assertTrue(disc.supportFragmentManager.findFragmentById(R.id.workspace) is MainDiscountFragment)
        // generateSequence stops at the first null from nextStarted, so every intent started
        // during the test is checked and none may name NewsActivity.
        generateSequence { nextStarted() }.forEach { assertTrue(it.toString(), it.component?.className != NewsActivity::class.java.name) }
    }

    @Test
    fun newTokenIsSentToServer() {
        signIn("9161234501")
        val token = "test-device:APA91b-new-token-of-member-1" // FCM tokens are long; short ones are taken as installation ids
        firebaseHasToken(token)
        // onNewToken reads the token back from Firebase's store, so firebaseHasToken must run
        // before it.
        service.onNewToken(token)
        // The upload runs asynchronously, so the test waits until the stub holds a token for
        // member 1, the member signed in above.
        waitFor("token") { BackendStub.read { pushTokens[1] } != null }
        assertEquals(token, BackendStub.read { pushTokens[1] })
    }
}
