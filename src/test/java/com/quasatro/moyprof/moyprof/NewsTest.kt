/*
 * Robolectric tests of the news feed in the main screen and of one news item: paging, refresh,
 * likes, comments with photos and replies, search, reports, blocking and sharing. Feed tests go
 * through openFeed and page, which wait for MainNewsFragment's category pager and then for a
 * NewsWithCategoryFragment with a view. Item tests launch NewsActivity through openNews. layout
 * forces a 30000-pixel measure and layout before rows are read, so rows far down a list are
 * attached too. card and holderOf find rows by their texts or by their adapter item. Results are
 * checked in the views, in BackendStub's lists and request log, and in prefs.
 */
package com.quasatro.moyprof.moyprof

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import backend.BackendStub
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.fragments.MainNewsFragment
import com.quasatro.moyprof.moyprof.fragments.NewsFragment
import com.quasatro.moyprof.moyprof.fragments.NewsWithCategoryFragment
import com.quasatro.moyprof.moyprof.models.Comment
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import unnamed.PreferenceHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import java.time.Duration

/** The news feed and one news item. */
class NewsTest : AppTest() {

    // ---- the feed ----

    @Test
    fun browseTheFeedByCategoryAndScrollToTheEnd() {
        // signIn returns the user's JSON. Its users_count is what the header counter must show.
        val user = signIn("9161234502")
        val main = openFeed()
        waitFor("the user count") { main.findViewById<TextView>(R.id.users_counter).text == user.getInt("users_count").toString() }
        val all = page(main, 0)
        // The first page fills the adapter to 11 items.
        waitFor("the first page") { all.newsAdapter.itemCount == 11 }
        assertTrue(texts(layout(all.news_rec_list)).contains("Новые льготы для членов профсоюза"))

        // The counter is registered before paging, so the change notices below can be checked
        // against itemCount.
        val rows = countedRows(all.newsAdapter)
        scrollToEnd(all.news_rec_list)
        waitFor("the second page") { all.newsAdapter.itemCount == 13 }
        // The inserts and removals that were notified add up to the adapter's count, 13.
        assertEquals(13, rows())
        scrollToEnd(all.news_rec_list)
        // The last scroll lowers the count from 13 to 12 instead of adding news, which marks the
        // end of the feed.
        waitFor("the end of the feed") { all.newsAdapter.itemCount == 12 }

        main.findViewById<ViewPager>(R.id.pager).currentItem = 3
        val sport = page(main, 3)
        // The sport tab holds 4 items and leaves out news from other categories.
        waitFor("the sport tab") { sport.newsAdapter.itemCount == 4 }
        val shown = texts(layout(sport.news_rec_list))
        assertTrue(shown.containsAll(listOf("Билеты на хоккей", "Турнир по мини-футболу", "Лыжня профсоюза")))
        assertFalse(shown.contains("Новые льготы для членов профсоюза"))
    }

    @Test
    fun pullTheFeedToRefreshIt() {
        signIn("9161234502")
        val all = page(openFeed(), 0)
        waitFor("the first page") { all.newsAdapter.itemCount == 11 }
        // The title changes in the backend after the page is shown, so only a refresh can bring
        // it.
        BackendStub.read { news.first { it.id == 9 }.title = "Льготы расширены" }
        // The refresh listener is called directly instead of dragging the view.
        pull(all.view!!.findViewById(R.id.swipe_container))
        waitFor("the new title") { texts(layout(all.news_rec_list)).contains("Льготы расширены") }
    }

    @Test
    fun tapATopCommentatorToOpenTheProfile() {
        signIn("9161234502")
        val main = openFeed()
        val top = main.findViewById<RecyclerView>(R.id.rvTopCom)
        waitFor("top commentators") { (top.adapter?.itemCount ?: 0) > 0 }
        assertTrue(main.findViewById<View>(R.id.topcomment_card).isShown)
        assertEquals(4, top.adapter!!.itemCount)
        // The top commentators' order is not fixed, so any of the three names may come first.
        assertTrue(texts(layout(top)).first() in listOf("Алексей", "Мария", "Сергей"))
        top.getChildAt(0).findViewById<View>(R.id.item_top_comments_avatar).performClick()
        val next = nextStarted()!!
        assertEquals(UserActivity::class.java.name, next.component!!.className)
        assertTrue(next.getIntExtra("mItem", 0) in listOf(2, 3, 4))
    }

