/*
 * Defines a FastAdapter list item that shows a name and a description in the coupon_unit layout.
 * The adapter creates a ViewHolder through getViewHolder, and bindView copies the item's two
 * strings into the coup_title and coup_desc views. unbindView clears them so that a recycled view
 * shows no stale text.
 */
package com.quasatro.moyprof.moyprof

import android.view.View
import android.widget.TextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class SimpleItem : AbstractItem<SimpleItem.ViewHolder>() {
    var name: String? = null
    var description: String? = null

    /**
     * Specify the type of your ViewHolder.
     * Which is in fact your custom-ViewHolder implementation
     */
    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }


    /**
     * Your ViewHolder implementation. The viewHolder must implement "FastAdapter.ViewHolder"
     */
    class ViewHolder(view: View) : FastAdapter.ViewHolder<SimpleItem>(view) {
        var name: TextView = view.findViewById(R.id.coup_title)
        var description: TextView = view.findViewById(R.id.coup_desc)

        override fun bindView(item: SimpleItem, payloads: List<Any>) {

            name.text = item.name
            description.text = item.description
        }

        /**
         * unbind the viewHolder
         */
        override fun unbindView(item: SimpleItem) {
            name.text = null
            description.text = null
        }
    }

    override val layoutRes: Int
        get() = R.layout.coupon_unit

    /**
     * The coup_title id serves as the view type, so all SimpleItems share one type and their views
     * can be recycled for each other.
     */
    override val type: Int
        get() = R.id.coup_title;
}
