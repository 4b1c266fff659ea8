/*
 * Robolectric tests of the discounts section: the category tabs in the main screen, the single
 * discount screen and the carousel of one category's discounts. openDiscounts signs in, taps the
 * bottom bar's second item with a synthetic down/up pair and waits for MainDiscountFragment. page
 * then switches its ViewPager and waits until that tab's DiscountFragment shows rows. Taps are
 * checked through nextStarted, which returns the next started intent or null. My-list changes are
 * checked through the followers lists in BackendStub. The h1000dp qualifier gives every test a
 * tall screen.
 */
package com.quasatro.moyprof.moyprof

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendStub
import com.github.kittinunf.fuel.Fuel
import com.quasatro.moyprof.moyprof.fragments.DiscountFragment
import com.quasatro.moyprof.moyprof.fragments.MainDiscountFragment
import com.quasatro.moyprof.moyprof.fragments.TagFragmentTest
import com.quasatro.moyprof.moyprof.models.Discount
import org.json.JSONObject
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PreferenceHelper

/** Discounts: the list and the carousel. A tall screen gives the discount pages room below the header. */
@Config(qualifiers = "h1000dp")
class DiscountTest : AppTest() {
    private fun openDiscounts(): MainActivity {
        signIn("9161234502")
        // The notification permission is granted before the main screen is launched.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = launch(MainActivity::class.java).get()
        val bar = main.findViewById<SmoothBottomBar>(R.id.bottomBar)
        // The tap lands at the centre of item 1's rect, 10 pixels down, inside the bar.
        val x = bar.get_item(1).rect.centerX()
        // A down at time 0 and an up at 10 ms on the same point form one tap, which the bar turns
        // into a change of section.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 10f, 0))
        waitFor("the discounts section") { main.supportFragmentManager.findFragmentById(R.id.workspace) is MainDiscountFragment }
        return main
    }

    /** The laid-out list of discount tab [pos] once its first page is in. */
    private fun page(main: MainActivity, pos: Int): RecyclerView {
        val section = main.supportFragmentManager.findFragmentById(R.id.workspace) as MainDiscountFragment
        // The pager gets its adapter only after the section has its tabs, so the current item is
        // set after this wait.
        waitFor("the tabs") { section.pager?.adapter != null }
        section.requireView().findViewById<ViewPager>(R.id.pager).currentItem = pos
        var rv: RecyclerView? = null
        waitFor("discount tab $pos") {
            // Only a DiscountFragment for this position that already has a view counts. Its view
            // is the list itself.
            val f = section.childFragmentManager.fragments.filterIsInstance<DiscountFragment>().firstOrNull { it.pageNumber == pos && it.view != null }
            rv = f?.view
            // The wait needs at least one text in the laid-out rows, not just an attached list.
            rv != null && titles(rv!!).isNotEmpty()
        }
        return rv!!
    }

    /**
     * The texts of all attached rows are flattened into one list, so titles, amounts and other
     * labels all appear together.
     */
    private fun titles(rv: RecyclerView) = (0 until rv.childCount).flatMap { texts(rv.getChildAt(it)) }

    private fun discountScreen(id: Int): DiscountActivity {
        val a = launch(DiscountActivity::class.java, Intent().putExtra("mItem", id)).get()
        // The amount field fills in only when the discount has loaded, so its text is the signal.
        waitFor("the discount") { a.findViewById<TextView>(R.id.amount).text.isNotEmpty() }
        return a
    }

    @Test
    fun browseDiscountsByCategoryAndOpenOne() {
        val main = openDiscounts()
        val all = page(main, 0)
        assertTrue(texts(main).containsAll(listOf("Все категории", "Спорт", "Медицина")))
        // the whole list comes at once: once its end shows, the loading row goes
        waitFor("the end of the list") { all.adapter!!.itemCount == 4 }
        assertTrue(titles(all).containsAll(listOf("Фитнес-клуб «Атлет»", "-15%", "до 3000 ₽")))

        // a category of one discount opens it alone
        val medicine = page(main, 2)
        assertTrue(titles(medicine).containsAll(listOf("Стоматология «Улыбка»", "-25%")))
        medicine.getChildAt(0).performClick()
        // In a category with one discount, the tap opens DiscountActivity for that discount's id,
        // 4.
        val single = nextStarted()!!
        assertEquals(DiscountActivity::class.java.name, single.component!!.className)
        assertEquals(4, single.getIntExtra("mItem", 0))

        // a category of several opens the carousel at the tapped one
        val sport = page(main, 1)
        // The tap waits until the sport list is stored in the DISCO_MAP preference.
        waitFor("the sport list cached") { PreferenceHelper.defaultPrefs(app).getString(PreferenceHelper.DISCO_MAP, "")!!.contains("Бассейн") }
        sport.getChildAt(1).performClick()
        val carousel = nextStarted()!!
        assertEquals(DiscoCarouselActivity::class.java.name, carousel.component!!.className)
        // The carousel gets the category number and, as mItem, the tapped discount's image URL.
        assertEquals(1, carousel.getIntExtra("category", 0))
        assertEquals("https://union-portal.example/media/discounts/2.jpg", carousel.getStringExtra("mItem"))
    }

