/*
 * Same helpers as the bind/update pair, but for FastListAdapter2 and RecyclerView only. The bind
 * callback receives no position, and the match predicate takes one argument.
 */
package com.list.rados.fast_list

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun <T> RecyclerView.bind2(items: List<T>): FastListAdapter2<T> {
    layoutManager = LinearLayoutManager(context)
    return FastListAdapter2(items.toMutableList(),recyclerView =this)
}

fun <T> RecyclerView.bind2(
    items: List<T>,
    @LayoutRes singleLayout: Int = 0,
    singleBind: (View, T) -> Unit
): FastListAdapter2<T> {
    layoutManager = LinearLayoutManager(context)
    // The single predicate accepts every item, so all rows use singleLayout.
    return FastListAdapter2(items.toMutableList(),recyclerView = this)
        .map(singleLayout, { true }, singleBind)
}

@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.update2(newItems: List<T>) {
    (adapter as? FastListAdapter2<T>)?.let {
        // If the adapter is missing or not a FastListAdapter2, nothing happens; otherwise items
        // are matched by equals.
        it.update(newItems) { old, new -> old == new }
    }
}
