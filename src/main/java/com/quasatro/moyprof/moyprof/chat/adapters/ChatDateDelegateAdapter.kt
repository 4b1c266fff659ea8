/*
 * Renders a date header row in the chat message list: onCreateViewHolder inflates the
 * chat_item_date layout into a holder, and onBindViewHolder casts the generic holder and item to
 * that holder and DateItem, then copies the item's date string into the holder's TextView.
 */
package com.quasatro.moyprof.moyprof.chat.adapters

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.chat.models.DateItem
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter

class ChatDateDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmptyViewHolder(parent)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        // Both casts rely on the outer adapter routing only CHAT_DATE items here; any other holder
        // or item type throws ClassCastException.
        holder as EmptyViewHolder
        holder.bind(item as DateItem)
    }

    class EmptyViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.chat_item_date)) {

        /**
         * The view is looked up once per holder, so rebinding a recycled row only sets the text.
         */
        private val date: TextView = itemView.findViewById(R.id.date)

        fun bind(item: DateItem) {
            date.text = item.date
        }
    }

}
