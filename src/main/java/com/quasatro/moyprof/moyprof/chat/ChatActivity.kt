/*
 * Shows one chat, with its messages in a reversed RecyclerView where position 0 is the newest
 * message at the bottom. The first page comes from MessageManager.getChat and older pages load
 * through InfScroll; each batch is split into date groups by inserting DateItem separators. While
 * the screen is resumed, refreshChat polls every 3 seconds for messages newer than last_id and
 * prepends them; stop and pollGeneration end that loop on pause. Sending a message passes the
 * text, images_pk and the id of the `forvard` message. The adapter items, page, member count and
 * scroll position are saved to the Bundle so a recreated screen can rebuild the list without
 * fetching it again.
 */
package com.quasatro.moyprof.moyprof.chat

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.PhotoActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.UserActivity
import com.quasatro.moyprof.moyprof.chat.adapters.ChatItemAdapter
import com.quasatro.moyprof.moyprof.chat.managers.MessageManager
import com.quasatro.moyprof.moyprof.chat.models.DateItem
import com.quasatro.moyprof.moyprof.chat.models.Message
import com.quasatro.moyprof.moyprof.databinding.ActivityChatBinding
import com.quasatro.moyprof.moyprof.managers.PhotoManager
import com.quasatro.moyprof.moyprof.models.ImageItem
import com.quasatro.moyprof.moyprof.models.User
import com.quasatro.moyprof.moyprof.utils.InfScroll
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.asDate
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toFormat
import com.quasatro.moyprof.moyprof.utils.toast
import java.io.Serializable
import org.json.JSONObject

/**
 * Implements ChatItemAdapter.MessageListener, so taps on adapter rows for reply, photo, like and
 * user come back to this screen.
 */
class ChatActivity : NeedAuthActivity(), ChatItemAdapter.MessageListener {
    private var currentPosition: Int = 0

    /**
     * The setter keeps the quote panel in step with the selected message. Null hides the panel and
     * clears its texts. A message shows its owner's name, shows its text only when that text is
     * non-empty, and shows an image count only when it has images. For example, a message with
     * empty text and 2 images shows only the name and "+2 Фото".
     */
    var forvard: Message? = null
        set(value) {
            if (value == null) {
                binding.forvardLayout.hide()
                binding.userNewsRazdelitel16.hide()
                binding.forvardText.text = ""
                binding.username.text = ""
            } else {
                binding.forvardLayout.show()
                binding.containText.show()
                binding.userNewsRazdelitel16.show()
                if (value.text != "") {
                    binding.forvardText.show()
                    binding.forvardText.text = value.text
                } else binding.forvardText.hide()
                binding.username.text = value.owner.fullName
                if (value.images.image.size != 0) {
                    binding.chatImageCount2.show()
                    binding.chatImageCount2.text = "+${value.images.image.size} Фото"
                } else binding.chatImageCount2.hide()
            }
            field = value
        }

    override fun onReplyClicked(item: Message) {
        // Acts as a toggle: tapping reply on the message already selected (same id) clears the
        // selection, and tapping any other message replaces it.
        if (forvard == null || forvard?.id != item.id) {
            forvard = item
        } else {
            forvard = null
        }
    }

    /**
     * Goes through the `forvard` setter, so the panel is hidden and its texts are cleared.
     */
    fun dropForvard(view: View?) {
        forvard = null
    }

    /**
     * Set to false in onResume and true in onPause; refreshChat schedules its next poll only while
     * this is false.
     */
    var stop = false

    /**
     * Incremented on every pause. Each refreshChat call captures the value it starts with and
     * stops its chain when the value has changed. Example: a chain started at 0 is still pending,
     * a pause raises the value to 1, and onResume starts a new chain at 1; the old callback sees 0
     * != 1 and ends, so only one chain keeps running.
     */
    private var pollGeneration = 0

    override fun onPhotoClick(item: ImageItem?) {
        val intent = Intent(this, PhotoActivity::class.java)
        intent.putExtra("avatar", item?.avatar)
        startActivity(intent)
    }

    override fun onLikeMessage(item: Message, func: (JSONObject) -> Unit) {
        // The callback `func` receives the server's JSON response unchanged.
        messageManager.likeMessage(item, func)
    }

    override fun onUserClicked(item: User?) {
        val intent = Intent(this, UserActivity::class.java)
        // A null item makes the `as User` cast throw.
        intent.putExtra("mItem", (item as User).id)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        stop = false
        // Starts a new polling chain each time the screen comes to the foreground.
        refreshChat()
    }