    @Test
    fun callThePartnerOpenItsSiteAndToggleMyList() {
        signIn("9161234502")
        val a = discountScreen(1)
        assertEquals("Фитнес-клуб «Атлет»", a.findViewById<TextView>(R.id.textView21).text.toString())
        // User 2 already follows discount 1, so the button offers removal.
        assertEquals("Убрать из списка", a.findViewById<TextView>(R.id.addfavor).text.toString())

        // the first tap on call only asks for the permission
        a.findViewById<View>(R.id.btn_call).performClick()
        // Without the permission, the tap only requests CALL_PHONE. It produces a permission
        // intent and no call.
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted()!!.action)
        assertEquals(null, nextStarted())
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        a.findViewById<View>(R.id.btn_call).performClick()
        // Once the permission is granted, the same button starts ACTION_CALL with the partner's
        // number.
        val call = nextStarted()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals(Uri.parse("tel:+74951112233"), call.data)

        // the site has no scheme: http:// is put in front
        a.findViewById<View>(R.id.btn_site).performClick()
        val site = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals(Uri.parse("http://atlet.example"), site.data)

        val favor = a.findViewById<TextView>(R.id.addfavor)
        favor.performClick()
        waitFor("removed") { favor.text.toString() == "Добавить в список" }
        assertFalse(BackendStub.read { discounts.first { it.id == 1 }.followers.contains(2) })
        favor.performClick()
        waitFor("added back") { favor.text.toString() == "Убрать из списка" }
        assertTrue(BackendStub.read { discounts.first { it.id == 1 }.followers.contains(2) })
    }

    @Test
    fun eachDiscountPageShowsItsOwnDiscount() {
        // The discounts are fetched straight from the API with Fuel, blocking on the result, so
        // the pages get the same data the app would.
        val found = JSONObject(Fuel.get("https://api.example/api/discounts/").responseString().third.get()).getJSONArray("results")
        // Only the first two results are used, one page each.
        val discounts = (0 until 2).map { Discount(found.getJSONObject(it)) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = discounts.mapIndexed { i, d -> TagFragmentTest.newInst(i, d) }
        // commitNow adds each page at once, so every view exists for the assertion that follows.
        pages.forEach { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        assertEquals(discounts.map { it.title }, pages.map { it.requireView().findViewById<TextView>(R.id.tittle).text.toString() })
    }

    @Test
    fun discountWithoutFollowersKeepsItsLabelUntilAdded() {
        signIn("9161234502")
        val a = discountScreen(2)
        val favor = a.findViewById<TextView>(R.id.addfavor)
        // A discount with no followers shows the plain favourite label until it is added.
        assertEquals("В избранное", favor.text.toString())
        // a site with a scheme opens as it is
        a.findViewById<View>(R.id.btn_site).performClick()
        assertEquals(Uri.parse("https://volna.example"), nextStarted()!!.data)
        favor.performClick()
        waitFor("added") { favor.text.toString() == "Убрать из списка" }
    }

    @Test
    fun carouselShowsTheTappedDiscountSwipesAndTogglesMyList() {
        val main = openDiscounts()
        val sport = page(main, 1)
        waitFor("the sport list cached") { PreferenceHelper.defaultPrefs(app).getString(PreferenceHelper.DISCO_MAP, "")!!.contains("Бассейн") }
        // The first sport row opens the carousel at that discount.
        sport.getChildAt(0).performClick()
        val c = launch(DiscoCarouselActivity::class.java, nextStarted()!!).get()
        val title = c.findViewById<TextView>(R.id.textView21)
        val favor = c.findViewById<TextView>(R.id.addfavor)
        assertEquals("Фитнес-клуб «Атлет»", title.text.toString())
        assertEquals("Убрать из списка", favor.text.toString())

        // Moving the pager to item 1 must update the shared header to the second discount.
        c.findViewById<ViewPager>(R.id.myviewpager).currentItem = 1
        waitFor("the next discount") { title.text.toString() == "Бассейн «Волна»" }
        assertEquals("-20%", c.findViewById<TextView>(R.id.amount).text.toString())
        // The user does not follow discount 2 yet, so the label offers adding.
        assertEquals("Добавить в список", favor.text.toString())
        favor.performClick()
        waitFor("added") { favor.text.toString() == "Убрать из списка" }
        assertTrue(BackendStub.read { discounts.first { it.id == 2 }.followers.contains(2) })

        c.findViewById<View>(R.id.btn_site).performClick()
        assertEquals(Uri.parse("https://volna.example"), nextStarted()!!.data)
        c.findViewById<View>(R.id.btn_call).performClick()
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(c).lastRequestedPermission.requestedPermissions.toList())
        // This drains the permission request intent, so the next nextStarted returns the call.
        nextStarted()
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        c.findViewById<View>(R.id.btn_call).performClick()
        assertEquals(Uri.parse("tel:+74951112234"), nextStarted()!!.data)
    }
}
