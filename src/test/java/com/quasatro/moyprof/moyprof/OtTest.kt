/*
 * Robolectric tests for the labour-safety (OT) tab of the news screen, the representatives screen
 * it opens, and the OT quiz shown inside that tab's feed. openOtTab signs in, selects the tab and
 * hands back the shortcut strip and the page fragment; names, tap and assertFeedAfter drive the
 * strip and check each filtered feed. quest, answer and next work on the one feed row that carries
 * a continue button. BackendStub's request log shows which query or answer was sent, and its state
 * is read directly or seeded before a screen opens.
 */
package com.quasatro.moyprof.moyprof

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendStub
import com.quasatro.moyprof.moyprof.fragments.MainNewsFragment
import com.quasatro.moyprof.moyprof.fragments.NewsWithCategoryFragment
import com.quasatro.moyprof.moyprof.models.Question
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The OT shortcuts and representatives, and the OT test. */
class OtTest : AppTest() {

    /**
     * Sizing the list to exactly 1080 by 20000 and laying it out makes it bind every row that fits
     * into that height. Holders are then looked up by adapter position, so rows come back in
     * adapter order. Positions with no holder are dropped, and a list with no adapter gives an
     * empty result.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Runs the main-looper tasks due within the next 200 ms, which lets a scroll or click lay out
     * and post its results before the test reads views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** MainActivity on the news section with the OT tab (category 1) selected; returns the shortcut strip and the OT page. */
    private fun openOtTab(phone: String): Pair<RecyclerView, NewsWithCategoryFragment> {
        // The news pager must have more than one page before page 1 (category 1) can be selected.
        // The page fragment is found as child fragment 1 of the single MainNewsFragment, which
        // assumes the child fragments are in tab order.
        signIn(phone)
        val main = launch(MainActivity::class.java).get()
        waitFor("news tabs") { main.findViewById<ViewPager>(R.id.pager)?.adapter?.count ?: 0 > 1 }
        main.findViewById<ViewPager>(R.id.pager).currentItem = 1
        val page = main.supportFragmentManager.fragments.filterIsInstance<MainNewsFragment>().single()
            .childFragmentManager.fragments[1] as NewsWithCategoryFragment
        // The feed rows must be in before returning. The strip is returned only after its header
        // shows the OT caption, so callers read the OT shortcuts rather than another section's.
        waitFor("OT news") { page.news_rec_list.rows().isNotEmpty() }
        val strip = main.findViewById<RecyclerView>(R.id.rvTopCom)
        waitFor("OT shortcuts") { main.findViewById<TextView>(R.id.textView6).text == "Категории раздела по ОТ" }
        return strip to page
    }

    /** The name of each shortcut of the strip, scrolled onto the screen in turn as the user would. */
    private fun names(strip: RecyclerView) = (0 until strip.adapter!!.itemCount).map { p ->
        strip.scrollToPosition(p)
        idle()
        strip.findViewHolderForAdapterPosition(p)!!.itemView.findViewById<TextView>(R.id.item_top_comments_text).text.toString()
    }

    /**
     * The name must be one of the strip's shortcuts. The click goes to the item's avatar view, not
     * to its caption.
     */
    private fun tap(strip: RecyclerView, name: String) {
        val p = names(strip).indexOf(name)
        strip.scrollToPosition(p)
        idle()
        strip.findViewHolderForAdapterPosition(p)!!.itemView.findViewById<View>(R.id.item_top_comments_avatar).performClick()
    }

    /**
     * Rows without a preview text view, such as the quiz card, are left out.
     */
    private fun titles(page: NewsWithCategoryFragment) = page.news_rec_list.rows()
        .mapNotNull { it.findViewById<TextView>(R.id.single_news_preview)?.text?.toString() }

