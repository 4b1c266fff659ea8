/*
 * Uses the same entry scheme as FastListAdapter: the first entry whose predicate accepts an item
 * gives both its layout and its binding, and the entry's index serves as the view type.
 * Predicates, binds and the identity check see only the item. A RecyclerView is required and
 * always receives this adapter at construction.
 */
package com.list.rados.fast_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * FastListAdapter without positions: predicates and binds get the item only.
 */
class FastListAdapter2<T>(
    private var items: MutableList<T>,
    recyclerView: RecyclerView
) : RecyclerView.Adapter<FastListAdapter2.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class BindMap<T>(
        @LayoutRes val layout: Int,
        val predicate: (item: T) -> Boolean,
        val bind: View.(item: T) -> Unit
    )

    /**
     * Entries are kept in the order map added them, and that order decides which entry wins when
     * several predicates accept an item.
     */
    private val maps = mutableListOf<BindMap<T>>()

    init {
        recyclerView.adapter = this
    }

    fun map(
        @LayoutRes layout: Int,
        predicate: (item: T) -> Boolean,
        bind: View.(item: T) -> Unit
    ): FastListAdapter2<T> {
        maps.add(BindMap(layout, predicate, bind))
        return this
    }

    /**
     * Some entry must accept every item, because indexOfFirst returns -1 on no match and
     * onCreateViewHolder then indexes maps with it.
     */
    override fun getItemViewType(position: Int): Int =
        maps.indexOfFirst { it.predicate(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(maps[viewType].layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder's itemViewType selects the same entry that inflated its layout.
        maps[holder.itemViewType].bind(holder.itemView, items[position])
    }

    override fun getItemCount() = items.size

    /**
     * isSame decides which old and new items are one item, so DiffUtil can report moves and
     * in-place changes. equals then decides whether a paired item must be rebound. The list is
     * swapped before dispatch so the notifications see the new contents.
     */
    fun update(newItems: List<T>, isSame: (old: T, new: T) -> Boolean) {
        val old = items
        val new = newItems.toMutableList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                isSame(old[oldItemPosition], new[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == new[newItemPosition]
        })
        items = new
        diff.dispatchUpdatesTo(this)
    }
}
