/*
 * Robolectric tests of the coupon screens. They are built on AppTest helpers (signIn, launch,
 * started, waitFor) and run against BackendStub, whose data they read and sometimes change inside
 * BackendStub.read blocks. A typical test signs in and launches the coupon list at a tab. It waits
 * through tab until that page's RecyclerView holds the expected rows, then opens a row with open,
 * which clicks it and launches the intent the click started. Assertions check both the views and
 * BackendStub's lists. Toast checks go through ShadowToast, which one test resets so that an
 * earlier toast cannot pass a later check.
 */
package com.quasatro.moyprof.moyprof

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class CouponTest : AppTest() {
    /** The coupon rows of tab [page] (1 all, 2 prityaj, 3 mine) once [count] have loaded. */
    private fun tab(a: FragmentActivity, page: Int, count: Int): List<View> {
        // A var, because it is set inside the waitFor lambda on every poll and read after the wait
        // ends.
        var rv: RecyclerView? = null
        waitFor("tab $page") {
            // The page fragment is looked up again on each poll, picked by its ARG_PAGE argument,
            // so a page that is not yet created just keeps the wait going.
            rv = a.supportFragmentManager.fragments.firstOrNull { it.requireArguments().getInt(PageFragment_coup.ARG_PAGE) == page }
                ?.view?.findViewById(R.id.rv_members_c)
            // A missing fragment, view or adapter gives null, which never equals count, so the
            // wait only ends on the exact row count.
            rv?.adapter?.itemCount == count
        }
        // The width is fixed at 1080 and the height is left open. The forced measure and the
        // layout below attach the child rows that are read next.
        rv!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        rv!!.layout(0, 0, 1080, 5000)
        // Only rows that fit in the 5000-pixel layout are attached, and they are returned in
        // adapter order.
        return (0 until rv!!.childCount).map { rv!!.getChildAt(it) }
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.coup_title).text.toString()

    /**
     * The mItem extra picks the starting tab. Tests that read page 3 launch with 2.
     */
    private fun coupons(tab: Int = 0) =
        launch(UserCouponActivity::class.java, Intent().putExtra("mItem", tab)).get()

    /** Opens the coupon of [row] as its tap does. */
    private fun open(row: View): SingleCouponActivity {
        row.findViewById<View>(R.id.coup_container).performClick()
        // Robolectric records started activities rather than running them, so the intent the click
        // produced is launched here to get the coupon screen.
        return launch(SingleCouponActivity::class.java, started(SingleCouponActivity::class.java)).get()
    }

    private fun SingleCouponActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun SingleCouponActivity.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun orderCouponForTwoShowsQrThenCancelIt() {
        signIn("9161234502")
        // The profile is opened in edit mode so that its all-coupons button is there to tap.
        val profile = launch(UserActivity::class.java, Intent().putExtra("mItem", 2).putExtra("is_edit", true)).get()
        profile.findViewById<View>(R.id.img_allcoupon_list).performClick()
        val list = launch(UserCouponActivity::class.java, started(UserCouponActivity::class.java)).get()
        // The header count reads 5 once the list has loaded.
        waitFor("count") { list.coup_count.text == "5" }
        val rows = tab(list, 1, 2)
        assertEquals("Аквапарк «Лагуна»", title(rows[0]))

        val c = open(rows[0])
        assertEquals("200", c.text(R.id.payment_amount_dt))
        // One plus tap takes the people count from 1 to 2, and the amount follows: 200 × 2 = 400.
        c.tap(R.id.people_count_dt_plus)
        assertEquals("2", c.text(R.id.people_count_dt))
        assertEquals("400", c.text(R.id.payment_amount_dt))
        c.tap(R.id.send_btn)
        // Ordering is asynchronous, so the test waits until the backend holds an order for user 2.
        waitFor("order") { BackendStub.read { myCoupons.any { it.userId == 2 } } }
        val qr = c.findViewById<View>(R.id.qr_coup)
        // After a successful order the QR view shows and the send button is hidden.
        waitFor("qr") { qr.isShown && !c.findViewById<View>(R.id.send_btn).isShown }
        // The stored order amount is the people count, 2, not the price.
        assertEquals(2, BackendStub.read { myCoupons.single { it.userId == 2 }.amount })
        qr.performClick()
        val web = started(WebviewCoupActivity::class.java)
        val page = launch(WebviewCoupActivity::class.java, web).get()
        val order = BackendStub.read { myCoupons.single { it.userId == 2 }.id }
        // The web page loads the QR image URL, which is built from the order's id.
        assertEquals("https://union-portal.example/media/qr/coupon-$order.png", shadowOf(page.findViewById<WebView>(R.id.tyu)).lastLoadedUrl)

        // The new order is the single row on tab 3.
        val mine = tab(coupons(2), 3, 1)
        val held = open(mine[0])
        assertTrue(held.findViewById<View>(R.id.cancel_btn).isShown)
        held.tap(R.id.cancel_btn)
        // The cancel is confirmed by a toast first, then by the status stored in the backend.
        waitFor("cancel") { ShadowToast.getTextOfLatestToast() == "Купон отменён" }
        assertEquals("Отменён", BackendStub.read { myCoupons.single { it.userId == 2 }.status })
    }

    @Test
    fun firstTabLeavesOutPrityajCoupons() {
        signIn("9161234502")
        val a = coupons()
        assertEquals(listOf("Аквапарк «Лагуна»", "Кинотеатр «Октябрь»"), tab(a, 1, 2).map(::title))
        assertEquals(listOf("Горнолыжный комплекс «Снежный»"), tab(a, 2, 1).map(::title))
    }

    @Test
    fun countStaysWithinPerPersonLimitAndAllocation() {
        signIn("9161234502")
        // The allocation of coupon 2 is cut to 1 before the list loads, so its screen starts at
        // the cap.
        BackendStub.read { coupons.single { it.id == 2 }.allocation = 1 }
        val rows = tab(coupons(), 1, 2)
        val byLimit = open(rows[0])
        // Taps from 1 reach 2, 3 and 4. The fourth tap is refused with a toast, so the per-person
        // limit here is 4.
        repeat(4) { byLimit.tap(R.id.people_count_dt_plus) }
        assertEquals("4", byLimit.text(R.id.people_count_dt))
        assertEquals("Вы не можете получить больше купонов", ShadowToast.getTextOfLatestToast())
        // Five minus taps from 4 stop at 1. The count never goes below one.
        repeat(5) { byLimit.tap(R.id.people_count_dt_minus) }
        assertEquals("1", byLimit.text(R.id.people_count_dt))

        // The toast from the first coupon is cleared, so only a refusal on the second coupon can
        // pass the next check.
        ShadowToast.reset()
        val byAllocation = open(rows[1])
        byAllocation.tap(R.id.people_count_dt_plus)
        // With an allocation of 1, the first plus tap is refused and the count stays at 1.
        assertEquals("1", byAllocation.text(R.id.people_count_dt))
        assertEquals("Вы не можете получить больше купонов", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun orderBeyondAvailabilityIsRefusedUnlessCompanyIsExcepted() {
        signIn("9161234502")
        // couponLimit is set to 1, so ordering 2 people goes over it.
        BackendStub.read { couponLimit = 1 }
        val a = coupons()
        val plain = open(tab(a, 1, 2)[0])
        plain.tap(R.id.people_count_dt_plus)
        plain.tap(R.id.send_btn)
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "Вы не можете взять больше купоны" }
        assertTrue(plain.findViewById<View>(R.id.send_btn).isShown)
        // The refusal happens before any request: the backend log has no coupon-get call.
        assertTrue(BackendStub.log.none { "/coupons/get/" in it })

        // The coupon on tab 2 is ordered for 2 people despite the limit of 1.
        val excepted = open(tab(a, 2, 1)[0])
        excepted.tap(R.id.people_count_dt_plus)
        excepted.tap(R.id.send_btn)
        waitFor("order") { BackendStub.read { myCoupons.any { it.userId == 2 && it.coupon == 3 && it.amount == 2 } } }
        waitFor("qr") { excepted.findViewById<View>(R.id.qr_coup).isShown }
    }

    @Test
    fun usedCouponShowsActivationDateAndNoCancel() {
        signIn("9161234501")
        val used = open(tab(coupons(2), 3, 1).single())
        // The stored instant is converted to the device zone before formatting, so the expected
        // text matches in any test time zone.
        val activated = OffsetDateTime.parse("2025-11-15T18:30:00+03:00").atZoneSameInstant(ZoneId.systemDefault())
        assertEquals(activated.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")), used.text(R.id.coup_activ_dt))
        assertEquals("Кинотеатр «Октябрь»", used.text(R.id.cop_title))
        assertFalse(used.findViewById<View>(R.id.cancel_btn).isShown)
        assertTrue(used.findViewById<View>(R.id.activated_btn).isShown)
    }

    @Test
    fun aSimpleCouponRowShowsItsNameAndDescription() {
        val row = LayoutInflater.from(app).inflate(R.layout.coupon_unit, null)
        // The row is bound straight through its ViewHolder with no payloads, without an adapter or
        // list.
        SimpleItem.ViewHolder(row).bindView(SimpleItem().apply { name = "Кинотеатр «Октябрь»"; description = "Два билета по цене одного" }, emptyList())
        assertEquals("Кинотеатр «Октябрь»", title(row))
        assertEquals("Два билета по цене одного", row.findViewById<TextView>(R.id.coup_desc).text.toString())
    }

    @Test
    fun orderTheServerRefusesShowsItsReason() {
        signIn("9161234502")
        val c = open(tab(coupons(), 1, 2)[0])
        // The allocation drops to 0 after the screen is open, so the screen's own check passes and
        // the server refuses.
        BackendStub.read { coupons.single { it.id == 1 }.allocation = 0 }
        c.tap(R.id.send_btn)
        // showedToast matches any toast shown, not only the latest, so a later toast cannot hide
        // the reason.
        waitFor("reason") { ShadowToast.showedToast("Ошибка: Осталось купонов: 0") }
        assertTrue(BackendStub.read { myCoupons.none { it.userId == 2 } })
    }
}
