/*
 * Holds the rows for a RecyclerView and hands creation and binding to a delegate chosen by each
 * row's view type. The list starts with a single loading row. addUsers replaces the whole list
 * with users and redraws every row.
 */
package com.quasatro.moyprof.moyprof.chat.adapters

import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.adapters.LoadingDelegateAdapter
import com.quasatro.moyprof.moyprof.models.User
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter

import java.util.ArrayList

/**
 * The listener only reaches UserDelegateAdapter, which calls it when a row is tapped.
 */
class UserAdapter(context :onUserListener)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Данные программы
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()
    private val loadingItem = object: ViewType {
        override fun getViewType() = AdapterConstants.LOADING
    }
    private var items: ArrayList<ViewType>

    /**
     * Delegates for the loading and user view types are registered before the loading row is
     * added.
     */
    init{
        delegateAdapters.put(AdapterConstants.LOADING,LoadingDelegateAdapter())
        delegateAdapters.put(AdapterConstants.USER_ITEM,UserDelegateAdapter(context))

        items = ArrayList()
        items.add(loadingItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         // The !! throws NullPointerException for a view type with no registered delegate, so
         // every item type in the list must be put into delegateAdapters in init.
         return delegateAdapters.get(viewType)!!.onCreateViewHolder(parent, viewType)
     }

     override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         delegateAdapters.get(getItemViewType(position))!!.onBindViewHolder(holder, items[position], position)
     }

     override fun getItemViewType(position: Int): Int {
         return items[position].getViewType()
    }

    fun addUsers(messages: List<User>) {
        // Clearing also drops the loading row. An empty list leaves zero rows.
        items.clear()
        items.addAll(messages)
        notifyDataSetChanged()
    }

    private fun getLastPosition() = if (items.lastIndex == -1) 0 else items.lastIndex

    interface onUserListener{
        fun onUserClicked(item:User?)
    }

}
