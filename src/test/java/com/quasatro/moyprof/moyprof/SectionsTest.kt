/*
 * Runs Robolectric tests of the signed-in main screen and the screens it opens: bottom-bar
 * sections, the paged comments feed with likes and replies, unread badges, the update prompt, and
 * the image and medal taps on a news page. openMain signs a member in, grants the notification
 * permission and launches MainActivity. tapBar drives the SmoothBottomBar with real touch events.
 * commentsPage and row wait until a pager page or a RecyclerView row exists before returning it.
 * Results are read from views, from the intents the activities start, and from BackendStub state
 * and its request log, with waitFor polling until asynchronous loads have settled.
 */
package com.quasatro.moyprof.moyprof

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.widget.ImageView
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendStub
import com.quasatro.moyprof.moyprof.fragments.CommentsFragment
import com.quasatro.moyprof.moyprof.fragments.MainDiscountFragment
import com.quasatro.moyprof.moyprof.fragments.MainNewsFragment
import com.quasatro.moyprof.moyprof.fragments.SingleCommentsFragment
import com.quasatro.moyprof.moyprof.models.Comment
import com.quasatro.moyprof.moyprof.models.ImageList
import com.quasatro.moyprof.moyprof.utils.scrollgalleryview.ScrollGalleryView
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.PreferenceHelper

/** A tall screen: the comments pager gets room below the section header. */
@Config(qualifiers = "h1000dp")
class SectionsTest : AppTest() {
    /**
     * Defaults to member 2's phone; the like, seen and avatar checks below read member(2). The
     * notification permission is granted before the launch, so MainActivity starts with it already
     * held.
     */
    private fun openMain(phone: String = "9161234502"): MainActivity {
        signIn(phone)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return launch(MainActivity::class.java).get()
    }

    /** A touch at the middle of the bottom bar's item [index], as a finger would give it. */
    private fun tapBar(main: MainActivity, index: Int) {
        val bar = main.findViewById<SmoothBottomBar>(R.id.bottomBar)
        // The x coordinate is the centre of the item's rect as the bar laid it out and y is half
        // the bar's height, so the touch lands inside that item.
        val x = bar.get_item(index).rect.centerX()
        val y = bar.height / 2f
        // A DOWN and an UP at the same point, 10 ms apart, make a tap. They go through
        // dispatchTouchEvent because the bar picks its item from the touch position.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        // A wait that is satisfied at once, used to let the section switch settle before the
        // caller checks it.
        waitFor { true }
    }

    /**
     * The fragment currently in the workspace container, or null if there is none.
     */
    private fun section(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.workspace)

    /**
     * CommentsFragment keeps one SingleCommentsFragment per pager tab as a child. The page for pos
     * is taken only once its view exists and its list has at least one row, so a caller never gets
     * a list that is still loading.
     */
    private fun commentsPage(main: MainActivity, pos: Int): RecyclerView {
        val comments = section(main) as CommentsFragment
        var rv: RecyclerView? = null
        waitFor("comments page $pos") {
            val page = comments.childFragmentManager.fragments.filterIsInstance<SingleCommentsFragment>()
                .firstOrNull { it.position == pos && it.view != null }
            rv = page?.view?.findViewById(R.id.rv_fragment_comments)
            (rv?.adapter?.itemCount ?: 0) > 0
        }
        // rv is assigned inside the wait lambda; once the wait passes it holds the non-empty list.
        return rv!!
    }

