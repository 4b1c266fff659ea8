/*
 * Supplies the row type for plain-text news blocks: onCreateViewHolder inflates single_news_text,
 * and NewsViewHolder looks up its TextView once per holder.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.onNewsItemListener

class NewsItemTextDelegateAdapter(val viewActions: onNewsItemListener) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsViewHolder(parent)
    }

    override fun onBindViewHolder( holder: RecyclerView.ViewHolder, item: ViewType, position:Int) {
        // The cast throws ClassCastException if the holder came from another delegate; no item
        // data is read here.
        holder as NewsViewHolder
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    inner class NewsViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(parent.inflate(R.layout.single_news_text, false)) {
        /**
         * Looking this up at holder creation means a recycled row does not repeat findViewById
         * when it is rebound.
         */
        private val singlenewstext: TextView = itemView.findViewById(R.id.singlenewstext)
    }

}