    @Test
    fun tapACardOrItsCommentButtonToOpenTheNews() {
        signIn("9161234502")
        val all = page(openFeed(), 0)
        waitFor("the first page") { all.newsAdapter.itemCount == 11 }
        val card = card(all.news_rec_list, "Новые льготы для членов профсоюза")
        card.performClick()
        var next = nextStarted()!!
        assertEquals(NewsActivity::class.java.name, next.component!!.className)
        // A card tap opens the item by id, 9, without jumping to the comments.
        assertEquals(9, next.getIntExtra("mItem", 0))
        assertFalse(next.getBooleanExtra("to_comment", false))
        // Opening from the first tab stores the category "0".
        assertEquals("0", prefs.getString(PreferenceHelper.NEWS_CATEGORY, ""))

        card.findViewById<View>(R.id.combut).performClick()
        next = nextStarted()!!
        assertEquals(9, next.getIntExtra("mItem", 0))
        // The comment button opens the same item with to_comment set.
        assertTrue(next.getBooleanExtra("to_comment", false))

        card.findViewById<View>(R.id.news_user_layout).performClick()
        next = nextStarted()!!
        assertEquals(UserActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("mItem", 0))
        // The default is true, so a missing is_edit extra would fail this check.
        assertFalse(next.getBooleanExtra("is_edit", true))
    }

    // ---- one news item ----

    @Test
    fun readANewsItemWithItsComments() {
        signIn("9161234502")
        // A pending push for item 9 is stored first. Opening the item must clear it.
        prefs.edit().putString("PUSHNEWS", "9").apply()
        val a = openNews(9)
        val rows = countedRows(a.newsAdapter)
        // The list is laid out on each poll, so rows near the end are bound while waiting. Both
        // comment pages together give 11 comments.
        waitFor("both comment pages") { layout(a.binding.singleNewsRv); a.newsAdapter.items.count { it is Comment } == 11 }
        // The notified changes add up to the adapter's count.
        assertEquals(a.newsAdapter.itemCount, rows())
        val shown = texts(layout(a.binding.singleNewsRv))
        assertTrue(shown.containsAll(listOf("Новые льготы для членов профсоюза", "Когда начнут выдавать?", "Супер")))
        assertEquals(View.VISIBLE, a.binding.commentField.visibility)
        assertFalse(prefs.contains("PUSHNEWS"))
    }

    @Test
    fun pullTheNewsItemToRefreshItsComments() {
        signIn("9161234502")
        val a = openNews(8)
        waitFor("pull to refresh") { a.binding.swipeContainer.isEnabled }
        // Comment 99 on item 8 by user 3 reuses the last comment's creation time.
        BackendStub.read { comments.add(backend.Comment(99, 8, 3, "Мы тоже придём", comments.last().created)) }
        pull(a.binding.swipeContainer)
        waitFor("the new comment") { a.newsAdapter.items.any { it is Comment && it.id == 99 } }
        // A refresh reloads the comments but keeps exactly one News row.
        assertEquals(1, a.newsAdapter.items.count { it is News })
    }

    @Test
    fun openANewsItemAtACommentToReplyToIt() {
        signIn("9161234502")
        // These extras open the item as a reply to comment 8.
        val a = openNews(9, Intent().putExtra("to_comment", true).putExtra("comment_id", 8)
            .putExtra("isanswer", true).putExtra("comment_user_name", "Мария"))
        waitFor("the reply target") { a.reply_for == 8 }
        assertEquals(View.VISIBLE, a.binding.resendContainer.visibility)
        assertEquals("Мария", a.binding.nameResend.text.toString())
        assertEquals(8, a.reply_for)
    }

    @Test
    fun newsWithClosedCommentsHidesTheCommentField() {
        signIn("9161234502")
        val a = openNews(7)
        // For an item with closed comments, the list ends with a COMMENT_CLOSE row and the comment
        // field is hidden.
        waitFor("the closed row") { a.newsAdapter.items.lastOrNull()?.getViewType() == AdapterConstants.COMMENT_CLOSE }
        assertEquals(View.GONE, a.binding.commentField.visibility)
    }

    // ---- likes ----