    /** Waits for the feed asked with [query] to show [expected] (the previous filter's rows show until it arrives). */
    private fun assertFeedAfter(page: NewsWithCategoryFragment, query: String, expected: List<String>) {
        // Waiting for the request first matters: until the new response arrives the list still
        // shows the previous filter's rows, and those could match [expected] by chance.
        waitFor("news for $query") { BackendStub.log.any { "/api/news/ $query" in it } }
        waitFor("the list for $query: $expected") { titles(page) == expected }
    }

    @Test
    fun otShortcutsFilterNewsAndOpenRepresentatives() {
        // The shortcuts' order is part of what is checked. After each tap the query sent and the
        // titles shown must match. The forum shortcut sends only is_critical=1 and no category.
        // The news shortcut's feed includes the two forum remarks as well.
        val (strip, page) = openOtTab("9161234502")
        assertEquals(listOf("Уполномоченные", "Травматизм", "Новости", "Тесты", "Форум"), names(strip))

        tap(strip, "Травматизм")
        assertFeedAfter(page, "is_travma=1&category=1", listOf("Комиссия разобрала причины травмы на участке сварки и утвердила меры."))
        tap(strip, "Форум")
        assertFeedAfter(page, "is_critical=1", listOf("В проходе цеха 1 разлито масло, скользко.", "У станка №5 в цехе 1 нет защитного ограждения."))
        tap(strip, "Новости")
        assertFeedAfter(page, "is_travma=0&category=1", listOf("Уполномоченные проверят СИЗ во всех цехах.", "В проходе цеха 1 разлито масло, скользко.",
            "У станка №5 в цехе 1 нет защитного ограждения."))

        // The representatives shortcut does not filter the feed; it starts MembersAssignee.
        tap(strip, "Уполномоченные")
        assertEquals(MembersAssignee::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun otShortcutsOfAMemberOutsideOtLackTestsAndForum() {
        // This member's strip lacks the tests and forum shortcuts, so only three remain.
        val (strip, _) = openOtTab("9161234503")
        assertEquals(listOf("Уполномоченные", "Травматизм", "Новости"), names(strip))
    }

    @Test
    fun representativesByGroupOpenAProfile() {
        signIn("9161234503")
        // Member 9161234503 opens the representatives screen directly. Its pager lists an "all"
        // page followed by one page per group.
        val a = launch(MembersAssignee::class.java).get()
        val pager = a.findViewById<ViewPager>(R.id.viewPager)
        waitFor("groups") { pager.adapter != null }
        assertEquals(listOf("Все", "Цех 1"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })

        pager.currentItem = 1
        idle()
        // The page fragment is picked by its CATEG_TITLE argument rather than by index, because
        // the pager can keep several PageFragment_ot instances alive at once.
        val rv = (a.supportFragmentManager.fragments.filterIsInstance<PageFragment_ot>().first { it.arguments!!.getString(PageFragment_ot.CATEG_TITLE) == "Цех 1" })
            .requireView().findViewById<RecyclerView>(R.id.rv_members)
        var rows = emptyList<View>()
        // rows is reassigned inside the condition so the last non-empty result is what the
        // assertions below read.
        waitFor("members of Цех 1") { rows = rv.rows(); rows.isNotEmpty() }
        assertEquals(listOf("Алексей Петров"), rows.map { it.findViewById<TextView>(R.id.members_name).text.toString() })
        assertEquals("Профком Цех 1, Мастер участка", rows[0].findViewById<TextView>(R.id.members_grade).text.toString())

        // The extras' defaults (0 and true) differ from the expected values, so passing proves the
        // extras were set: profile 2, not in edit mode.
        rows[0].findViewById<View>(R.id.member_container).performClick()
        val open = nextStarted()!!
        assertEquals(UserActivity::class.java.name, open.component!!.className)
        assertEquals(2, open.getIntExtra("mItem", 0))
        assertFalse(open.getBooleanExtra("is_edit", true))
    }

    /**
     * The quiz card is told apart from news rows by having a continue button. It is re-read after
     * each step because the list rebinds its rows.
     */
    private fun quest(page: NewsWithCategoryFragment) = page.news_rec_list.rows().first { it.findViewById<View>(R.id.continue_btn) != null }

    /**
     * Only CheckBox children count. The text must match a choice exactly, or first throws.
     */
    private fun answer(page: NewsWithCategoryFragment, text: String) {
        val choices = quest(page).findViewById<LinearLayout>(R.id.choices)
        (0 until choices.childCount).map { choices.getChildAt(it) }.first { it is CheckBox && it.text == text }.performClick()
    }

    /**
     * The log size is recorded before the click, so the wait needs both a new backend request and
     * the card showing [expect].
     */
    private fun next(page: NewsWithCategoryFragment, expect: String) {
        val before = BackendStub.log.size
        quest(page).findViewById<View>(R.id.continue_btn).performClick()
        waitFor(expect) { BackendStub.log.size > before && texts(quest(page)).contains(expect) }
    }

    @Test
    fun takeOtTestAndReplayIt() {
        val (strip, page) = openOtTab("9161234502")
        tap(strip, "Тесты")
        waitFor("question 1") { page.news_rec_list.rows().any { texts(it).contains("Вопрос #1") } }
        assertTrue(texts(quest(page)).contains("Что делать при обнаружении пострадавшего?"))

        // Pressing continue with nothing chosen only shows a toast and does not advance.
        quest(page).findViewById<View>(R.id.continue_btn).performClick()
        assertEquals("Выберите вариант ответа", ShadowToast.getTextOfLatestToast().toString())

        // Two choices are clicked, yet only the second ends up checked, so the choices behave as a
        // single choice.
        answer(page, "Продолжить работу")
        answer(page, "Оказать первую помощь и вызвать скорую")
        val checked = quest(page).findViewById<LinearLayout>(R.id.choices).let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<CheckBox>().filter { it.isChecked }.map { it.text.toString() }
        }
        assertEquals(listOf("Оказать первую помощь и вызвать скорую"), checked)
        next(page, "Вопрос #2")
        answer(page, "Раз в 5 лет")
        next(page, "Вопрос #3")
        answer(page, "Запрет, опасность")
        // After the third answer the card shows the result for attempt 1 of 3. The expected score
        // of 66 with 2 right answers out of 3 equals 200 / 3 with the fraction dropped.
        next(page, "Попытка 1 из 3")
        val result = quest(page)
        assertEquals("66", result.findViewById<TextView>(R.id.ball).text.toString())
        assertEquals("2 правильных ответов", result.findViewById<TextView>(R.id.pravilyh).text.toString())

        // Replay must bring back question 1 and raise the backend attempt number of session 2
        // (this member's) to 2.
        result.findViewById<View>(R.id.replay_btn).performClick()
        waitFor("question 1 again") { texts(quest(page)).contains("Вопрос #1") }
        assertEquals(2, BackendStub.read { testSessions[2]!!.num })
    }

    @Test
    fun aResultGivenAsTextIsShownAsSent() {
        // A result sent as result_str is kept as given next to the numeric fields.
        assertEquals("Зачёт", Question(JSONObject("""{"scores":3,"result_str":"Зачёт","total":3,"num":3}""")).result_str)
    }

    @Test
    fun lastAttemptOffersNoReplay() {
        // The session is seeded as finished on attempt 3 of 3 before the screen opens, so the quiz
        // starts straight at its result card.
        BackendStub.read { testSessions[2] = backend.TestSession(num = 3, score = 3, finished = true) }
        val (strip, page) = openOtTab("9161234502")
        tap(strip, "Тесты")
        waitFor("result") { page.news_rec_list.rows().any { texts(it).contains("Попытка 3 из 3") } }
        val result = quest(page)
        assertEquals("3 правильных ответов", result.findViewById<TextView>(R.id.pravilyh).text.toString())
        // On the last attempt the replay button is not shown.
        assertFalse(result.findViewById<View>(R.id.replay_btn).isShown)
    }
}
