/*
 * Robolectric tests for the member profile screen (UserActivity) and the screens it opens: own and
 * other members' profiles, the list tabs, block and complaint actions, contact lists with calling,
 * and the team list. profile launches UserActivity with the id and edit flag the tests need. rows
 * waits for a list to reach a count and lays it out before its children are read. Opened screens
 * are checked through the intents they start, and some of those intents are then launched to test
 * the next screen.
 */
package com.quasatro.moyprof.moyprof

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.quasatro.moyprof.moyprof.models.AuthUser
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import unnamed.PreferenceHelper

class ProfileTest : AppTest() {
    /**
     * own becomes the is_edit extra, which separates one's own profile from another member's.
     */
    private fun profile(id: Int, own: Boolean = false) =
        launch(UserActivity::class.java, Intent().putExtra("mItem", id).putExtra("is_edit", own)).get()

    /** The rows a list shows once [count] have loaded, laid out. */
    private fun rows(rv: RecyclerView, count: Int): List<View> {
        waitFor("$count rows") { rv.adapter?.itemCount == count }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun shown(v: View, id: Int) = v.findViewById<View>(id).isShown
    private fun click(v: View, id: Int) = v.findViewById<View>(id).performClick()

    @Test
    fun bottomBarOpensOwnProfileWithCardNumberAndComments() {
        signIn("9161234502")
        val bar = launch(MainActivity::class.java).get().findViewById<SmoothBottomBar>(R.id.bottomBar)
        // A down and an up at 90% of the bar's width, 10 px from the top, make a tap near its
        // right end. Both events share one timestamp.
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width * 0.9f, 10f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.width * 0.9f, 10f, 0))
        val open = started(UserActivity::class.java)
        // The default is false, so this proves the bar opened the profile in edit mode.
        assertTrue(open.getBooleanExtra("is_edit", false))