    @Test
    fun likeAndUnlikeANewsItemAndACommentKeepsTheFeedInStep() {
        signIn("9161234502")
        val all = page(openFeed(), 0)
        waitFor("the first page") { all.newsAdapter.itemCount == 11 }
        card(all.news_rec_list, "Новые льготы для членов профсоюза").performClick()
        // The item is opened from the feed card, so the feed is still alive to receive the like.
        val a = launch(NewsActivity::class.java, nextStarted()!!).get()
        waitFor("the comments") { a.newsAdapter.items.any { it is Comment } }

        val bar = holderOf(a) { it.getViewType() == AdapterConstants.NEWS_ITEM_BAR }
        bar.findViewById<View>(R.id.likbut).performClick()
        waitFor("the like") { bar.findViewById<TextView>(R.id.likbutTxt).text == "1" }
        assertEquals(setOf(2), BackendStub.read { news.first { it.id == 9 }.likes.toSet() })
        // The like made on the item screen also updates the same news card in the feed.
        waitFor("the feed card") { card(all.news_rec_list, "Новые льготы для членов профсоюза").findViewById<TextView>(R.id.likbutTxt).text == "1" }

        // A second tap on the like button removes the like, down to 0.
        bar.findViewById<View>(R.id.likbut).performClick()
        waitFor("the unlike") { bar.findViewById<TextView>(R.id.likbutTxt).text == "0" }
        assertEquals(emptySet<Int>(), BackendStub.read { news.first { it.id == 9 }.likes.toSet() })

        val comment = holderOf(a) { it is Comment && it.id == 8 }
        comment.findViewById<View>(R.id.likebut).performClick()
        waitFor("the comment like") { comment.findViewById<TextView>(R.id.likbutTxt).text == "1" }
        assertEquals(setOf(2), BackendStub.read { comments.first { it.id == 8 }.likes.toSet() })
    }

    @Test
    fun likeANewsItemOnItsFeedCard() {
        signIn("9161234502")
        val all = page(openFeed(), 0)
        waitFor("the first page") { all.newsAdapter.itemCount == 11 }
        // This card starts at 0 likes, so a single tap should give 1.
        val card = card(all.news_rec_list, "Турнир по мини-футболу")
        assertEquals("0", card.findViewById<TextView>(R.id.likbutTxt).text.toString())
        card.findViewById<View>(R.id.likbut).performClick()
        waitFor("the like") { card.findViewById<TextView>(R.id.likbutTxt).text == "1" }
        assertEquals(setOf(2), BackendStub.read { news.first { it.id == 8 }.likes.toSet() })
    }

    @Test
    fun aPostWithoutATitleShowsNoTitleOnItsCard() {
        signIn("9161234502")
        val all = page(openFeed(), 0)
        waitFor("the first page") { all.newsAdapter.itemCount == 11 }
        val shown = texts(card(all.news_rec_list, "Спасибо профкому за путёвку в санаторий!"))
        // A post without a title must not show the text "null". The failure message lists what the
        // card shows.
        assertFalse(shown.toString(), shown.contains("null"))
    }

    // ---- comments ----

    @Test
    fun writeACommentWithAPhoto() {
        signIn("9161234502")
        val a = openNews(8)
        waitFor("the comments") { a.newsAdapter.items.any { it is Comment } }
        attachPhoto(a)
        // images_pk holds the uploaded photo's key once the upload is done.
        waitFor("the upload") { a.images_pk.size == 1 }
        assertEquals(1, a.binding.singleNewsImagesLl.childCount)

        a.binding.editText.setText("Я участвую")
        // The avatar view works as the send button.
        a.binding.avatar.performClick()
        waitFor("the new comment") { a.newsAdapter.items.any { it is Comment && it.text == "Я участвую" } }
        assertEquals("Комментарий добавлен.", ShadowToast.getTextOfLatestToast())
        val saved = BackendStub.read { comments.last() }
        // The saved comment is on item 8, by user 2, with one image.
        assertEquals(listOf(8, 2, 1), listOf(saved.item, saved.ownerId, saved.images.size))
        assertEquals("", a.binding.editText.text.toString())
    }

    @Test
    fun replyToAComment() {
        signIn("9161234502")
        val a = openNews(9)
        waitFor("the comments") { a.newsAdapter.items.any { it is Comment } }
        holderOf(a) { it is Comment && it.id == 8 }.findViewById<View>(R.id.otvet).performClick()
        assertEquals(View.VISIBLE, a.binding.resendContainer.visibility)
        a.binding.editText.setText("в среду")
        a.binding.avatar.performClick()
        waitFor("the reply") { BackendStub.read { comments.any { it.parent == 8 } } }
        // A reply's text starts with the comment author's name and a comma.
        assertEquals("Мария, в среду", BackendStub.read { comments.last().text })
        waitFor("the reply bar to close") { a.binding.resendContainer.visibility != View.VISIBLE }
    }

