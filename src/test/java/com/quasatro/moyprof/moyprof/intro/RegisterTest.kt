/*
 * Tests RegisterActivity. Focusing the organization field shows a filterable list of the stub's
 * organizations, and picking one fills the field and reveals the other inputs. The register button
 * shows a terms dialog, and its positive button submits the form. Valid data leads to
 * LoginActivitySecond with the new member's JSON in the user extra. Empty fields, a short phone
 * and the server's duplicate errors show as EditText errors while the form stays open.
 */
package com.quasatro.moyprof.moyprof.intro

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.quasatro.moyprof.moyprof.AppTest
import com.quasatro.moyprof.moyprof.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class RegisterTest : AppTest() {
    /**
     * The looper is idled so the terms dialog exists before its positive button is pressed; the
     * second idle runs the work posted by accepting.
     */
    private fun acceptTerms(reg: RegisterActivity) {
        reg.findViewById<View>(R.id.register_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Focuses the organization field, types [filter] and taps the only row left. */
    private fun pickOrganization(reg: RegisterActivity, filter: String): String {
        val org = reg.findViewById<EditText>(R.id.organization_edittext)
        val rv = reg.findViewById<RecyclerView>(R.id.rv_registration)
        org.requestFocus()
        // The list fills asynchronously from the stub after the field gains focus.
        waitFor("organizations") { (rv.adapter?.itemCount ?: 0) > 0 }
        org.setText(filter)
        // The filter must narrow the list to exactly one row before that row is clicked.
        assertEquals(1, rv.adapter!!.itemCount)
        // The list is measured and laid out by hand at 480 by 800 px, so position 0 has a view
        // holder to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
        val row = rv.findViewHolderForAdapterPosition(0) as RegisterActivity.OrgItemHolder
        val title = row.regCompanyTitle.text.toString()
        row.regContainerItem.performClick()
        return title
    }

    private fun fill(reg: RegisterActivity, username: String, phone: String) {
        reg.findViewById<EditText>(R.id.username).setText(username)
        reg.findViewById<EditText>(R.id.first_name).setText("Ольга")
        reg.findViewById<EditText>(R.id.last_name).setText("Смирнова")
        reg.findViewById<EditText>(R.id.phone).setText(phone)
    }

    /**
     * The stub offers 3 organizations. The upper-case filter "МЕД" matches the title written in
     * lower case, so filtering ignores case. The new member gets organization 3 and the typed
     * phone.
     */
    @Test
    fun registerWithOrganizationFromFilteredListOpensCodeScreen() {
        val reg = launch(RegisterActivity::class.java).get()
        val rv = reg.findViewById<RecyclerView>(R.id.rv_registration)
        reg.findViewById<EditText>(R.id.organization_edittext).requestFocus()
        assertTrue(rv.isShown)
        assertFalse(reg.findViewById<View>(R.id.otherfields).isShown)
        waitFor("organizations") { rv.adapter?.itemCount == 3 }

        assertEquals("Профсоюз медицинских работников", pickOrganization(reg, "МЕД"))
        assertEquals("Профсоюз медицинских работников", reg.findViewById<EditText>(R.id.organization_edittext).text.toString())
        assertTrue(reg.findViewById<View>(R.id.otherfields).isShown)
        assertFalse(rv.isShown)

        fill(reg, "smirnova", "9165550001")
        acceptTerms(reg)
        val code = started()
        assertEquals(LoginActivitySecond::class.java.name, code.component!!.className)
        assertTrue(code.getBooleanExtra("from_register", false))
        // The new member's id is read from the user JSON passed to the code screen and used to
        // look up the stub record.
        val id = JSONObject(code.getStringExtra("user")!!).getInt("id")
        assertEquals(3, BackendStub.read { member(id)!!.organization })
        assertEquals("9165550001", BackendStub.read { member(id)!!.phone })
    }

    /**
     * An empty form marks all five fields as required. A six-digit phone, "916123", leaves only
     * the phone error and sends no register/sms request. The username and phone of an existing
     * member bring the server's errors onto those two fields, keep the form open and start
     * nothing.
     */
    @Test
    fun registerMarksEmptyFieldsIncompletePhoneAndServerErrors() {
        val reg = launch(RegisterActivity::class.java).get()
        val required = reg.getString(R.string.error_field_required)
        val fields = listOf(R.id.organization_edittext, R.id.username, R.id.first_name, R.id.last_name, R.id.phone)
        fun error(id: Int) = reg.findViewById<EditText>(id).error?.toString()

        acceptTerms(reg)
        fields.forEach { assertEquals(required, error(it)) }

        pickOrganization(reg, "образования")
        fill(reg, "sokolova", "916123")
        acceptTerms(reg)
        // The four filled fields map to null and the short phone to the required message.
        assertEquals(listOf(null, null, null, null, required), fields.map(::error))
        assertTrue(BackendStub.log.none { "register/sms" in it })

        reg.findViewById<EditText>(R.id.phone).setText("9161234502")
        acceptTerms(reg)
        waitFor("server errors") { error(R.id.username) != null }
        assertEquals("Пользователь с таким именем уже существует.", error(R.id.username))
        assertEquals("Этот номер уже зарегистрирован.", error(R.id.phone))
        assertTrue(reg.findViewById<View>(R.id.form).isShown)
        assertNull(nextStarted())
    }
}
