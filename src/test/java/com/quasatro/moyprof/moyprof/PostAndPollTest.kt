/*
 * Drives the app's news screens under Robolectric against the in-process BackendStub: each test
 * signs in a member, launches an activity, waits for rows to bind, then taps poll or polbid
 * checkboxes, tag links or the send button. It checks both what the screen shows and what the stub
 * stored or logged. The RecyclerView extensions lay the list out full height so every row gets a
 * holder, then scroll a found row onto the screen before returning it. Voter sets, counts and
 * remaining quantities all come from the data the stub starts with, so the numbers asserted here
 * follow from that seed plus each test's own taps.
 */
package com.quasatro.moyprof.moyprof

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendStub
import com.quasatro.moyprof.moyprof.adapters.NewsDelegateAdapter
import com.quasatro.moyprof.moyprof.adapters.NewsItemPolbidDelegateAdapter
import com.quasatro.moyprof.moyprof.adapters.NewsItemPollDelegateAdapter
import com.quasatro.moyprof.moyprof.fragments.MainNewsFragment
import com.quasatro.moyprof.moyprof.fragments.NewsWithCategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO

/** Polls and polbids, news by tag, posting a news item. */
class PostAndPollTest : AppTest() {

    /** Every row of the list, laid out tall enough to hold them all. */
    private fun RecyclerView.holders(): List<RecyclerView.ViewHolder> {
        // Both specs are EXACTLY, so the list lays out a 1080 by 20000 pixel area at once. Without
        // this, findViewHolderForAdapterPosition returns null for rows off screen, and mapNotNull
        // would drop them. Rows that still fall below 20000 pixels are dropped the same way.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        // With no adapter the count falls back to 0, and the result is an empty list.
        return (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it) }
    }

    /** The first row holding a [T], scrolled onto the screen as the user would. */
    private inline fun <reified T> RecyclerView.holder(): T? {
        // The position comes from the full-height layout; when no row is a T, the method returns
        // null at once and the caller's waitFor tries again.
        val p = holders().firstOrNull { it is T }?.bindingAdapterPosition ?: return null
        scrollToPosition(p)
        // Idling the main looper lets the scroll's layout pass run, so the holder looked up next
        // is the one actually on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // as? gives null if the row at that position is no longer a T, which again makes the
        // caller's waitFor retry.
        return findViewHolderForAdapterPosition(p) as? T
    }

    /**
     * Only rows with a news title view count as cards, so other kinds of row in the same list are
     * skipped.
     */
    private fun RecyclerView.cards() =
        holders().map { it.itemView }.filter { it.findViewById<View>(R.id.single_news_title) != null }

    private fun title(card: View) = card.findViewById<TextView>(R.id.single_news_title).text.toString()

    /**
     * The news id goes in the "mItem" extra. The screen counts as loaded once the stub has logged
     * a comments request for that item, and the extra 500 ms idle lets those responses bind into
     * rows.
     */
    private fun openNews(id: Int): RecyclerView {
        val rv = launch(NewsActivity::class.java, Intent().putExtra("mItem", id)).get().findViewById<RecyclerView>(R.id.single_news_rv)
        waitFor("comments of $id") { BackendStub.log.any { "/api/comments/ item=$id" in it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return rv
    }

    /**
     * Matches the full numbered label, such as "2. Сплав по реке"; first throws if no CheckBox has
     * exactly that text.
     */
    private fun checkbox(choices: LinearLayout, text: String) =
        (0 until choices.childCount).map { choices.getChildAt(it) }.first { it is CheckBox && it.text.toString() == text }

    /**
     * Looks the choice id up across every poll in the stub and returns the ids of its voters;
     * first throws if the id is unknown.
     */
    private fun votes(choice: Int) = BackendStub.read { polls.flatMap { it.choices }.first { it.id == choice }.voters.toSet() }

    /**
     * Null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun voteInPollOfOpenNewsShowsResults() {
        signIn("9161234502")
        val rv = openNews(3)
        var h: NewsItemPollDelegateAdapter.NewsViewHolder? = null
        // h is set inside the lambda, so waitFor keeps rerunning until the poll row has a holder.
        waitFor("poll row") { h = rv.holder(); h != null }
        assertEquals(listOf("1. Турбаза", "2. Сплав по реке", "3. Экскурсия в Казань"), texts(h!!.choices_ll))

        checkbox(h!!.choices_ll, "2. Сплав по реке").performClick()
        waitFor("results") { h!!.results_ll.isShown }
        // Member 2 joins choice 2, which ends with voters {3, 2}. That gives 2, 2 and 0 of 4
        // voters, so 50.00%, 50.00% and 0.00%. After voting, the choices hide and the results show
        // instead.
        assertEquals(listOf("1. Турбаза - 2 чел.", "50.00%", "2. Сплав по реке - 2 чел.", "50.00%",
            "3. Экскурсия в Казань - 0 чел.", "0.00%"), texts(h!!.results_ll))
        assertEquals("Проголосовали 4 человек", h!!.text14.text.toString())
        assertFalse(h!!.choices_ll.isShown)
        assertEquals(setOf(3, 2), votes(2))
    }

    @Test
    fun voteInPolbidOfOpenNewsShowsResultsAndRemainingQuantity() {
        signIn("9161234502")
        val rv = openNews(4)
        var h: NewsItemPolbidDelegateAdapter.NewsViewHolder? = null
        waitFor("polbid row") { h = rv.holder(); h != null }
        assertEquals("Осталось:39", h!!.ttl_quan.text.toString())

        checkbox(h!!.choices_ll, "2. Сектор B").performClick()
        waitFor("results") { h!!.results_ll.isShown }
        // One voter on each of the two sectors, out of 2, gives 50.00% each.
        assertEquals(listOf("1. Сектор A - 1 чел.", "50.00%", "2. Сектор B - 1 чел.", "50.00%"), texts(h!!.results_ll))
        assertEquals("Проголосовали: 2 человек", h!!.text14.text.toString())
        assertEquals(setOf(2), votes(5))
        assertEquals(38, BackendStub.read { polls.first { it.id == 2 }.let { it.quant - it.totalVotes } })
    }

    /** The feed card of the news titled [title], scrolled onto the screen. */
    private fun RecyclerView.card(title: String): NewsDelegateAdapter.NewsViewHolder? {
        // Rows without a title view give null here, which never equals the title, so only news
        // cards can match.
        val p = holders().firstOrNull { it.itemView.findViewById<TextView>(R.id.single_news_title)?.text?.toString() == title }
            ?.bindingAdapterPosition ?: return null
        scrollToPosition(p)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewHolderForAdapterPosition(p) as? NewsDelegateAdapter.NewsViewHolder
    }

    // A tall screen leaves the feed under the news header room to show a card.
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun voteInPollAndPolbidOfFeedCards() {
        signIn("9161234502")
        val main = launch(MainActivity::class.java).get()
        // Elvis binds tighter than >, so this reads (count ?: 0) > 1 and waits until the pager has
        // at least two tabs.
        waitFor("news tabs") { main.findViewById<ViewPager>(R.id.pager)?.adapter?.count ?: 0 > 1 }
        // The first child fragment of MainNewsFragment is cast to NewsWithCategoryFragment; the
        // cast throws if that tab holds another type.
        val rv = (main.supportFragmentManager.fragments.filterIsInstance<MainNewsFragment>().single()
            .childFragmentManager.fragments[0] as NewsWithCategoryFragment).news_rec_list
        var h: NewsDelegateAdapter.NewsViewHolder? = null
        // the poll shows with its card, not only after a later layout check
        waitFor("poll card") { h = rv.card("Опрос: летний отдых"); h != null }
        assertTrue(h!!.choices_ll.isShown)
        checkbox(h!!.choices_ll, "3. Экскурсия в Казань").performClick()
        waitFor("poll results") { h!!.results_ll.isShown }
        // Choice 3 had no voters before and now holds only member 2. The totals of 2, 1 and 1 out
        // of 4 give 50.00%, 25.00% and 25.00%.
        assertEquals(listOf("1. Турбаза - 2 чел.", "50.00%", "2. Сплав по реке - 1 чел.", "25.00%",
            "3. Экскурсия в Казань - 1 чел.", "25.00%"), texts(h!!.results_ll))
        assertEquals("Проголосовали 4 человек", h!!.text14.text.toString())
        assertEquals(setOf(2), votes(3))

        // h is reused for the polbid card, and the wait also requires its choices to be visible,
        // not just the card to exist.
        waitFor("polbid card") { h = rv.card("Билеты на хоккей"); h?.choices_ll?.isShown == true }
        assertEquals("Осталось:39", h!!.ttl_quan.text.toString())
        checkbox(h!!.choices_ll, "1. Сектор A").performClick()
        waitFor("polbid results") { h!!.results_ll.isShown }
        assertEquals(listOf("1. Сектор A - 2 чел.", "100.00%", "2. Сектор B - 0 чел.", "0.00%"), texts(h!!.results_ll))
        assertEquals("Проголосовали 2 человек", h!!.text14.text.toString())
        assertEquals(setOf(1, 2), votes(4))
    }

    @Test
    fun pollAlreadyVotedShowsResultsWithOwnChoiceMarked() {
        // Member 1 has already voted on this poll, so the row opens straight on the results.
        signIn("9161234501")
        val rv = openNews(3)
        var h: NewsItemPollDelegateAdapter.NewsViewHolder? = null
        waitFor("poll row") { h = rv.holder(); h != null }
        assertFalse(h!!.choices_ll.isShown)
        assertEquals("Проголосовали 3 человек", h!!.text14.text.toString())
        // With 2 and 1 of 3 voters, the shares round to two decimals as 66.67% and 33.33%.
        assertEquals(listOf("1. Турбаза - 2 чел.", "66.67%", "2. Сплав по реке - 1 чел.", "33.33%",
            "3. Экскурсия в Казань - 0 чел.", "0.00%"), texts(h!!.results_ll))
        // results_ll alternates a label view and a percent view, so the label of result i is child
        // i * 2; createdFromResId tells which drawable set its background.
        val row = { i: Int -> shadowOf(h!!.results_ll.getChildAt(i * 2).background).createdFromResId }
        // The member's own choice is marked with the checked background. The wait allows the mark
        // to arrive after the results are already shown.
        waitFor("own choice marked") { row(0) == R.drawable.checkbox_bg_checked }
        assertEquals(R.drawable.checkbox_bg, row(1))
    }

    @Test
    fun secondTapWhileVoteIsSentSendsNothingAndEmptyPolbidIsRefused() {
        signIn("9161234502")
        val rv = openNews(3)
        var h: NewsItemPollDelegateAdapter.NewsViewHolder? = null
        waitFor("poll row") { h = rv.holder(); h != null }
        // Both taps happen without idling, so the second one comes while the first vote is still
        // being sent.
        checkbox(h!!.choices_ll, "1. Турбаза").performClick()
        checkbox(h!!.choices_ll, "3. Экскурсия в Казань").performClick()
        waitFor("results") { h!!.results_ll.isShown }
        // Only one vote request reaches the stub, so the second tap sent nothing.
        assertEquals(1, BackendStub.log.count { "/post/add/vote/" in it })
        // Choice 1 now holds member 2 beside its earlier voters 1 and 4, and choice 3 stays empty.
        assertEquals(setOf(1, 4, 2), votes(1))
        assertEquals(emptySet<Int>(), votes(3))

        // Nothing left of the polbid: the server refuses and the app says so.
        BackendStub.read { polls.first { it.id == 2 }.quant = 1 }
        val rv2 = openNews(4)
        var b: NewsItemPolbidDelegateAdapter.NewsViewHolder? = null
        waitFor("polbid row") { b = rv2.holder(); b != null }
        assertEquals("Осталось:0", b!!.ttl_quan.text.toString())
        checkbox(b!!.choices_ll, "2. Сектор B").performClick()
        waitFor("refusal") { toast() == "Что-то пошло не так. Попробуйте позже." }
        // The refused vote left no voter on the choice.
        assertEquals(emptySet<Int>(), votes(5))
    }

    @Test
    fun openTagLinkListsTaggedNewsAndOpensOne() {
        signIn("9161234503")
        // The deep link carries the tag's title and id as query parameters. The next line checks
        // that the manifest resolves it to TagsActivity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sherif-activity2://myactivity2?tagtitle=спорт&tagid=2"))
        assertEquals(TagsActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val a = launch(TagsActivity::class.java, link).get()
        // The action bar shows the tag title prefixed with "#".
        assertEquals("#спорт", a.supportActionBar!!.title.toString())
        val rv = a.findViewById<RecyclerView>(R.id.rv_fragment_tags)
        waitFor("tagged news") { (rv.adapter?.itemCount ?: 0) > 1 }
        val cards = rv.cards()
        assertEquals(listOf("Лыжня профсоюза", "Турнир по мини-футболу", "Билеты на хоккей"), cards.map(::title))

        // The third card belongs to news 4, so the intent it starts carries mItem 4.
        cards[2].performClick()
        val open = nextStarted()!!
        assertEquals(NewsActivity::class.java.name, open.component!!.className)
        assertEquals(4, open.getIntExtra("mItem", 0))
        // The new-question button on the tag screen opens the compose screen.
        a.findViewById<View>(R.id.btn_newquestion).performClick()
        assertEquals(AddNewsActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun tagListAddsTheNextPageBelowTheFirst() {
        signIn("9161234503")
        BackendStub.read {
            (1..10).forEach { news.add(backend.News(100 + it, "Забег $it", datePublished = "2020-01-${10 + it}T10:00:00+03:00", ownerId = 1, tags = mutableListOf(2))) }
        }
        val a = launch(TagsActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("sherif-activity2://myactivity2?tagtitle=спорт&tagid=2"))).get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_fragment_tags)
        // The first page brings the list to 11 items.
        waitFor("first page") { rv.adapter?.itemCount == 11 }
        // Scrolling to the last loaded position is what asks for the next page.
        rv.scrollToPosition(10)
        waitFor("next page") { rv.adapter!!.itemCount != 11 }
        // The second page adds 3 more items below the first, for a total of 14.
        assertEquals(14, rv.adapter!!.itemCount)
    }

    @Test
    fun postOtNewsWithPhoto() {
        signIn("9161234502")
        val a = launch(AddNewsActivity::class.java).get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_fragment_tags)
        // Until the compose row binds, the text box and buttons looked up below are not there yet.
        waitFor("compose row") { rv.holders().isNotEmpty() }
        val text = a.findViewById<TextView>(R.id.addNewsText)
        assertEquals("Здравствуйте, Алексей! Опишите нарушение охраны труда", text.hint.toString())
        val ot = a.findViewById<View>(R.id.ot_btn)
        assertTrue(ot.isShown)
        ot.performClick()

        // The camera permission is granted first, so the tap goes straight on to the image picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        a.findViewById<View>(R.id.camera_btn).performClick()
        // Robolectric records the picker request instead of running it, and the test answers it
        // below.
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val uri = Uri.parse("content://media/external/images/media/7")
        // The content resolver returns the test PNG's bytes for this URI, so the app can read the
        // picked image.
        shadowOf(a.contentResolver).registerInputStream(uri, ByteArrayInputStream(png()))
        val before = BackendStub.read { photos.size }
        // Delivering the result starts the upload. The app keeps the new photo's id in images_pk,
        // and the stub gains one photo.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor("upload") { a.images_pk.isNotEmpty() }
        assertEquals(before + 1, BackendStub.read { photos.size })
        val photo = a.images_pk.single()

        text.text = "  Нет ограждения у станка №7  "
        a.findViewById<View>(R.id.send_btn).performClick()
        // The "sending" toast appears during the tap itself, before any reply comes back.
        assertEquals("Идет отправка", toast())
        // The box is cleared once the send has finished.
        waitFor("sent") { text.text.isEmpty() }
        // The newest news is the one with the highest id.
        val n = BackendStub.read { news.maxByOrNull { it.id }!! }
        // The surrounding spaces were trimmed before the text was stored.
        assertEquals("Нет ограждения у станка №7", n.text)
        assertEquals(2, n.ownerId)
        assertTrue(n.isOt)
        assertEquals(listOf(photo), n.images)

        // the next post, with text only, carries no photo of the one before
        text.text = "Ограждение поставили"
        a.findViewById<View>(R.id.send_btn).performClick()
        // Checking for a higher id makes sure the second news exists before its images are read.
        waitFor("second post") { text.text.isEmpty() && BackendStub.read { news.maxOf { it.id } } > n.id }
        assertEquals(emptyList<Int>(), BackendStub.read { news.maxByOrNull { it.id }!!.images })
    }

    @Test
    fun postChecksEmptyTextAndASendInProgress() {
        signIn("9161234503")
        val a = launch(AddNewsActivity::class.java).get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_fragment_tags)
        waitFor("compose row") { rv.holders().isNotEmpty() }
        val text = a.findViewById<TextView>(R.id.addNewsText)
        val send = a.findViewById<View>(R.id.send_btn)
        assertEquals("Здравствуйте, Мария! Расскажите коллегам о событии", text.hint.toString())
        assertFalse(a.findViewById<View>(R.id.ot_btn).isShown)

        // Text made only of spaces counts as empty: the app shows a toast and the button stays
        // enabled.
        text.text = "   "
        send.performClick()
        assertEquals("Введите текст новости.", toast())
        assertTrue(send.isEnabled)

        text.text = "Спасибо за ёлку!"
        send.performClick()
        assertFalse(send.isEnabled)
        send.performClick()
        assertEquals("Процесс занят", toast())
        waitFor("sent") { text.text.isEmpty() }
        assertTrue(send.isEnabled)
        assertEquals(1, BackendStub.log.count { "/post/add/news/" in it })
        val n = BackendStub.read { news.maxByOrNull { it.id }!! }
        assertEquals("Спасибо за ёлку!", n.text)
        assertFalse(n.isOt)
    }

    @Test
    fun tagUnderComposeBoxListsItsNewsAndACardOpensThatNews() {
        signIn("9161234503")
        val a = launch(AddNewsActivity::class.java).get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_fragment_tags)
        waitFor("compose row") { rv.holders().isNotEmpty() }
        // This view lists the tags as clickable spans inside its text.
        val terms = a.findViewById<TextView>(R.id.termsTextViewe)
        waitFor("tags") { terms.text.contains("#спорт") }
        val at = terms.text.indexOf("#спорт")
        (terms.text as Spanned).getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(terms)
        // The same list is refilled with the tag's news.
        waitFor("tag results") { (rv.adapter?.itemCount ?: 0) > 1 }
        val cards = rv.cards()
        assertEquals(listOf("Лыжня профсоюза", "Турнир по мини-футболу", "Билеты на хоккей"), cards.map(::title))

        cards[1].performClick()
        val open = nextStarted()!!
        assertEquals(NewsActivity::class.java.name, open.component!!.className)
        // The second card belongs to news 8.
        assertEquals(8, open.getIntExtra("mItem", 0))
    }

    /**
     * Encodes an 8 by 8 RGB image as PNG with ImageIO, which gives the content resolver a real
     * image stream to return.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()
}