    @Test
    fun aReplyRowReusedForATopLevelCommentLosesTheIndent() {
        signIn("9161234502")
        val a = openNews(2)
        waitFor("the reply") { a.newsAdapter.items.any { it is Comment && it.id == 2 } }
        // The reply row to comment 2 is indented through its left padding.
        val row = layout(a.binding.singleNewsRv).findViewHolderForAdapterPosition(a.newsAdapter.items.indexOfFirst { it is Comment && it.id == 2 })!!
        val base = row.itemView.findViewById<View>(R.id.linearLayout4)
        assertTrue(base.paddingLeft > 0)
        // The same holder is rebound with top-level comment 1, as RecyclerView reuses rows. Its
        // padding must go back to 0.
        a.newsAdapter.onBindViewHolder(row, a.newsAdapter.items.indexOfFirst { it is Comment && it.id == 1 })
        assertEquals(0, base.paddingLeft)
    }

    @Test
    fun likeRepliesThatAreNotJsonAreDropped() {
        var calls = 0
        val func: (JSONObject) -> Unit = { calls++ }
        // The result is a success, but its body is HTML rather than JSON.
        val reply = Result.success("<html>Bad Gateway</html>")
        val handlers = listOf(LikeNewsHandler1(func), LikeNewsHandler2(func), LikeNewsHandler3(func), LikeNewsCallback(func),
            UserActivityLikeNewsCallback(func), UserActivityLikeNewsNewsCallback(func))
        handlers.forEach { it(Fuel.get("https://union.example/post/like/news/"), Response(URL("https://union.example/post/like/news/")), reply) }
        // None of the six handlers calls func on this body.
        assertEquals(0, calls)
    }

    @Test
    fun sendingNothingAsksForTextOrAPhotoAndAPhotoAloneIsSent() {
        signIn("9161234502")
        val a = openNews(8)
        waitFor("the comments") { a.newsAdapter.items.any { it is Comment } }
        val before = BackendStub.read { comments.size }
        // Sending with no text and no photo posts nothing and shows the toast.
        a.binding.avatar.performClick()
        assertEquals("Введите текст сообщения или добавьте изображение.", ShadowToast.getTextOfLatestToast())

        attachPhoto(a)
        waitFor("the upload") { a.images_pk.size == 1 }
        // A photo alone is enough to send a comment.
        a.binding.avatar.performClick()
        waitFor("the photo comment") { BackendStub.read { comments.size } == before + 1 }
        assertEquals(1, BackendStub.read { comments.last().images.size })
        // a comment without text still names its author
        waitFor("the photo comment's row") { a.newsAdapter.items.any { it is Comment && it.text == "" } }
        val row = holderOf(a) { it is Comment && it.text == "" }
        assertEquals("Алексей Петров", row.findViewById<TextView>(R.id.comment_username).text.toString())

        // the next comment's photo is shown again
        attachPhoto(a)
        waitFor("the second upload") { a.images_pk.size == 1 }
        // After the first send, a new attachment must show the image strip again.
        assertTrue(a.binding.singleNewsImagesLl.isShown)
    }

    // ---- the search list ----

