/*
 * Robolectric tests for the sign-in flow: the start screen's routing for signed-out, signed-in or
 * rejected members, phone entry with the terms dialog, the code screen, calls to support, the
 * terms page and the onboarding slides. Screens are driven through their views, and each outcome
 * is read from the next started intent, the latest toast or dialog, SharedPreferences and
 * BackendStub's request log. Several tests change stored preferences or backend state between
 * launches to steer the start screen into a particular branch.
 */
package com.quasatro.moyprof.moyprof.intro

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import backend.BackendStub
import com.quasatro.moyprof.moyprof.AppTest
import com.quasatro.moyprof.moyprof.MainActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.TermsOfUse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.PreferenceHelper
import unnamed.set

class SignInTest : AppTest() {
    /**
     * Passes only once the latest toast has exactly [text].
     */
    private fun waitToast(text: String) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * The terms dialog is shown by posted work, so the main looper is drained before the latest
     * dialog is taken. The cast fails if that dialog is not an AlertDialog.
     */
    private fun terms(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Types [digits] into the phone field as a user would, one key at a time. */
    private fun typePhone(field: EditText, digits: String) {
        // Focus comes first and digits go in one at a time, so the field's formatting can act as
        // each key arrives.
        field.requestFocus()
        digits.forEach { field.append(it.toString()) }
    }

    @Test
    fun startSignedOutOpensLoginAndSignedInOpensMain() {
        // Signed out, the start screen opens login.
        launch(FirstScreenActivity::class.java)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)

        signIn("9161234501")
        launch(FirstScreenActivity::class.java)
        var next: android.content.Intent? = null
        // Signed in, MainActivity starts only after a wait, and the stored member id 1 is kept.
        waitFor("MainActivity") { next = nextStarted(); next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(1, prefs.getInt(PreferenceHelper.USER_KEY, 0))
    }

    @Test
    fun startSignsOutOnChangedPhoneDroppedSessionOrUnknownToken() {
        signIn("9161234501")
        // Changing the stored phone makes the start screen relaunch itself, show the phone-change
        // toast and clear USER_KEY.
        prefs[PreferenceHelper.USER_USER] = JSONObject(prefs.getString(PreferenceHelper.USER_USER, "")!!)
            .put("phone", "9160000000").toString()
        launch(FirstScreenActivity::class.java)
        assertEquals(FirstScreenActivity::class.java.name, started().component!!.className)
        assertEquals("Ваш номер телефон изменился. Пожалуйста, войдите еще раз.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, prefs.getInt(PreferenceHelper.USER_KEY, 0))

        signIn("9161234502")
        // A backend flag on member 2's session gives the denial toast and the same sign-out. The
        // stub also stops mapping any token to member 2.
        BackendStub.read { member(2)!!.dropSession = true }
        launch(FirstScreenActivity::class.java)
        assertEquals(FirstScreenActivity::class.java.name, started().component!!.className)
        assertEquals("Вам запрещен доступ в приложение. Обратитесь к Администратору.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, prefs.getInt(PreferenceHelper.USER_KEY, 0))
        waitFor("drop call") { BackendStub.read { tokens.values.none { it == 2 } } }

        // A token the backend does not know gives the data-error toast, clears USER_KEY and opens
        // login.
        prefs[PreferenceHelper.USER_KEY] = 1
        prefs[PreferenceHelper.USER_TOKEN] = "unknown-token"
        launch(FirstScreenActivity::class.java)
        waitToast("Возникла ошибка получения данных по сотруднику. Пожалуйста, авторизуйтесь заново.")
        assertEquals(0, prefs.getInt(PreferenceHelper.USER_KEY, 0))
        started(LoginActivity::class.java)
    }

    @Test
    fun memberWithoutAvatarIsSentToAvatarScreen() {
        // Member 3 has no avatar, so start opens the avatar screen not in edit mode.
        signIn("9161234503")
        launch(FirstScreenActivity::class.java)
        val start = started()
        assertEquals(AvatarActivity::class.java.name, start.component!!.className)
        assertFalse(start.getBooleanExtra("is_edit", true))

        // After prefs are cleared, entering the code on the code screen for member 3 also leads to
        // the avatar screen. It clears the task and stores id 3.
        prefs.edit().clear().commit()
        val code = launch(LoginActivitySecond::class.java, Intent().putExtra("user", """{"id":3}""")).get()
        code.findViewById<EditText>(R.id.code_edit).setText("100003")
        code.findViewById<View>(R.id.sign_in_button).performClick()
        val next = started()
        assertEquals(AvatarActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(3, prefs.getInt(PreferenceHelper.USER_KEY, 0))
    }

    @Test
    fun signInByPhoneAndCodeOpensOnboarding() {
        val login = launch(LoginActivity::class.java).get()
        val phone = login.findViewById<EditText>(R.id.phone_edit)
        // Ten digits are shown with the +7 prefix, a space after the next three and hyphens
        // between the last three groups.
        typePhone(phone, "9161234501")
        assertEquals("+7 916 123-45-01", phone.text.toString())
        login.findViewById<View>(R.id.sign_in_button).performClick()
        // Sign-in first shows the terms dialog. Accepting it shows progress and opens the code
        // screen with the "found" toast.
        assertTrue(texts(terms().window!!.decorView).contains("Правила использования"))
        terms().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.findViewById<View>(R.id.login_progress).isShown)
        val second = started()
        assertEquals(LoginActivitySecond::class.java.name, second.component!!.className)
        assertEquals("Номер найден", ShadowToast.getTextOfLatestToast())

        val codeScreen = launch(LoginActivitySecond::class.java, second)
        val code = codeScreen.get()
        // The code comes from the stub for this phone. A correct code opens onboarding, shows the
        // success toast and stores id 1.
        code.findViewById<EditText>(R.id.code_edit).setText(BackendStub.smsCode("9161234501"))
        code.findViewById<View>(R.id.sign_in_button).performClick()
        assertEquals(IntroActivityNew::class.java.name, started().component!!.className)
        assertEquals("Вы успешно авторизовались.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, prefs.getInt(PreferenceHelper.USER_KEY, 0))

        // Back from the main screen shows the code screen again: it opens main once and closes
        codeScreen.pause().stop().restart().start()
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        assertTrue(code.isFinishing)
    }

    @Test
    fun signInNeedsFullPhoneAcceptedTermsAndKnownNumber() {
        val login = launch(LoginActivity::class.java).get()
        val phone = login.findViewById<EditText>(R.id.phone_edit)
        val signIn = login.findViewById<View>(R.id.sign_in_button)
        // With only six digits, sign-in sets the field error and shows no dialog.
        typePhone(phone, "916123")
        assertEquals("+7 916 123", phone.text.toString())
        signIn.performClick()
        assertEquals("Пожалуйста введите Ваш номер телефона.", phone.error?.toString())
        assertNull(ShadowDialog.getLatestDialog())

        // Once the phone is complete, declining the terms keeps the form and sends no SMS request.
        typePhone(phone, "0000")
        signIn.performClick()
        terms().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.findViewById<View>(R.id.login_form).isShown)
        assertTrue(BackendStub.log.none { "auth/sms" in it })

        // Accepting the terms for an unknown number shows the registration toast, keeps the form
        // and starts nothing.
        signIn.performClick()
        terms().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitToast("Номер не найден. Пройдите регистрацию.")
        assertTrue(login.findViewById<View>(R.id.login_form).isShown)
        assertNull(nextStarted())
    }

    @Test
    fun codeScreenRejectsEmptyAndWrongCode() {
        val second = launch(LoginActivitySecond::class.java, Intent().putExtra("user", """{"id":1}""")).get()
        val code = second.findViewById<EditText>(R.id.code_edit)
        // An empty code sets the field error and sends no check request.
        second.findViewById<View>(R.id.sign_in_button).performClick()
        assertEquals("Введите номер билета.", code.error?.toString())
        assertTrue(BackendStub.log.none { "check/sms" in it })

        // A wrong code shows a toast, empties the field, keeps the form and leaves USER_KEY at 0.
        code.setText("99999")
        second.findViewById<View>(R.id.sign_in_button).performClick()
        waitToast("Неверный код")
        assertEquals("", code.text.toString())
        assertTrue(second.findViewById<View>(R.id.login_form).isShown)
        assertEquals(0, prefs.getInt(PreferenceHelper.USER_KEY, 0))
    }

    @Test
    fun callTechSupportAsksPermissionThenCalls() {
        val login = launch(LoginActivity::class.java).get()
        val button = login.findViewById<View>(R.id.button_trable)
        // Without CALL_PHONE the first tap only requests that permission and starts no call.
        button.performClick()
        val asked = shadowOf(login).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions.toList())
        assertFalse(nextStarted()?.action == Intent.ACTION_CALL)

        // Once the permission is granted, the same tap starts the call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        button.performClick()
        val call = nextStarted()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals(Uri.parse("tel:80000000000"), call.data)
    }

    @Test
    fun termsLinkOpensTermsOfUse() {
        val login = launch(LoginActivity::class.java).get()
        val link = login.findViewById<TextView>(R.id.text_view_terms)
        (link.text as Spanned).getSpans(0, link.text.length, URLSpan::class.java).single().onClick(link)
        val view = nextStarted()!!
        assertEquals(TermsOfUse::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)

        // The screen shows the terms_use string converted from HTML.
        val terms = launch(TermsOfUse::class.java, view).get()
        assertEquals(Html.fromHtml(app.getString(R.string.terms_use)).toString(),
            terms.findViewById<TextView>(R.id.textViewterms).text.toString())
    }

    @Test
    fun onboardingSlidesPageThroughToNews() {
        // Signed out, the start screen loads the slides into ONBOARDS. The login intent it starts
        // is consumed, so it does not count later.
        launch(FirstScreenActivity::class.java)
        waitFor("onboards") { prefs.getString(PreferenceHelper.ONBOARDS, "") != "" }
        nextStarted()
        signIn("9161234501")

        val intro = launch(IntroActivityNew::class.java).get()
        val pager = intro.findViewById<ViewPager>(R.id.view_pager_slides)
        shadowOf(Looper.getMainLooper()).idle()
        // Three slides. Two taps on next reach the last slide (index 2) without starting anything.
        assertEquals(3, pager.adapter!!.count)
        assertTrue(texts(intro).containsAll(listOf("Новости", "Все новости профсоюза в одном месте")))
        val next = intro.findViewById<View>(R.id.button_next)
        next.performClick()
        next.performClick()
        waitFor("last slide") { pager.currentItem == 2 }
        assertTrue(texts(intro).contains("Общайтесь с коллегами"))
        assertNull(nextStarted())

        // On the last slide next opens MainActivity on the last_news fragment and finishes
        // onboarding.
        next.performClick()
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("last_news", main.getStringExtra("fragment"))
        assertTrue(intro.isFinishing)
    }

    @Test
    fun onboardingWithoutSlidesGoesStraightToNews() {
        // This test never launches the start screen, so it does not fill ONBOARDS here, and
        // onboarding goes straight to MainActivity.
        signIn("9161234501")
        launch(IntroActivityNew::class.java)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
