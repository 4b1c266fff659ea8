/*
 * Backs a chat message RecyclerView whose rows come from one list of ViewType items, each routed
 * by its view type to a delegate adapter registered in the init block. The list usually ends with
 * one trailing marker: a loading item while more history may arrive, or an empty item when there
 * are no messages. New items are appended at the end, older pages are prepended with a date
 * header, and every change to the list is followed by the matching notify call so RecyclerView
 * positions stay in step. The listener is passed to both message delegates.
 */
package com.quasatro.moyprof.moyprof.chat.adapters

import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.adapters.LoadingDelegateAdapter
import com.quasatro.moyprof.moyprof.chat.models.DateItem
import com.quasatro.moyprof.moyprof.chat.models.Message
import com.quasatro.moyprof.moyprof.models.ImageItem
import com.quasatro.moyprof.moyprof.models.User
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.asDate
import com.quasatro.moyprof.moyprof.utils.toFormat
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter

import org.json.JSONObject

class ChatItemAdapter(
    context: MessageListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface MessageListener {
        fun onLikeMessage(item: Message, func: (JSONObject) -> Unit)
        fun onUserClicked(item: User?)
        fun onReplyClicked(item: Message)
        fun onPhotoClick(item: ImageItem?)
    }

    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()

    /**
     * The loading and empty markers are shared single instances; the other methods recognise them
     * by view type rather than by identity.
     */
    private val loadingItem = object : ViewType {
        override fun getViewType() = AdapterConstants.LOADING
    }
    private val emptyItem = object : ViewType {
        override fun getViewType() = AdapterConstants.CHAT_EMPTY
    }
    private var items: ArrayList<ViewType>

    /**
     * The list starts holding only the loading marker, so a spinner shows before the first load.
     * Keys must match the view types items report, because the lookups in onCreateViewHolder and
     * onBindViewHolder use !!.
     */
    init {
        delegateAdapters.put(AdapterConstants.LOADING, LoadingDelegateAdapter())
        delegateAdapters.put(AdapterConstants.CHAT_EMPTY, ChatEmptyDelegateAdapter())
        delegateAdapters.put(AdapterConstants.CHAT_DATE, ChatDateDelegateAdapter())
        delegateAdapters.put(AdapterConstants.MESSAGE_LIST_ITEM, MessageDelegateAdapter(context))
        delegateAdapters.put(AdapterConstants.MESSAGE_LIST_ITEM_OWN, MessageOwnDelegateAdapter(context))

        items = ArrayList()
        items.add(loadingItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For message rows this returns the message id as a long. For marker and date rows it falls
     * back to RecyclerView's default id. The size check short-circuits before any indexing.
     */
    fun ggetItemId(position: Int): Long {
        return if (items.size <= 0
            || listOf(
                AdapterConstants.MESSAGE_LIST_ITEM,
                AdapterConstants.MESSAGE_LIST_ITEM_OWN
            ).contains(items[position].getViewType()).not()) {
            super.getItemId(position)
        } else {
            val item = items[position]
            (item as Message).id.toLong()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateAdapters.get(viewType)!!.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row's view type picks the delegate, and the item at the same position is handed to
        // it for binding.
        val adapter = delegateAdapters.get(getItemViewType(position))
        adapter!!.onBindViewHolder(holder, items[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    /**
     * An empty page returns early, so any trailing marker stays. Otherwise a trailing empty or
     * loading marker is removed, the page is appended, and with loading left at 1 a fresh loading
     * marker is re-added. Example: [m1, m2, LOADING] plus [m3] gives [m1, m2, m3, LOADING].
     */
    fun addMessages(messages: List<ViewType>, loading: Int=1) {
        if (messages.isEmpty()) {
            return
        }
        if (items.size > 0) {
            if (listOf(AdapterConstants.CHAT_EMPTY, AdapterConstants.LOADING)
                    .contains(items[items.size - 1].getViewType())
            ) {
                var p = items.size - 1
                items.removeAt(p)
                notifyItemRemoved(p)
            }
        }
        items.addAll(messages)
        // After addAll the page fills the last messages.size positions; for example, size 5 after
        // adding 2 gives a range starting at 3.
        notifyItemRangeInserted(items.size - messages.size, messages.size)
        if (loading == 1 && messages.isNotEmpty()) {
            addMessage(loadingItem)
        }
    }

    /**
     * Only a trailing empty marker is removed here. A trailing loading marker is kept, so the new
     * item lands after it.
     */
    fun addMessage(message: ViewType) {
        if (items.size > 0) {
            if (items[items.size - 1].getViewType() == AdapterConstants.CHAT_EMPTY) {
                var p = items.size - 1
                items.removeAt(p)
                notifyItemRemoved(p)
            }
        }
        items.add(message)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Drops the trailing loading marker once paging ends; any other last row is left in place.
     */
    fun endScroll() {
        var p = items.size - 1
        if (items[p].getViewType() == AdapterConstants.LOADING) {
            items.removeAt(p)
            notifyItemRemoved(p)
        }
    }

    /**
     * Rebuilds the whole list in one refresh, ending it with the empty marker when there are no
     * messages and with the loading marker otherwise.
     */
    fun clearAndAdd(messages: List<Message>) {
        items.clear()
        items.addAll(messages)
        if (messages.isEmpty()) {
            items.add(emptyItem)
        } else {
            items.add(loadingItem)
        }
        notifyDataSetChanged()
    }

    private fun getLastPosition(): Int {
        return if (items.lastIndex == -1) 0 else items.lastIndex
    }

    /**
     * The batch's last element, cast to Message, supplies the day as dd.MM.yyyy. Any header is
     * appended to the caller's list itself, so it sits between the batch and the old rows. The
     * insert range is list.size, counting that header. Example: a batch ending on 12.03 put before
     * rows whose first message is 13.03 gets DateItem("12.03...").
     */
    fun prependItems(list: ArrayList<ViewType>) {
        val newItems = ArrayList<ViewType>()
        if (list.size > 0) {
            val firstMessage = list.last() as Message
            val firstDate = firstMessage.created.asDate().toFormat("dd.MM.yyyy")
            // A date header is added unless the current first message has the same day
            if (items.size > 0) {
                val oldFirstMessage = items.firstOrNull {
                    listOf(
                        AdapterConstants.MESSAGE_LIST_ITEM_OWN,
                        AdapterConstants.MESSAGE_LIST_ITEM
                    ).contains(it.getViewType())
                }
                if (oldFirstMessage != null) {
                    val oldFirstDate =
                        (oldFirstMessage as Message).created.asDate().toFormat("dd.MM.yyyy")
                    if (firstDate != oldFirstDate) {
                        list.add(DateItem(firstDate))
                    }
                } else {
                    list.add(DateItem(firstDate))
                }
            } else {
                list.add(DateItem(firstDate))
            }
            newItems.addAll(list)
            newItems.addAll(items)
            items.clear()
            items.addAll(newItems)
            notifyItemRangeInserted(0, list.size)
        }
    }

    /**
     * Matches by id across Message rows only, so markers and date headers never match.
     */
    fun contains(msg: Message): Boolean {
        return this.items.filter {
            it is Message && it.id == msg.id
        }.isNotEmpty()
    }

    /**
     * Returns the id of the first message row in list order, or -1 when there is none.
     */
    fun getLastId(): Long {
        return this.items.filter {
            listOf(
                AdapterConstants.MESSAGE_LIST_ITEM_OWN,
                AdapterConstants.MESSAGE_LIST_ITEM
            ).contains(it.getViewType())
        }.firstOrNull()?.let { (it as Message).id.toLong() } ?: -1
    }

    /**
     * Returns the id of the last message row in list order.
     */
    fun getFirstId(): Long {
        return this.items.filter {
            listOf(
                AdapterConstants.MESSAGE_LIST_ITEM_OWN,
                AdapterConstants.MESSAGE_LIST_ITEM
            ).contains(it.getViewType())
        }.lastOrNull().let { (it as Message).id.toLong()}
    }

    /**
     * Serialises message rows and date headers in list order through forSave and skips the
     * markers. Each plus builds a new, longer array.
     */
    fun saveAll(): Array<String> {
        var messages: Array<String> = arrayOf<String>()
        this.items.forEach { item ->
            when (item) {
                is Message -> {
                    messages = messages.plus(item.forSave())
                }
                is DateItem -> {
                    messages = messages.plus(item.forSave())
                }
            }
        }
        return messages
    }

}
