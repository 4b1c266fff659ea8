/*
 * Shows a contact list through per-type delegates. Each item's getViewType picks a
 * ViewTypeDelegateAdapter from a sparse array, and that delegate creates and binds the row. The
 * list starts with one loading placeholder, and addUsers replaces everything with the given
 * Personal records.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.models.Personal
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter

class ContactAdapter(context: onUserListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<ViewType>
    private val loadingItem = object : ViewType {
        override fun getViewType() = AdapterConstants.LOADING
    }

    /**
     * Keys must match the values items return from getViewType; an unregistered type makes the !!
     * in onCreateViewHolder or onBindViewHolder throw.
     */
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()

    init {
        delegateAdapters.put(AdapterConstants.LOADING, LoadingDelegateAdapter())
        delegateAdapters.put(AdapterConstants.USER_ITEM, ContactDelegateAdapter(context))
        items = ArrayList()
        // Until addUsers runs, this single item makes the list show only the loading row.
        items.add(loadingItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateAdapters.get(viewType)!!.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateAdapters.get(getItemViewType(position))!!.onBindViewHolder(holder, items[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    fun addUsers(messages: MutableList<Personal>) {
        // Clearing first also drops the loading row. An empty input leaves zero rows, and
        // notifyDataSetChanged redraws the whole list.
        items.clear()
        items.addAll(messages)
        notifyDataSetChanged()
    }

    private fun getLastPosition() = if (items.lastIndex == -1) 0 else items.lastIndex


    interface onUserListener {
         fun onUserClicked(item: Personal)
    }

}
