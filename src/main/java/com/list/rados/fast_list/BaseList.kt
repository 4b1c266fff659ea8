/*
 * Extension functions that wrap a copy of a list in a FastListAdapter for a RecyclerView or a
 * ViewPager2, and later push a new list to that adapter. The RecyclerView variants also install a
 * vertical LinearLayoutManager.
 */
package com.list.rados.fast_list

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun <T> RecyclerView.bind(items: List<T>): FastListAdapter<T> {
    layoutManager = LinearLayoutManager(context)
    // toMutableList makes a new list, so later changes to the caller's list do not reach the
    // adapter.
    return FastListAdapter(items.toMutableList(), recyclerView = this)
}

fun <T> ViewPager2.bind(items: List<T>): FastListAdapter<T> {
  return FastListAdapter(items.toMutableList(), viewPager = this)
}

/**
 * Registers one mapping whose predicate always returns true, so every item is bound with
 * singleLayout and singleBind.
 */
fun <T> RecyclerView.bind(
    items: List<T>,
    @LayoutRes singleLayout: Int = 0,
    singleBind: (View, T, Int) -> Unit
): FastListAdapter<T> {
    layoutManager = LinearLayoutManager(context)
    return FastListAdapter(items.toMutableList(), recyclerView = this)
        .map(singleLayout, { _, _ -> true }, singleBind)
}

fun <T> ViewPager2.bind(
    items: List<T>,
    @LayoutRes singleLayout: Int = 0,
    singleBind: (View, T, Int) -> Unit
): FastListAdapter<T> {
    return FastListAdapter(items.toMutableList(), viewPager = this)
        .map(singleLayout, { _, _ -> true }, singleBind)
}

/**
 * The cast is unchecked because T is erased. If the adapter is null or of another type, the call
 * does nothing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.update(newItems: List<T>) {
    (adapter as? FastListAdapter<T>)?.let {
        // Items are matched by equals; the third lambda argument is ignored.
        it.update(newItems) { old, new, _ -> old == new }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> ViewPager2.update(newItems: List<T>) {
    (adapter as? FastListAdapter<T>)?.let {
        it.update(newItems) { old, new, _ -> old == new }
    }
}
