/*
 * Backs the chat list RecyclerView, which shows Chat rows drawn by ChatListDelegateAdapter plus a
 * loading marker drawn by LoadingDelegateAdapter. The fragment and the interaction listener are
 * passed to the chat delegate. The list starts with only the marker: clearAndAddNews replaces
 * everything and drops the marker, and addChat appends one chat at the end.
 */
package com.quasatro.moyprof.moyprof.chat.adapters

import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.adapters.LoadingDelegateAdapter
import com.quasatro.moyprof.moyprof.chat.ChatListFragment
import com.quasatro.moyprof.moyprof.chat.models.Chat
import com.quasatro.moyprof.moyprof.fragments.DiscountFragment
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter

class ChatListAdapter(fragment: ChatListFragment, context: DiscountFragment.OnListFragmentInteractionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()
    private val loadingItem = object : ViewType {
        override fun getViewType() = AdapterConstants.LOADING
    }
    private var items: ArrayList<ViewType>

    /**
     * Only these two view types have delegates; onCreateViewHolder throws on any other type an
     * item reports.
     */
    init {
        delegateAdapters.put(AdapterConstants.LOADING, LoadingDelegateAdapter())
        delegateAdapters.put(AdapterConstants.CHAT_LIST_ITEM, ChatListDelegateAdapter(fragment, context))

        items = ArrayList()
        items.add(loadingItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateAdapters.get(viewType)!!.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateAdapters.get(getItemViewType(position))!!.onBindViewHolder(holder, items[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    /**
     * The chat is appended after all existing rows, including a loading marker if one is still
     * present. After the add, getLastPosition equals the new chat's index.
     */
    fun addChat(chat: Chat) {
        items.add(chat)
        notifyItemInserted(getLastPosition())
    }

    /**
     * This full refresh does not re-add the loading marker, so an empty list shows no rows.
     */
    fun clearAndAddNews(news: List<Chat>) {
        items.clear()
        items.addAll(news)
        notifyDataSetChanged()
    }

    /**
     * Returns 0 for an empty list, where lastIndex is -1.
     */
    private fun getLastPosition(): Int {
        return if (items.lastIndex == -1) 0 else items.lastIndex
    }

}
