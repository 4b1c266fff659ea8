/*
 * Shows a scrolling list of discounts with a loading row after them. Each row is handed to a
 * delegate picked by the item's view type. The items list holds both Discount objects and marker
 * items, and the last entry is normally the loading marker. addDiscounts adds a page after
 * dropping the trailing marker, removeAndaddDiscounts replaces the whole list, and endScroll
 * removes the marker when no more pages will come.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.models.Discount
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.onDiscountSelectedListener

class DiscountListAdapter(listener: onDiscountSelectedListener, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items : ArrayList<ViewType>
    /**
     * Keyed by AdapterConstants view-type values; both the create and bind methods use !!, so
     * every type an item reports must be registered in init or the lookup throws.
     */
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()
    private val loadingItem = object : ViewType{
        override fun getViewType() = AdapterConstants.LOADING
    }

    private val emptyItem = object : ViewType{
        override fun getViewType() = AdapterConstants.DISCOUNT_EMPTY
    }

    init {
        delegateAdapters.put(AdapterConstants.LOADING, LoadingDelegateAdapter())
        delegateAdapters.put(AdapterConstants.DISCOUNT_EMPTY, DiscountEmptyDelegateAdapter())
        delegateAdapters.put(AdapterConstants.DISCOUNT_LIST_ITEM, DiscountDelegateAdapter(listener, context))
        items = ArrayList()
        // Starts with a single loading row so the list shows progress before the first page
        // arrives.
        items.add(loadingItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateAdapters[viewType]!!.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = delegateAdapters[getItemViewType(position)]!!
        val item = items[position]
        adapter.onBindViewHolder(holder, item, position)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    fun addDiscounts(discounts: List<Discount>){
        // Drops the last item, expected to be the loading marker, so the new page goes before a
        // fresh marker; for example, [d1, d2, loading] plus [d3] becomes [d1, d2, d3, loading].
        if(items.size > 0) {
            val pos = items.size - 1
            items.removeAt(pos)
            notifyItemRemoved(pos)
        }
        items.addAll(discounts)
        items.add(loadingItem)
        notifyDataSetChanged()
    }

    fun removeAndaddDiscounts(discounts: List<Discount>){
        items.clear()
        items.addAll(discounts)
        items.add(loadingItem)
        notifyDataSetChanged()
    }

    fun endScroll(){
        val pos = items.size - 1
        // Only a trailing loading marker is removed, so a second call leaves the discounts
        // untouched.
        if(items[pos].getViewType() == AdapterConstants.LOADING){
            items.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    fun getDiscounts(): List<Discount>{
        // Assumes every item that reports DISCOUNT_LIST_ITEM is a Discount; any other such item
        // makes the cast throw.
        return items.filter { it.getViewType() == AdapterConstants.DISCOUNT_LIST_ITEM }
            .map { it as Discount }
    }

    private fun getLastPosition() = if(items.lastIndex == -1) 0 else items.lastIndex
}