    private fun row(rv: RecyclerView, pos: Int): View {
        // scrollToPosition only requests a layout; the view holder exists after the RecyclerView
        // lays the row out, which the wait checks for.
        rv.scrollToPosition(pos)
        waitFor("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Bar items 0, 1 and 3 are news, discounts and comments, and news is the section shown at
     * launch.
     */
    @Test
    fun tapOnBottomBarSwitchesSection() {
        val main = openMain()
        assertTrue(section(main) is MainNewsFragment)
        tapBar(main, 1)
        assertTrue(section(main) is MainDiscountFragment)
        tapBar(main, 3)
        assertTrue(section(main) is CommentsFragment)
        tapBar(main, 0)
        assertTrue(section(main) is MainNewsFragment)
    }

    @Test
    fun browseCommentsByTabPageLikeAndReply() {
        val main = openMain()
        // A non-empty COMMCAT means the news categories are saved; the test waits for this before
        // opening comments, whose tabs show those category names.
        waitFor("news categories saved") { prefs.getString(PreferenceHelper.COMMCAT, "") != "" }
        tapBar(main, 3)
        val rv = commentsPage(main, 0)
        val shown = texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("По дате", "Охрана труда", "Новости профкома", "Спорт и отдых")))
        // One page holds 10 comments. Bringing row 9, the last, on screen makes the feed load the
        // next page, and with 17 comments in the stub the count becomes 10 + 7 = 17.
        assertEquals(10, rv.adapter!!.itemCount)
        val first = row(rv, 0)
        assertEquals("А родственникам можно?", first.findViewById<TextView>(R.id.comment_text).text.toString())

        // scrolling to the end loads the next page
        row(rv, 9)
        waitFor("page 2") { rv.adapter!!.itemCount == 17 }

        // like the newest comment (17, by Мария)
        row(rv, 0).findViewById<View>(R.id.likebut).performClick()
        // The like is made as member 2, so the stub's comment 17 must list 2 among its likes.
        waitFor("like saved") { BackendStub.read { comments.first { it.id == 17 }.likes.contains(2) } }
        // The row is fetched again on each poll, since the adapter may rebind it after the like
        // and a view held from before could be stale.
        waitFor("count shown") { row(rv, 0).findViewById<TextView>(R.id.likbutTxt).text.toString() == "1" }

        // reply opens the news at that comment, with the answer box
        row(rv, 0).findViewById<View>(R.id.otvet).performClick()
        // The !! fails the test if the reply tap started nothing.
        val reply = nextStarted()!!
        assertEquals(NewsActivity::class.java.name, reply.component!!.className)
        assertEquals(9, reply.getIntExtra("mItem", 0))
        assertEquals(17, reply.getIntExtra("comment_id", 0))
        assertTrue(reply.getBooleanExtra("isanswer", false))
        assertEquals("Мария", reply.getStringExtra("comment_user_name"))

        // the "Охрана труда" tab lists only the comments of OT news
        (section(main) as CommentsFragment).requireView().findViewById<ViewPager>(R.id.pager).currentItem = 1
        val ot = commentsPage(main, 1)
        assertEquals(3, ot.adapter!!.itemCount)
    }

    /**
     * The second comments tab has its own shortcut strip, rvTopCom2, with five items. Tapping the
     * avatar of the injury shortcut switches to the news section, moves its pager to page 1 and
     * requests news with is_travma=1&category=1. The filtered page then shows the injury report.
     */
    @Test
    fun otShortcutInCommentsOpensTheNewsSectionOnTheOtPageFiltered() {
        val main = openMain()
        waitFor("news categories saved") { prefs.getString(PreferenceHelper.COMMCAT, "") != "" }
        tapBar(main, 3)
        (section(main) as CommentsFragment).requireView().findViewById<ViewPager>(R.id.pager).currentItem = 1
        val strip = main.findViewById<RecyclerView>(R.id.rvTopCom2)
        waitFor("OT shortcuts") { strip.adapter?.itemCount == 5 }
        // row() scrolls the strip so each of the five items is laid out before its text is read.
        val names = (0 until 5).map { row(strip, it).findViewById<TextView>(R.id.item_top_comments_text).text.toString() }
        assertEquals(listOf("Уполномоченные", "Травматизм", "Новости", "Тесты", "Форум"), names)

        row(strip, names.indexOf("Травматизм")).findViewById<View>(R.id.item_top_comments_avatar).performClick()
        // the clock stands while the news section loads its tabs, as they load within its 1.2 s wait
        waitFor("news tabs", clockStepMs = 0) { ((section(main) as? MainNewsFragment)?.pager?.adapter?.count ?: 0) >= 2 }
        val news = section(main) as MainNewsFragment
        waitFor("OT page") { news.pager!!.currentItem == 1 }
        // The stub's log records each request's path and query; this line matches the filtered
        // news request.
        waitFor("injury news") { BackendStub.log.any { "/api/news/ is_travma=1&category=1" in it } }
        // Index 1 in the child fragment list is taken as the page at pager position 1.
        val page = news.childFragmentManager.fragments[1].requireView()
        waitFor("filtered rows") { "Комиссия разобрала причины травмы на участке сварки и утвердила меры." in texts(page) }
    }