    @Test
    fun searchListSearchesEachEditAndKeepsItsRowsOnTheBackStack() {
        signIn("9161234502")
        val screen = launch(MainActivity::class.java)
        val main = screen.get()
        val search = NewsFragment()
        // The search fragment goes straight into the workspace.
        main.supportFragmentManager.beginTransaction().replace(R.id.workspace, search).commitNow()
        // The list is looked up on each call, because the fragment's view is recreated after the
        // back stack pop.
        val list = { search.requireView().findViewById<RecyclerView>(R.id.news_rec_list) }
        waitFor("the first page") { list().adapter!!.itemCount == 11 }

        // the first edit on a fresh screen searches, with the text sent as typed
        val field = search.requireView().findViewById<EditText>(R.id.news_search_field)
        field.setText("Лыжня профсоюза")
        waitFor("the search") { BackendStub.log.any { "search=Лыжня профсоюза" in it } }
        // The search narrows the list to at most two rows, one of them the match.
        waitFor("its result") { list().adapter!!.itemCount <= 2 && texts(layout(list())).contains("Лыжня профсоюза") }
        // after a pause the next edit searches too, an ampersand included
        screen.pause().resume()
        field.setText("Хоккей & футбол")
        waitFor("the second search") { BackendStub.log.any { it.endsWith("&search=Хоккей & футбол") } }

        // on the back stack the view is gone: saving the screen works, and coming back shows no
        // row twice
        field.setText("")
        // Clearing the field brings back the whole first page of 11.
        waitFor("the whole list") { list().adapter!!.itemCount == 11 }
        // Replacing the search with an empty fragment on the back stack destroys its view.
        main.supportFragmentManager.beginTransaction().replace(R.id.workspace, Fragment()).addToBackStack(null).commit()
        main.supportFragmentManager.executePendingTransactions()
        // Saving state happens while the fragment has no view.
        screen.pause().stop().saveInstanceState(Bundle()).restart().start().resume()
        main.supportFragmentManager.popBackStackImmediate()
        // Idling the looper for a second lets pending loads finish before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Still 11 after the return, so no row was added twice.
        assertEquals(11, list().adapter!!.itemCount)
    }

    // ---- reports and blocking ----

