/*
 * Holds a checkbox, a poll item, a shared counter, the adapter and an index, and on each click
 * passes them, with the clicked view, to the holder's handleCheckClick.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.view.View
import android.widget.CheckBox
import com.quasatro.moyprof.moyprof.models.PolbidItem
import kotlin.jvm.internal.Ref

class NewsViewHolderCheckClickListener constructor(
    val holder: NewsDelegateAdapter.NewsViewHolder,
    val box: CheckBox,
    val item: PolbidItem,
    val ref: Ref.IntRef,
    val adapter: NewsDelegateAdapter,
    val i: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.handleCheckClick(box, item, ref, adapter, i, v)
    }
}