    override fun onPause() {
        super.onPause()
        stop = true
        pollGeneration++
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each adapter item is saved as a string, and onCreate turns those strings back into items
        // with Message.fromSave.
        outState.putStringArray("items", adapterChat.saveAll())
        // With the reversed layout, the last visible position is the oldest row on screen;
        // onCreate scrolls back to this position.
        currentPosition = (binding.chat.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        outState.putParcelable("lm", binding.chat.layoutManager?.onSaveInstanceState())
        outState.putInt("count", user_count)
        outState.putInt("currentPosition", currentPosition)
        outState.putInt("curPage", curPage)
    }

    internal val binding: ActivityChatBinding by lazy {
        ActivityChatBinding.inflate(layoutInflater)
    }

    /**
     * Replaced in onCreate by the "chatId" extra, which also defaults to 0 when the extra is
     * missing.
     */
    var chatId: Int? = 0

    val photoManager: PhotoManager by lazy {
        PhotoManager(this)
    }

    val messageManager: MessageManager by lazy {
        MessageManager(this)
    }

    val adapterChat: ChatItemAdapter by lazy {
        ChatItemAdapter(this)
    }

    private var user_count: Int = 0

    /**
     * Id of the newest message, taken from adapterChat.getLastId(); it is -1 until a load.
     * refreshChat sends it as Int via toInt(), which keeps only the low 32 bits of larger values.
     */
    var last_id: Long = -1

    var chatT: String = ""

    var images_bm: ArrayList<Bitmap> = arrayListOf()

    /**
     * Sent with each message and cleared right after sending, together with images_bm.
     */
    var images_pk: ArrayList<Int> = arrayListOf()

    /**
     * The "dd.MM.yyyy" date of the last message added. It is shared by the first load and every
     * later page, so date groups continue across batches.
     */
    var dt = ""

    /**
     * Starts at 1 for the first page and is incremented before each request for an older page.
     */
    var curPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val toolbar: Toolbar = findViewById(R.id.toolbare)
        setSupportActionBar(toolbar)
        sendScreen("chat")

        val textView = toolbar.findViewById<TextView>(R.id.title)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        user = authUser

        chatId = intent.getIntExtra("chatId", 0)
        // `!!` throws when the "chatT" extra is missing.
        chatT = intent.getStringExtra("chatT")!!
        supportActionBar?.title = chatT
        textView.text = chatT
        binding.editText.setOnClickListener {
            // Scrolls to position 0, which is the newest message in the reversed layout, after
            // 2000 ms.
            setTimeout(2000) {
                binding.chat.smoothScrollToPosition(0)
            }
        }

        binding.imageButton2.setOnClickListener {
            val et = binding.editText.text.toString()
            // When the text is empty and no image is attached, the user only gets a toast and
            // nothing is sent.
            if (et == "" && images_pk.isEmpty()) {
                toast(this,"Введите текст сообщения или добавьте изображение.")
            } else {
                messageManager.addMessage(chatT, et, images_pk, forvard?.id) {
                    // A null "message" in the response means the send failed. On success the
                    // message is prepended only if it is not already in the list, because a poll
                    // may have added it first.
                    if (it.isNull("message")) {
                        toast(this,"Возникла непредвиденная ошибка, попробуйте позже.")
                    } else {
                        val mess = it.getJSONObject("message")
                        val m = Message(user_id, mess)
                        if (!adapterChat.contains(m)) adapterChat.prependItems(ArrayList(listOf(m)))
                        binding.chat.smoothScrollToPosition(0)
                    }
                }
                // The inputs, the reply selection and the image previews are cleared right away,
                // without waiting for the server's response.
                binding.editText.setText("")
                forvard = null
                images_bm.clear()
                images_pk.clear()
                binding.horizontalScrollView.hide()
                binding.userNewsRazdelitel17.hide()
                binding.images.removeAllViewsInLayout()
            }
        }

        val linearLayoutManager = LinearLayoutManager(this)
        // These two settings together put position 0 at the bottom. prependItems then adds newer
        // messages at the bottom, and addMessages adds older ones above.
        linearLayoutManager.stackFromEnd = true
        linearLayoutManager.reverseLayout = true

        binding.chat.layoutManager = linearLayoutManager
        binding.chat.adapter = adapterChat
        // Restore path: rebuilds the list from the saved strings and does not reload the first
        // page from the network.
        if (savedInstanceState != null) {
            curPage = savedInstanceState.getInt("curPage")
            user_count = savedInstanceState.getInt("count")
            if (user_count > 0) {
                val textView4: TextView = findViewById(R.id.people_count_chat)
                textView4.text = user_count.toString()
            }
            currentPosition = savedInstanceState.getInt("currentPosition")
            val items = savedInstanceState.getStringArray("items")
            if (items != null) {
                if (items.size > 0) {
                    val ar = arrayListOf<ViewType>()
                    for (i in items) {
                        ar.add(Message.fromSave(i))
                    }
                    adapterChat.addMessages(ar)
                    binding.chat.scrollToPosition(currentPosition)
                }
            }
            // last_id is recomputed from the restored items, so polling picks up where the saved
            // list ended.
            last_id = adapterChat.getLastId()
            // Removing the old listeners first leaves only one InfScroll attached.
            binding.chat.clearOnScrollListeners()
            binding.chat.addOnScrollListener(object : InfScroll(linearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    curPage++
                    messageManager.getChat(chatId.toString(), curPage) {
                        val items = arrayListOf<ViewType>()
                        val messages = it.getJSONArray("messages")
                        for (i in messages) {
                            val item = Message(user_id, i)
                            val itemDt = asDate(item.created).toFormat("dd.MM.yyyy")
                            if (!adapterChat.contains(item)) {
                                // When the date changes, a DateItem for the previous date is
                                // inserted after that date's messages, which puts it above them on
                                // screen. Example: 05.03, 05.03, then 04.03 gives two messages,
                                // DateItem("05.03…"), then the 04.03 message. The last group in a
                                // batch gets its separator only when a later batch brings a
                                // different date.
                                if (dt == "" || dt == itemDt) {
                                    dt = itemDt
                                    items.add(item)
                                } else {
                                    items.add(DateItem(dt))
                                    dt = itemDt
                                    items.add(item)
                                }
                            }
                        }
                        if (items.size > 0) {
                            adapterChat.addMessages(items)
                        } else {
                            // An empty page tells the adapter there is nothing older to load.
                            adapterChat.endScroll()
                        }
                    }
                }
            })
        } else {
            // First-launch path: "current" is optional, and when present it supplies the member
            // count shown in the toolbar.
            messageManager.getChat(chatId.toString()) {
                val items = arrayListOf<ViewType>()
                if (!it.isNull("current")) {
                    val current = it.getJSONObject("current")
                    user_count = current.getInt("user_count")
                    val textView5: TextView = findViewById(R.id.people_count_chat)
                    textView5.text = user_count.toString()
                }
                val messages = it.getJSONArray("messages")
                for (i in messages) {
                    val item = Message(user_id, i)
                    val itemDt = asDate(item.created).toFormat("dd.MM.yyyy")
                    if (!adapterChat.contains(item)) {
                        if (dt == "" || dt == itemDt) {
                            dt = itemDt
                            items.add(item)
                        } else {
                            items.add(DateItem(dt))
                            dt = itemDt
                            items.add(item)
                        }
                    }
                }
                adapterChat.addMessages(items)
                // Shows the newest message once the first page is added.
                binding.chat.scrollToPosition(0)
                last_id = adapterChat.getLastId()
                binding.chat.clearOnScrollListeners()
                binding.chat.addOnScrollListener(object : InfScroll(linearLayoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                        curPage++
                        messageManager.getChat(chatId.toString(), curPage) {
                            val items_ = arrayListOf<ViewType>()
                            val messages = it.getJSONArray("messages")
                            for (i in messages) {
                                val item = Message(user_id, i)
                                val itemDt = asDate(item.created).toFormat("dd.MM.yyyy")
                                if (!adapterChat.contains(item)) {
                                    if (dt == "" || dt == itemDt) {
                                        dt = itemDt
                                        items_.add(item)
                                    } else {
                                        items_.add(DateItem(dt))
                                        dt = itemDt
                                        items_.add(item)
                                    }
                                }
                            }
                            if (items_.size > 0) {
                                adapterChat.addMessages(items_)
                            } else {
                                adapterChat.endScroll()
                            }
                        }
                    }
                })
            }
        }

        binding.imageButton.setOnClickListener {

        }

    }

    /**
     * Asks for messages after last_id, prepends the ones not yet shown and moves last_id forward.
     * The next call is scheduled 3000 ms later only while the screen is not stopped. The
     * generation check runs twice: once when the response arrives and again when the timer fires,
     * so a pause between the two also ends the chain.
     */
    fun refreshChat() {
        val generation = pollGeneration
        messageManager.refreshChat(chatId.toString(), last_id.toInt()) {
            val items = arrayListOf<ViewType>()
            // A response without "messages" adds nothing, but the poll is still scheduled again.
            if (!it.isNull("messages")) {
                val messages = it.getJSONArray("messages")
                for (i in messages) {
                    val item = Message(user_id, i)
                    if (!adapterChat.contains(item)) {
                        items.add(item)
                    }
                }
            }
            if (items.size > 0) adapterChat.prependItems(items)
            last_id = adapterChat.getLastId()
            if (!stop && generation == pollGeneration) {
                setTimeout(3000) {
                    if (generation == pollGeneration) refreshChat()
                }
            }
        }
    }

    fun onPeoleCountSelected(view: View) {
        val intent = Intent(this, UsersActivity::class.java)
        // The cast makes putExtra store the nullable Int chatId as a Serializable.
        intent.putExtra("chatId", chatId as Serializable?)
        intent.putExtra("chatT", chatT)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.chat_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.users -> {
                val intent = Intent(this, UsersActivity::class.java)
                intent.putExtra("chatId", chatId as Serializable?)
                intent.putExtra("chatT", chatT)
                startActivity(intent)
            }
        }
        // Starts UsersActivity and then still returns the result of the superclass method.
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow works the same as the back button.
        onBackPressed()
        return true
    }

}