    @Test
    fun reportANewsItemFromItsCardMenu() {
        signIn("9161234502")
        val all = page(openFeed(), 0)
        waitFor("the first page") { all.newsAdapter.itemCount == 11 }
        // news_image_2 is the card's menu button.
        val menu = card(all.news_rec_list, "Поздравляем ветеранов").findViewById<View>(R.id.news_image_2)
        menu.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.abuse_spam))
        // The menu button is disabled while the report is in flight and enabled again once it is
        // done.
        assertFalse(menu.isEnabled)
        waitFor("the report") { menu.isEnabled }
        val c = BackendStub.read { complaints.last() }
        // The complaint records the reporter, 2, the user and news ids as strings, and the reason.
        assertEquals(listOf(2, "2", "7", "Спам"), listOf(c.by, c.userId, c.newsId, c.reason))

        // one report at a time
        for (title in listOf("Поздравляем ветеранов", "Лыжня профсоюза")) {
            card(all.news_rec_list, title).findViewById<View>(R.id.news_image_2).performClick()
            ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.abuse_obman)) }
        }
        assertEquals("Процесс занят", ShadowToast.getTextOfLatestToast())
        // the busy row's menu is left as it was
        assertTrue(card(all.news_rec_list, "Лыжня профсоюза").findViewById<View>(R.id.news_image_2).isEnabled)
        // rows may be rebound meanwhile, so the server's list tells that the second report went
        waitFor("the second report") { BackendStub.read { complaints.size } == 2 }
        // Both stored complaints are for news 7, so the refused report sent nothing.
        assertEquals(listOf("7", "7"), BackendStub.read { complaints.map { it.newsId } })
    }

    @Test
    fun blockAndUnblockACommentAuthor() {
        signIn("9161234502")
        val a = openNews(9)
        waitFor("the comments") { a.newsAdapter.items.any { it is Comment } }
        var row = holderOf(a) { it is Comment && it.id == 8 }
        // Blocking the author of comment 8 adds "3" to the comma-separated BLACKLIST and relabels
        // the row.
        abuseMenu(row, R.id.abuse_block)
        assertEquals("Пользователь внесён в Ваш черный список", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getString(PreferenceHelper.BLACKLIST, "")!!.split(",").contains("3"))
        assertEquals("Пользователь заблокирован", row.findViewById<TextView>(R.id.comment_username).text.toString())

        val again = openNews(9)
        waitFor("the comments") { again.newsAdapter.items.any { it is Comment } }
        // On a fresh screen, comment 11 also shows as blocked, from the stored blacklist.
        row = holderOf(again) { it is Comment && it.id == 11 }
        assertEquals("Пользователь заблокирован", row.findViewById<TextView>(R.id.comment_username).text.toString())
        abuseMenu(row, R.id.abuse_unblock)
        // Unblocking removes "3" from the list.
        assertFalse(prefs.getString(PreferenceHelper.BLACKLIST, "")!!.split(",").contains("3"))

        abuseMenu(holderOf(again) { it is Comment && it.id == 9 }, R.id.abuse_obman)
        // A report from a comment's menu is confirmed by a toast.
        assertEquals("Жалоба отправлена", ShadowToast.getTextOfLatestToast())
    }

    // ---- share ----

    @Test
    fun shareANewsItem() {
        signIn("9161234502")
        val all = page(openFeed(), 0)
        waitFor("the first page") { all.newsAdapter.itemCount == 11 }
        card(all.news_rec_list, "Новые льготы для членов профсоюза").findViewById<View>(R.id.viebut).performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share button opens a chooser that wraps an ACTION_SEND intent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text starts with the title in quotes and a newline, and ends with the item's
        // anchor, id 9.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("\"Новые льготы для членов профсоюза\"\n"))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/news/#news-item:9"))

        val a = openNews(9)
        waitFor("the comments") { a.newsAdapter.items.any { it is Comment } }
        // The item screen's bar shares the same link.
        holderOf(a) { it.getViewType() == AdapterConstants.NEWS_ITEM_BAR }
            .findViewById<View>(R.id.viebut).performClick()
        val fromItem = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(fromItem.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/news/#news-item:9"))
    }

    // ---- helpers ----

    private fun openFeed(): MainActivity {
        val main = launch(MainActivity::class.java).get()
        // The pager gets its adapter once the categories are in.
        waitFor("the category tabs") { main.findViewById<ViewPager>(R.id.pager)?.adapter != null }
        return main
    }

    private fun page(main: MainActivity, pos: Int): NewsWithCategoryFragment {
        // The news section is found by its tag, "main_news".
        val news = main.supportFragmentManager.findFragmentByTag("main_news") as MainNewsFragment
        var page: NewsWithCategoryFragment? = null
        waitFor("page $pos") {
            page = news.childFragmentManager.fragments.filterIsInstance<NewsWithCategoryFragment>()
                .firstOrNull { it.requireArguments().getInt(NewsWithCategoryFragment.ARGUMENT_PAGE_NUMBER) == pos && it.view != null }
            page != null
        }
        return page!!
    }

    private fun openNews(id: Int, extras: Intent = Intent()): NewsActivity =
        launch(NewsActivity::class.java, extras.putExtra("mItem", id)).get()

    private fun layout(rv: RecyclerView): RecyclerView {
        // An exact 1080 by 30000 size makes the list lay out every row that fits in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 30000)
        return rv
    }

    private fun scrollToEnd(rv: RecyclerView) {
        layout(rv)
        // After the scroll, a second layout binds the last rows, as a user's scroll to the end
        // would.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        layout(rv)
    }

    /** The feed card whose texts hold [title]. */
    private fun card(rv: RecyclerView, title: String): View {
        layout(rv)
        // When no card matches, the error lists every attached row's texts.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { texts(it).contains(title) }
            ?: error((0 until rv.childCount).map { texts(rv.getChildAt(it)) }.toString())
    }

    /** The row count that an adapter's change notices add up to. */
    private fun countedRows(adapter: RecyclerView.Adapter<*>): () -> Int {
        // The count starts from the adapter's current items.
        var rows = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // A full change resets the count from itemCount. Inserts and removals move it by their
            // sizes.
            override fun onChanged() { rows = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })
        // The returned lambda reads the captured count each time it is called.
        return { rows }
    }

    /** The laid-out row of the news screen whose item matches [which]. */
    private fun holderOf(a: NewsActivity, which: (ViewType) -> Boolean): View {
        // With no match, the index is -1. No holder is found and the !! below throws.
        val i = a.newsAdapter.items.indexOfFirst(which)
        return layout(a.binding.singleNewsRv).findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun pull(srl: SwipeRefreshLayout) {
        // The private mListener field is read by reflection so onRefresh can be called as a pull
        // would.
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun abuseMenu(row: View, item: Int) {
        row.findViewById<View>(R.id.iv_abuse).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /** Taps the camera button and returns a picked image, as the picker would. */
    private fun attachPhoto(a: NewsActivity) {
        // The permissions are granted so that the camera button goes on to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        a.binding.imageButton.performClick()
        // Robolectric records the picker request instead of showing a picker.
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // nanoTime gives each attachment a distinct URI.
        val uri = Uri.parse("content://media/external/images/media/" + System.nanoTime())
        // The resolver serves PNG bytes for that URI.
        shadowOf(a.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png()) }
        // The picker's result is delivered to the activity with the image's URI.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun png(): ByteArray {
        val bm = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // A 4×4 bitmap is compressed to PNG. PNG is lossless, so the quality value of 100 has no
        // effect.
        return ByteArrayOutputStream().also { bm.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
