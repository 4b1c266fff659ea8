/*
 * Shows the current user's chat list and keeps it fresh by polling while the fragment is resumed.
 * onAttach requires the host to implement the list-interaction listener and sends it a title.
 * onCreateView binds the RecyclerView to the lazily built adapter. onResume clears stop and starts
 * getChats, which fetches chats through the manager, fills the adapter and schedules the next
 * round through setTimeout(2000). onPause sets stop, bumps pollGeneration and cancels the pending
 * request, so polling halts until the next resume.
 */
package com.quasatro.moyprof.moyprof.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.chat.adapters.ChatListAdapter
import com.quasatro.moyprof.moyprof.chat.managers.ChatManager
import com.quasatro.moyprof.moyprof.chat.models.Chat
import com.quasatro.moyprof.moyprof.fragments.BaseFragment
import com.quasatro.moyprof.moyprof.fragments.DiscountFragment
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.setTimeout

class ChatListFragment : BaseFragment() {

    private val LOG_TAG = "CHatlist"

    /**
     * Built on first use, so the fragment must already be attached; the cast throws if the host
     * does not implement the listener.
     */
    private val adapter by lazy {
        ChatListAdapter(
            this,
            context as DiscountFragment.OnListFragmentInteractionListener
        )
    }

    val manager by lazy {ChatManager(context as NeedAuthActivity)}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        groupV = inflater.inflate(R.layout.fragment_chat_list, container, false) as LinearLayout
        val context = groupV.context
        with(groupV.findViewById<RecyclerView>(R.id.rec_list)) {
            layoutManager = LinearLayoutManager(context)
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChatListFragment.adapter
        }
        return groupV
    }

    private var stop = false
    /**
     * Counts pauses; each polling round compares its captured value against this before scheduling
     * another fetch.
     */
    private var pollGeneration = 0

    override fun onResume() {
        super.onResume()
        stop = false
        getChats()
    }


    override fun onPause() {
        super.onPause()
        stop = true
        pollGeneration++
        currentRequest?.cancel()
    }

    fun getChats(){
        // Example: a round captures 0, a pause raises pollGeneration to 1, and the delayed check 0
        // == 1 fails, so only the round started by onResume goes on.
        val generation = pollGeneration
        currentRequest = manager.getChats("/post/chats/") {
            if(mListener == null) return@getChats
            user_id
            val curr_chats = mutableListOf<Chat>()
            // Each element of the "chats" array becomes one Chat tied to user_id.
            for(chat in it.getJSONArray("chats")){
                curr_chats.add(Chat(user_id, chat))
            }
            adapter.clearAndAddNews(curr_chats)
            // keep polling while the fragment is visible; a round timed before a pause ends
            // there, as onResume starts a new one
            if(!stop) setTimeout(2000) { if (generation == pollGeneration) getChats() }
        }
    }
    lateinit var groupV: LinearLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not the listener is rejected here, before the lazy adapter can cast it.
        mListener = if (context is DiscountFragment.OnListFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnListFragmentInteractionListener")
        }
        mListener!!.onListFragmentInteraction("Беседы")
    }
}
