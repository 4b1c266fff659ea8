/*
 * Supplies a fixed empty-state row for a delegate-based RecyclerView adapter by inflating
 * news_item_abs_empty. Binding does nothing, so the row looks the same for any item or position.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.inflate

class NewsAbsEmptyDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoadingViewHolder(parent)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position:Int) {
    }

    /**
     * Despite its name, this holder inflates the empty-state layout, not the loading one.
     */
    class LoadingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.news_item_abs_empty))
}
