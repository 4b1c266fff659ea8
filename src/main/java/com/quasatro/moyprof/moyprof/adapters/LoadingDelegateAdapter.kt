/*
 * Creates the loading row's view holder by inflating news_item_loading into the parent. Binding
 * does nothing because the row shows no item data.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.inflate

class LoadingDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoadingViewHolder(parent)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position:Int) {
    }

    /**
     * Holds only the inflated layout, with no fields to fill.
     */
    class LoadingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.news_item_loading))
}
