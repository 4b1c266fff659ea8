/*
 * Supplies the row for an empty news item in a delegate-based RecyclerView: onCreateViewHolder
 * inflates the news_item_empty layout into a LoadingViewHolder, and binding does nothing because
 * the row shows only that static layout.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.inflate

class NewsEmptyDelegateAdapter :  ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LoadingViewHolder(parent)

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        // Empty items have nothing to bind
    }

    /**
     * The layout is inflated against parent through the inflate extension; the holder keeps no
     * fields of its own.
     */
    class LoadingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.news_item_empty))
}
