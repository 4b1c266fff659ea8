/*
 * Checks the chat screens end to end against BackendStub's seeded data: chat 1 has four members
 * and four messages, the newest with id 4, and the next new message anywhere gets id 6. Each test
 * signs a member in, lets MainActivity ask for the chat screen, and launches it from that recorded
 * intent. It then drives the views directly and reads the results from the adapter, the toasts and
 * BackendStub's message list. BackendStub.read is used both to change seed data before a screen
 * loads and to read what the app posted.
 */
package com.quasatro.moyprof.moyprof

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import backend.Message
import com.github.kittinunf.fuel.Fuel
import com.quasatro.moyprof.moyprof.chat.ChatActivity
import com.quasatro.moyprof.moyprof.chat.ChatListFragment
import com.quasatro.moyprof.moyprof.chat.UsersActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ChatTest : AppTest() {
    /**
     * The room's title, matched against the chat list rows and the chatT extra.
     */
    private val room = "Профком Цех 1"

    /** Signs member 1 in and opens chat 1 as the app does: MainActivity jumps into the member's current chat. */
    private fun openChat(): ChatActivity {
        // Set before MainActivity is launched, so that it goes straight into chat 1.
        BackendStub.read { member(1)!!.chatCurrent = 1 }
        signIn("9161234501")
        launch(MainActivity::class.java, Intent().putExtra("fragment", "last_chat"))
        val a = launch(ChatActivity::class.java, started(ChatActivity::class.java)).get()
        // getLastId stays 0 until the first page arrives.
        waitFor("page 1") { a.adapterChat.getLastId() > 0 }
        return a
    }

    /** The row view of [rv] at adapter position [pos], after a layout. */
    private fun row(rv: RecyclerView, pos: Int): View {
        // Scrolling and then a fixed 1080×1920 layout makes the RecyclerView bind the row; without
        // a layout pass, findViewHolderForAdapterPosition finds nothing.
        rv.scrollToPosition(pos)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun openChatsFromMainAndTapOne() {
        signIn("9161234501")
        val main = launch(MainActivity::class.java, Intent().putExtra("fragment", "last_chat")).get()
        val list = main.supportFragmentManager.findFragmentById(R.id.workspace) as ChatListFragment
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rec_list)
        // Member 1 has two chats.
        waitFor("chats") { rv.adapter!!.itemCount == 2 }
        val text = texts(row(rv, 0)) + texts(row(rv, 1))
        assertTrue(text.toString(), room in text && "Совет молодёжи" in text && "В актовом зале." in text)
        // The test does not rely on row order, so it looks up the row that holds the room.
        row(rv, (0..1).first { room in texts(row(rv, it)) }).performClick()
        val chat = started(ChatActivity::class.java)
        // 0 is getIntExtra's default, so a missing extra fails here.
        assertEquals(1, chat.getIntExtra("chatId", 0))
        assertEquals(room, chat.getStringExtra("chatT"))

        // a member whose chat_current is set goes straight into that chat
        BackendStub.read { member(2)!!.chatCurrent = 1 }
        signIn("9161234502")
        launch(MainActivity::class.java, Intent().putExtra("fragment", "last_chat"))
        // started drops whatever MainActivity recorded before the ChatActivity start.
        assertEquals(room, started(ChatActivity::class.java).getStringExtra("chatT"))
    }

    @Test
    fun readChatAndScrollUpForOlderPage() {
        // Adds ids 6 to 30 to chat 1 as member 2, with timestamps that rise with the id.
        BackendStub.read {
            (6..30).forEach { messages.add(Message(it, 1, 2, "Сообщение $it", "2025-12-03T10:${it + 10}:00+03:00")) }
        }
        val a = openChat()
        // The first page holds ids 11 to 30, which is 20 messages; ids 1 to 10 are left for the
        // next page.
        assertEquals(30L, a.adapterChat.getLastId())
        assertEquals(11L, a.adapterChat.getFirstId())
        assertEquals("4", a.findViewById<TextView>(R.id.people_count_chat).text.toString())
        // The list shows the newest message first, so row 0 is id 30.
        assertTrue(texts(row(a.binding.chat, 0)).contains("Сообщение 30"))

        // Scrolling to the oldest row asks for the older page; a first id of 1 shows that it has
        // arrived.
        a.binding.chat.scrollToPosition(a.adapterChat.itemCount - 1)
        waitFor("page 2") { a.adapterChat.getFirstId() == 1L }
        assertTrue(texts(row(a.binding.chat, a.adapterChat.itemCount - 2)).contains("Добрый день! Собрание в пятницу в 15:00."))
    }

    @Test
    fun sendText() {
        val a = openChat()
        a.binding.editText.setText("Приду с отчётом")
        a.binding.imageButton2.performClick()
        // The field is cleared on the tap, before the server answers.
        assertEquals("", a.binding.editText.text.toString())
        // 6 is the next id after the five seeded messages.
        waitFor("sent") { a.adapterChat.getLastId() == 6L }
        assertEquals("Сообщение добавлено.", ShadowToast.getTextOfLatestToast())
        BackendStub.read { messages.last() }.let {
            // The stored message is in chat 1, from member 1, with the typed text.
            assertEquals(listOf(1, 1, "Приду с отчётом"), listOf(it.chat, it.ownerId, it.text))
        }
        assertTrue(texts(row(a.binding.chat, 0)).contains("Приду с отчётом"))
    }

    @Test
    fun sendNothingAsksForText() {
        val a = openChat()
        a.binding.imageButton2.performClick()
        // An empty field with no image gives a toast and sends no request.
        assertEquals("Введите текст сообщения или добавьте изображение.", ShadowToast.getTextOfLatestToast())
        // Chat 1 still has only its four seeded messages.
        assertEquals(4, BackendStub.read { messages.count { it.chat == 1 } })
    }

    @Test
    fun longPressMessageToReply() {
        val a = openChat()
        // newest first: 4 (own), then 3 by Сергей Кузнецов
        assertTrue(row(a.binding.chat, 1).performLongClick())
        assertEquals(View.VISIBLE, a.binding.forvardLayout.visibility)
        assertEquals("Где проходит?", a.binding.forvardText.text.toString())
        assertEquals("Сергей Кузнецов", a.binding.username.text.toString())
        a.binding.forvardLayout.performClick() // dropForvard
        assertEquals(View.GONE, a.binding.forvardLayout.visibility)
        assertNull(a.forvard)
        row(a.binding.chat, 1).performLongClick()
        row(a.binding.chat, 1).performLongClick() // the same message again clears the quote
        assertNull(a.forvard)

        row(a.binding.chat, 1).performLongClick()
        a.binding.editText.setText("В пятницу, в актовом зале")
        a.binding.imageButton2.performClick()
        // The quote box closes as soon as send is tapped.
        assertEquals(View.GONE, a.binding.forvardLayout.visibility)
        waitFor("sent") { a.adapterChat.getLastId() == 6L }
        // The stored message's forvard is the id of the quoted message, 3.
        assertEquals(3, BackendStub.read { messages.last().forvard })
        // The new row shows both its own text and the quoted text.
        assertTrue(texts(row(a.binding.chat, 0)).containsAll(listOf("В пятницу, в актовом зале", "Где проходит?")))
    }

    @Test
    fun newMessageFromAnotherMemberArrives() {
        val a = openChat()
        // Posts as member 2 directly through Fuel, outside the app, so only polling can bring the
        // message to the open chat.
        val reply = JSONObject(Fuel.post("https://chatservice.example/post/add/message/",
            listOf("token" to "seed-token-2", "chat_room" to room, "text" to "Уже иду")).responseString().third.get())
        assertEquals(6, reply.getJSONObject("message").getInt("id"))
        // waitFor advances the looper's clock, which lets the app's timed polling run.
        waitFor("poll") { a.adapterChat.getLastId() == 6L }
        assertTrue(texts(row(a.binding.chat, 0)).contains("Уже иду"))
    }

    @Test
    fun toolbarMenuOpensMembers() {
        val a = openChat()
        val menu = a.findViewById<Toolbar>(R.id.toolbare).menu
        // The menu item is waited for because it is not yet present right after launch.
        waitFor("menu") { menu.findItem(R.id.users) != null }
        assertEquals("Участники", menu.findItem(R.id.users).title.toString())
        // Runs the item's action, as a tap on it would.
        menu.performIdentifierAction(R.id.users, 0)
        // getSerializableExtra returns the boxed value, which must be equal to a.chatId.
        assertEquals(a.chatId, started(UsersActivity::class.java).getSerializableExtra("chatId"))
    }

    @Test
    fun tapPeopleCountForMembers() {
        val a = openChat()
        a.findViewById<TextView>(R.id.people_count_chat).performClick()
        val users = launch(UsersActivity::class.java, started(UsersActivity::class.java)).get()
        val rv = users.findViewById<RecyclerView>(R.id.rv)
        // Chat 1 has four members, which matches the header count.
        waitFor("members") { rv.adapter!!.itemCount == 4 }
        // Rows 0 to 3 are laid out one at a time and their texts pooled.
        val names = (0..3).flatMap { texts(row(rv, it)) }
        assertTrue(names.toString(), names.containsAll(listOf("Ирина Соколова", "Алексей Петров", "Мария Иванова", "Сергей Кузнецов")))
    }
}