    @Test
    fun countersShowUnreadAndOpeningASectionMarksItRead() {
        val main = openMain()
        val news = main.findViewById<TextView>(R.id.news_count)
        val disc = main.findViewById<TextView>(R.id.discount_count)
        val comm = main.findViewById<TextView>(R.id.message_count)
        // the news section opens first and is marked read; discounts 3 and 4 and five comments are new
        waitFor("badges") { disc.isShown && comm.isShown && !news.isShown }
        assertEquals("2", disc.text.toString())
        assertEquals("5", comm.text.toString())
        val bar = main.findViewById<SmoothBottomBar>(R.id.bottomBar)
        // placed by the laid-out bar (a poll every 5 s places them again)
        waitFor("badge beside its item") { disc.translationX == bar.get_item(1).rect.centerX() + 30f }
        assertEquals(bar.get_item(3).rect.centerX() + 30f, comm.translationX)

        tapBar(main, 3)
        waitFor("comments read") { !comm.isShown }
        assertTrue(disc.isShown)
        // Opening the comments section writes a last_comments entry into member 2's seen map in
        // the stub.
        assertNotNull(BackendStub.read { member(2)!!.seen["last_comments"] })
        tapBar(main, 1)
        waitFor("discounts read") { !disc.isShown }
    }

    @Test
    fun newerServerBuildPromptsToUpdate() {
        openMain()
        waitFor { true }
        assertNull("build 0 is not newer", ShadowAlertDialog.getLatestAlertDialog())

        // The stub config is changed in place, so the next MainActivity launch gets build 11.
        BackendStub.read { config.addProperty("app_build", "11") }
        launch(MainActivity::class.java)
        var dialog: AlertDialog? = null
        waitFor("the prompt") { dialog = ShadowAlertDialog.getLatestAlertDialog(); dialog != null }
        assertEquals("Вышла новая версия приложения!", shadowOf(dialog).title.toString())
        // Drains the intents started so far, so the nextStarted after the click returns the one
        // the button started.
        while (nextStarted() != null) Unit
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertEquals("market://details?id=${app.packageName}", nextStarted()!!.data.toString())
    }

    /**
     * Comment 3 under news 5 shows a medal. Tapping it starts KonkursActivity, which, once
     * launched with that intent, loads and shows the contest text.
     */
    @Test
    fun usefulCommentMedalOpensTheContestText() {
        signIn("9161234502")
        val a = launch(NewsActivity::class.java, Intent().putExtra("mItem", 5)).get()
        waitFor("the comments") { a.newsAdapter.items.any { it is Comment } }
        val row = newsRow(a) { it is Comment && it.id == 3 }
        val medal = row.findViewById<View>(R.id.medal)
        assertTrue(medal.visibility == View.VISIBLE)
        medal.performClick()
        val next = nextStarted()!!
        assertEquals(KonkursActivity::class.java.name, next.component!!.className)

        val k = launch(KonkursActivity::class.java, next).get()
        waitFor("the contest text") { k.findViewById<TextView>(R.id.konkurs_text).text.toString() == "Конкурс «Лучший уполномоченный» — присылайте заявки!" }
    }

    /**
     * Pages the image strip of news 2 to its second image and taps the visible child. The gallery
     * intent carries pos 1, and the gallery opens on item 1 of 4.
     */
    @Test
    fun newsImageOpensTheGalleryAtThatImage() {
        signIn("9161234502")
        val a = launch(NewsActivity::class.java, Intent().putExtra("mItem", 2)).get()
        waitFor("the images") { a.newsAdapter.items.any { it is ImageList } }
        val pager = newsRow(a) { it is ImageList }.findViewById<ViewPager>(R.id.containerViewPager)
        pager.setCurrentItem(1, false)
        waitFor { true }
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }.performClick()
        val open = nextStarted()!!
        assertEquals(PhotoGalleryActivity::class.java.name, open.component!!.className)
        assertEquals(1, open.getIntExtra("pos", -1))

