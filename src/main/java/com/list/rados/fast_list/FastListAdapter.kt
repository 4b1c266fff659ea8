/*
 * Builds a RecyclerView adapter whose row kinds come from an ordered list of entries, each holding
 * a layout, a predicate and a bind function. getItemViewType returns the index of the first entry
 * whose predicate accepts the item. onCreateViewHolder inflates that entry's layout, and
 * onBindViewHolder runs that entry's bind on the row view, so a view type is just an index into
 * maps. update replaces the whole item list and lets DiffUtil send the change notifications.
 */
package com.list.rados.fast_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A RecyclerView adapter built from layouts registered with map. It sets itself as the adapter of
 * the given RecyclerView or ViewPager2.
 */
class FastListAdapter<T>(
    private var items: MutableList<T>,
    private val recyclerView: RecyclerView? = null,
    viewPager: ViewPager2? = null
) : RecyclerView.Adapter<FastListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class BindMap<T>(
        @LayoutRes val layout: Int,
        val predicate: (item: T, position: Int) -> Boolean,
        val bind: View.(item: T, position: Int) -> Unit
    )

    /**
     * Entries are only ever appended, so an index handed out as a view type keeps naming the same
     * entry.
     */
    private val maps = mutableListOf<BindMap<T>>()

    init {
        /**
         * Each target is optional, and whichever is non-null gets this adapter at construction,
         * before any entry has been added.
         */
        recyclerView?.adapter = this
        viewPager?.adapter = this
    }

    /**
     * Items for which predicate is true are shown with layout and bound by bind. The first
     * matching map wins.
     */
    fun map(
        @LayoutRes layout: Int,
        predicate: (item: T, position: Int) -> Boolean,
        bind: View.(item: T, position: Int) -> Unit
    ): FastListAdapter<T> {
        maps.add(BindMap(layout, predicate, bind))
        return this
    }

    fun layoutManager(manager: RecyclerView.LayoutManager): FastListAdapter<T> {
        recyclerView?.layoutManager = manager
        return this
    }

    /**
     * Every item must be accepted by some entry, because with no match indexOfFirst gives -1,
     * which is no valid maps index. Example: with entries [header, row] and an item that both
     * accept, the type is 0.
     */
    override fun getItemViewType(position: Int): Int =
        maps.indexOfFirst { it.predicate(items[position], position) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(maps[viewType].layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // itemViewType was fixed when the holder was created, so the entry that inflated the row
        // is also the one that binds it.
        maps[holder.itemViewType].bind(holder.itemView, items[position], position)
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the items; isSame tells which old and new items are the same item, equals which
     * of those changed.
     */
    fun update(newItems: List<T>, isSame: (old: T, new: T, position: Int) -> Boolean) {
        val old = items
        val new = newItems.toMutableList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                isSame(old[oldItemPosition], new[newItemPosition], newItemPosition)
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == new[newItemPosition]
        })
        // items is swapped before dispatch so that getItemCount and binding already see the new
        // list while RecyclerView applies the notifications.
        items = new
        diff.dispatchUpdatesTo(this)
    }
}
