/*
 * Gives a delegating list adapter a static placeholder row. Each holder inflates
 * single_news_comment_empty once and is never bound to data, because onBindViewHolder leaves the
 * item and position unused.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.inflate

class CommentEmptyDelegateAdapter: ViewTypeDelegateAdapter {

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
        return LoadingViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {

    }

    class LoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(parent.inflate(R.layout.single_news_comment_empty))
}
