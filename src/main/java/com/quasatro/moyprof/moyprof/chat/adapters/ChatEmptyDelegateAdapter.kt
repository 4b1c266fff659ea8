/*
 * Supplies the placeholder row shown when a chat has no messages: it inflates chat_item_empty and
 * binds nothing, since the row carries no per-item data.
 */
package com.quasatro.moyprof.moyprof.chat.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter

class ChatEmptyDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmptyViewHolder(parent)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Binding is a no-op, so the inflated layout is shown unchanged whatever item reaches this
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
    }

    class EmptyViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.chat_item_empty))

}
