/*
 * Tests AvatarActivity, the screen that sets or skips a member's photo, in first-run mode and in
 * edit mode, chosen by the is_edit extra. pick() taps the avatar and skips permission request
 * intents. It then answers the picker request with a resource Uri whose content the shadow content
 * resolver serves as a 4x2 PNG. Results are checked through the screen's bitmap and views, the
 * next activity started, toasts, the cached user JSON in preferences and the avatar field of the
 * stub member.
 */
package com.quasatro.moyprof.moyprof.intro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import backend.BackendStub
import com.quasatro.moyprof.moyprof.AppTest
import com.quasatro.moyprof.moyprof.MainActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.PreferenceHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** The avatar screen: set or skip the photo, and the hidden reset. */
class AvatarTest : AppTest() {
    private fun avatarScreen(phone: String, edit: Boolean): AvatarActivity {
        signIn(phone)
        return launch(AvatarActivity::class.java, Intent().putExtra("is_edit", edit)).get()
    }

    /** Taps the avatar and hands back a picked 4x2 image, as the system's photo picker would. */
    private fun pick(a: AvatarActivity) {
        a.findViewById<View>(R.id.user_avatar).performClick()
        var pick = shadowOf(a).nextStartedActivityForResult
        // Permission requests are also recorded as started-for-result intents with the
        // REQUEST_PERMISSIONS action; the loop skips them to reach the picker request.
        while (pick.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") pick = shadowOf(a).nextStartedActivityForResult
        // A content:// picture would be drawn through ImageDecoder, whose file descriptors this JDK's
        // Robolectric cannot close; a resource Uri is drawn from resources and read as the picked image.
        val uri = Uri.parse("android.resource://${app.packageName}/${R.drawable.ic_user}")
        // A 4x2 ARGB bitmap encoded in memory as PNG; these bytes are what the activity reads as
        // the picked image.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // With this supplier registered, opening the Uri through the resolver returns the PNG
        // bytes instead of the drawable resource.
        shadowOf(a.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        // The result goes back for the picker request with RESULT_OK and the Uri as its data.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Polls started intents until one names cls; intents for other classes are consumed and
     * dropped along the way.
     */
    private fun next(cls: Class<*>): Intent {
        var next: Intent? = null
        waitFor(cls.simpleName) { next = nextStarted(); next?.component?.className == cls.name }
        return next!!
    }

    /**
     * Member 3 has no avatar. On first run the save button reads "Продолжить", and navigating up
     * is refused with a toast. Rotating gives a new bitmap, which the view shows. Saving uploads
     * the picture, which the stub stores under media/uploads/, writes the same path into the
     * cached user JSON and moves on to onboarding.
     */
    @Test
    fun firstTimePickRotateAndContinueSavesTheAvatar() {
        val a = avatarScreen("9161234503", edit = false)
        val save = a.findViewById<TextView>(R.id.save_button)
        assertEquals("Продолжить", save.text.toString())
        assertTrue(texts(a).contains("Мария\nИванова"))
        // up is blocked until the photo is set
        a.onSupportNavigateUp()
        assertEquals("Установите Аватар и нажмите Далее.", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)

        pick(a)
        val picked = a.ava_bm!!
        a.findViewById<View>(R.id.rotate_button).performClick()
        // Rotation replaces ava_bm with a different Bitmap object rather than changing the picked
        // one, and the image view shows the new one.
        assertNotSame(picked, a.ava_bm)
        assertSame(a.ava_bm, (a.findViewById<ImageView>(R.id.user_avatar).drawable as BitmapDrawable).bitmap)
        save.performClick()
        next(IntroActivityNew::class.java)
        val saved = BackendStub.read { member(3)!!.avatar }
        assertTrue(saved, saved.startsWith("media/uploads/"))
        assertEquals(saved, org.json.JSONObject(prefs.getString(PreferenceHelper.USER_USER, "")!!).getString("avatar"))
    }

    /**
     * Member 2 opens their own profile in edit mode, and tapping its avatar starts AvatarActivity
     * with a different save label. Saving a new picture shows the saved toast, returns to
     * MainActivity and changes the avatar in the stub.
     */
    @Test
    fun changeTheAvatarFromTheProfileReturnsToMain() {
        signIn("9161234502")
        val profile = launch(UserActivity::class.java, Intent().putExtra("mItem", 2).putExtra("is_edit", true)).get()
        profile.findViewById<View>(R.id.single_user_avatar).performClick()
        val a = launch(AvatarActivity::class.java, next(AvatarActivity::class.java)).get()
        assertNotEquals("Продолжить", a.findViewById<TextView>(R.id.save_button).text.toString())
        val before = BackendStub.read { member(2)!!.avatar }
        pick(a)
        a.findViewById<View>(R.id.save_button).performClick()
        next(MainActivity::class.java)
        assertEquals("Изменения сохранены.", ShadowToast.getTextOfLatestToast())
        assertNotEquals(before, BackendStub.read { member(2)!!.avatar })
    }

    /**
     * Skipping still posts to /post/avatar/ but leaves member 3's avatar empty and opens
     * MainActivity.
     */
    @Test
    fun skipKeepsNoAvatarAndOpensMain() {
        val a = avatarScreen("9161234503", edit = false)
        a.findViewById<View>(R.id.done_button).performClick()
        next(MainActivity::class.java)
        assertEquals("", BackendStub.read { member(3)!!.avatar })
        assertTrue(BackendStub.log.any { "/post/avatar/" in it })
    }

    /**
     * Saving without a picked picture is refused by the stub. The error toast appears, the save
     * button stays on screen and the avatar stays empty.
     */
    @Test
    fun savingWithoutAPictureShowsTheServerRefusal() {
        val a = avatarScreen("9161234503", edit = false)
        a.findViewById<View>(R.id.save_button).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Чтото пошло не так." }
        assertTrue(a.findViewById<View>(R.id.save_button).isShown)
        assertEquals("", BackendStub.read { member(3)!!.avatar })
    }

    /**
     * The thanks view counts taps: ten leave thx_txt hidden and the eleventh shows it. After 7 s
     * of looper time member 2 is still signed in; by 8 s FirstScreenActivity has been started and
     * USER_KEY and USER_TOKEN are cleared.
     */
    @Test
    fun elevenTapsOnThanksResetTheAppAfterEightSeconds() {
        val a = avatarScreen("9161234502", edit = true)
        // Drains the intents from sign-in and launch, so the next nextStarted returns the reset's
        // intent.
        while (nextStarted() != null) Unit
        val thx = a.findViewById<View>(R.id.thx)
        val txt = a.findViewById<View>(R.id.thx_txt)
        repeat(10) { thx.performClick() }
        assertFalse(txt.isShown)
        thx.performClick()
        assertTrue(txt.isShown)
        // idleFor moves the main looper's clock forward and runs the tasks that fall due, so the
        // delay passes without real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7))
        assertEquals(2, prefs.getInt(PreferenceHelper.USER_KEY, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(FirstScreenActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(0, prefs.getInt(PreferenceHelper.USER_KEY, 0))
        assertNull(prefs.getString(PreferenceHelper.USER_TOKEN, null))
    }
}
