/*
 * Supplies the fixed row shown in a discount list when there are no discounts. Each holder
 * inflates discount_item_empty, and onBindViewHolder does nothing, so the row's content comes
 * entirely from that layout.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.inflate

class DiscountEmptyDelegateAdapter : ViewTypeDelegateAdapter {
    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoadingViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {

    }

    class LoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(parent.inflate(R.layout.discount_item_empty))
}