        // The started intent is launched as-is, so the screen gets exactly the extras the bar
        // sent.
        val a = launch(UserActivity::class.java, open).get()
        val screen = a.window.decorView
        // The card number shown also has to be stored under PROFBILET.
        waitFor("card number") { text(screen, R.id.single_user_bilet) == "100002" }
        assertEquals("100002", prefs.getString(PreferenceHelper.PROFBILET, ""))
        assertTrue(texts(a).containsAll(listOf("Алексей Петров", "Мастер участка", "Цех 1", "17", "Протокол №3 от 12.01.2025")))
        // The comments list needs all 5 rows loaded. Its first row must show the author and the
        // text.
        val comments = rows(a.findViewById(R.id.rv_messages), 5)
        assertEquals(listOf("Алексей Петров", "Супер"), listOf(text(comments[0], R.id.comment_username), text(comments[0], R.id.comment_text)))
        // Block and report are hidden on one's own profile.
        assertFalse(shown(screen, R.id.abuse_user_btn) || shown(screen, R.id.block_user_btn))
    }

    @Test
    fun aSavedUserKeepsItsOrganization() {
        // signIn's result is parsed as the signed-in member. The title is checked to be non-empty
        // first so that the round-trip comparison below cannot pass on two empty titles.
        val user = AuthUser.fromJson(signIn("9161234502"), "token")
        assertTrue(user.organization.title.isNotEmpty())
        assertEquals(user.organization.title, AuthUser.fromSave(user.forSave(), "token").organization.title)
    }

    @Test
    fun anotherMembersProfileShowsEachList() {
        signIn("9161234501")
        // Member 1 views member 2, so the card number is hidden. The two counters show 5 and 3.
        val a = profile(2)
        val screen = a.window.decorView
        val rv = a.findViewById<RecyclerView>(R.id.rv_messages)
        waitFor("name") { text(screen, R.id.single_user_name) == "Алексей Петров" }
        assertFalse(shown(screen, R.id.single_user_bilet))
        assertEquals(listOf("5", "3"), listOf(text(screen, R.id.single_user_kontrol), text(screen, R.id.single_user_ustranen)))
        /** Taps a tab button and returns its rows once its own list is in. */
        fun tab(button: Int, count: Int): List<View> {
            val before = rv.adapter
            click(screen, button)
            waitFor("new list") { rv.adapter !== before }
            return rows(rv, count)
        }
        // The first list is the member's comments. Tapping one opens its news item 9 with
        // to_comment set.
        click(rows(rv, 5)[0], R.id.card_comment_profile)
        val news = started(NewsActivity::class.java)
        assertEquals(listOf(9, true), listOf(news.getIntExtra("mItem", 0), news.getBooleanExtra("to_comment", false)))

        // The discount tab has one row. Its avatar opens discount 1.
        val disc = tab(R.id.btn_disc, 1).single()
        assertEquals(listOf("-15%", "Фитнес-клуб «Атлет»"), listOf(text(disc, R.id.disc_text), text(disc, R.id.disc_title)))
        click(disc, R.id.disc_avatar)
        assertEquals(1, started(DiscountActivity::class.java).getIntExtra("mItem", 0))

        // The first document's link starts a view intent with the document's file address as data.
        val docs = tab(R.id.btn_dokument, 2)
        assertEquals("Коллективный договор", text(docs[0], R.id.docum_title))
        click(docs[0], R.id.docum_url)
        assertEquals(Uri.parse("https://union-portal.example/media/docs/kollektivnyj-dogovor.pdf"), nextStarted()!!.data)

        // In the tests tab, the green star shows on the first row and the plain star on the
        // second.
        val tests = tab(R.id.btn_tests, 3)
        assertEquals("Как часто проводится повторный инструктаж?", text(tests[1], R.id.test_title))
        assertEquals("Раз в 5 лет", text(tests[1], R.id.test_txt))
        assertEquals(listOf(true, false), listOf(shown(tests[0], R.id.flag_star_green_q), shown(tests[0], R.id.flag_star_q)))
        assertEquals(listOf(false, true), listOf(shown(tests[1], R.id.flag_star_green_q), shown(tests[1], R.id.flag_star_q)))

        // Resolved and unresolved remarks take one row each. The green star marks the resolved
        // one, the plain star the open one. Neither shows a title because these remarks have none.
        val resolved = tab(R.id.btn_zam_ok, 1).single()
        assertEquals("В проходе цеха 1 разлито масло, скользко.", text(resolved, R.id.single_news_preview))
        assertEquals(listOf(true, false), listOf(shown(resolved, R.id.flag_star_green), shown(resolved, R.id.flag_star)))
        assertFalse("a remark without a title shows none", shown(resolved, R.id.single_news_title))
        val open = tab(R.id.btn_zam_neok, 1).single()
        assertEquals("У станка №5 в цехе 1 нет защитного ограждения.", text(open, R.id.single_news_preview))
        assertEquals(listOf(false, true), listOf(shown(open, R.id.flag_star_green), shown(open, R.id.flag_star)))
        assertFalse(shown(open, R.id.single_news_title))
    }

    @Test
    fun blockAndReportAnotherMember() {
        signIn("9161234501")
        // Member 1 on member 4's profile. The block button toggles.
        val a = profile(4)
        val block = a.findViewById<TextView>(R.id.block_user_btn)
        block.performClick()
        // Blocking stores the id followed by a comma in BLACKLIST. Unblocking removes it, leaving
        // an empty string, and the button caption follows each state.
        assertEquals("4,", prefs.getString(PreferenceHelper.BLACKLIST, ""))
        assertEquals("Разблокировать пользователя", block.text.toString())
        block.performClick()
        assertEquals("", prefs.getString(PreferenceHelper.BLACKLIST, ""))
        assertEquals("Заблокировать пользователя", block.text.toString())

        click(a.window.decorView, R.id.abuse_user_btn)
        // The shadow's menu listener is called directly with the spam item, as a tap on that menu
        // entry would.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.abuse_spam))
        waitFor("the report") { ShadowToast.getTextOfLatestToast() == "Жалоба отправлена" }
        // The last stored complaint names reporter 1, the user id as the string "4", and the
        // reason text.
        val c = BackendStub.read { complaints.last() }
        assertEquals(listOf(1, "4", "Спам"), listOf(c.by, c.userId, c.reason))
    }

    @Test
    fun profileCardsOpenUnionAndActivistContactsThatCall() {
        signIn("9161234501")
        val a = profile(1, own = true)
        // The permission is granted before any tap, so the call buttons start ACTION_CALL intents
        // at once.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        click(a.window.decorView, R.id.support_prof)
        // The started intent is launched to get the office contacts screen, which lists 2 entries.
        val office = launch(ContactListActivity::class.java, started(ContactListActivity::class.java)).get()
        val rows = rows(office.findViewById(R.id.rv), 2)
        assertEquals(listOf("Соколова Ирина Петровна", "Председатель профкома"), listOf(text(rows[0], R.id.name), text(rows[0], R.id.grade)))
        // The second contact's call button dials that contact's number.
        click(rows[1], R.id.imageButton3)
        val call = nextStarted()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals(Uri.parse("tel:+74951002031"), call.data)

        click(a.window.decorView, R.id.support_prof_aktiv)
        // The activist contacts screen is a separate activity with its own caption. Its first
        // row's call button dials that activist.
        val aktiv = launch(ContactListAktivActivity::class.java, started(ContactListAktivActivity::class.java)).get()
        val rows2 = rows(aktiv.findViewById(R.id.rv), 2)
        assertTrue(texts(aktiv).contains("Контакты профактив"))
        assertEquals("Петров Алексей Иванович", text(rows2[0], R.id.name))
        click(rows2[0], R.id.imageButton3)
        assertEquals(Uri.parse("tel:+79161234502"), nextStarted()!!.data)
    }

    @Test
    fun teamListSplitsWhoInstalledTheApp() {
        signIn("9161234501")
        // Opening the team list is expected to store the member list under MEMBERLIST.
        click(profile(1, own = true).window.decorView, R.id.img_list_member)
        val members = launch(MembersActivity::class.java, started(MembersActivity::class.java)).get()
        assertTrue(prefs.getString(PreferenceHelper.MEMBERLIST, "")!!.contains("Кузнецов"))
        assertTrue(texts(members).contains("Профком Цех 1"))
        // Fragments are keyed by their ARG_PAGE argument: page 1 lists members who installed the
        // app, page 2 those who have not.
        val pages = members.supportFragmentManager.fragments.associate { it.requireArguments().getInt(PageFragment.ARG_PAGE) to it.requireView() }
        val installed = pages.getValue(1)
        // The title holds the count and the next label a noun that agrees with it: 2 takes one
        // form and 1 another.
        assertEquals(listOf("2", "работника"), listOf(text(installed, R.id.tvTitle), text(installed, R.id.tvWorkers)))
        val rows = rows(installed.findViewById(R.id.rv_members), 2)
        assertEquals(listOf("Ирина Соколова", "Алексей Петров"), rows.map { text(it, R.id.members_name) })
        val notYet = pages.getValue(2)
        assertEquals(listOf("1", "работник"), listOf(text(notYet, R.id.tvTitle), text(notYet, R.id.tvWorkers)))
        val other = rows(notYet.findViewById(R.id.rv_members), 1).single()
        assertEquals("Сергей Кузнецов", text(other, R.id.members_name))
        // Tapping a member opens profile 4 not in edit mode; the extras' defaults are chosen so
        // that passing proves both were set.
        click(other, R.id.member_container)
        val open = started(UserActivity::class.java)
        assertEquals(listOf(4, false), listOf(open.getIntExtra("mItem", 0), open.getBooleanExtra("is_edit", true)))
    }
}