        val gallery = galleryPager(launch(PhotoGalleryActivity::class.java, open).get())
        // the news picture comes first, then its three images
        assertEquals(4, gallery.adapter!!.count)
        assertEquals(1, gallery.currentItem)
    }

    /**
     * Comment 5 is given stub image 1, so its grid has two images. Tapping the second puts 666 in
     * the pos extra, and the gallery still opens on item 1 of 2.
     */
    @Test
    fun commentImageOpensTheGalleryAtTheImageFoundByItsUrl() {
        signIn("9161234502")
        // The stub is changed before the news page is launched, so the page loads comment 5 with
        // the added image.
        BackendStub.read { comments.first { it.id == 5 }.images.add(1) }
        val a = launch(NewsActivity::class.java, Intent().putExtra("mItem", 8)).get()
        waitFor("the comments") { a.newsAdapter.items.any { it is Comment } }
        val grid = newsRow(a) { it is Comment && it.id == 5 }.findViewById<android.view.ViewGroup>(R.id.images)
        assertEquals(2, grid.childCount)
        grid.getChildAt(1).performClick()
        val open = nextStarted()!!
        assertEquals(666, open.getIntExtra("pos", -1))

        val gallery = galleryPager(launch(PhotoGalleryActivity::class.java, open).get())
        assertEquals(2, gallery.adapter!!.count)
        assertEquals(1, gallery.currentItem)
    }

    /**
     * The feed's second page is loaded. Row 10 shows no images, while a tap on the photo in row 11
     * starts PhotoActivity with the photo's URL in the avatar extra. Once launched, PhotoActivity
     * shows that photo as a BitmapDrawable.
     */
    @Test
    fun commentsFeedImageOpensThePhotoFullScreen() {
        val main = openMain()
        waitFor("news categories saved") { prefs.getString(PreferenceHelper.COMMCAT, "") != "" }
        tapBar(main, 3)
        // comment 5 (with a photo) is the 12th, on the second page of all comments
        val rv = commentsPage(main, 0)
        row(rv, 9)
        waitFor("page 2") { rv.adapter!!.itemCount == 17 }
        assertFalse(row(rv, 10).findViewById<View>(R.id.images).isShown)
        row(rv, 11).findViewById<android.view.ViewGroup>(R.id.images).getChildAt(0).performClick()
        val open = nextStarted()!!
        assertEquals(PhotoActivity::class.java.name, open.component!!.className)
        val url = BackendStub.read { photo(5)!!.url }
        assertEquals(url, open.getStringExtra("avatar"))

        val photo = launch(PhotoActivity::class.java, open).get()
        val view = photo.findViewById<ImageView>(R.id.activity_image_avatar)
        waitFor("the photo") { view.drawable is android.graphics.drawable.BitmapDrawable }
    }

    /**
     * The list is measured and laid out at 1080 by 30000 px, so rows far down also get view
     * holders. The adapter index of the first item that matches which is then looked up; if
     * nothing matches, the index is -1 and the !! fails.
     */
    private fun newsRow(a: NewsActivity, which: (com.quasatro.moyprof.moyprof.utils.ViewType) -> Boolean): View {
        val rv = a.binding.singleNewsRv
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 30000)
        return rv.findViewHolderForAdapterPosition(a.newsAdapter.items.indexOfFirst(which))!!.itemView
    }

    /**
     * The wait lets the gallery fill its pager before the inner ViewPager with id viewPager is
     * fetched from the ScrollGalleryView.
     */
    private fun galleryPager(g: PhotoGalleryActivity): ViewPager {
        waitFor { true }
        return g.findViewById<ScrollGalleryView>(R.id.scroll_gallery_view).findViewById(R.id.viewPager)
    }
}
