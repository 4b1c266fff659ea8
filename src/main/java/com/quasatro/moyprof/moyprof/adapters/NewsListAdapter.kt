/*
 * Backs the news feed RecyclerView by handing each row to a ViewTypeDelegateAdapter chosen by the
 * item's view type. items holds News, Question and marker objects. getItemViewType reads the type
 * from the item, and onCreateViewHolder and onBindViewHolder look up the delegate registered for
 * that type. The list normally ends with a marker: loadingItem while more pages may come,
 * emptyItem when a reload returned nothing, or absolutelyEmptyItem after a question. addNews and
 * endScroll depend on that marker being the last element.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.models.Question
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.onNewsSelectedListener

class NewsListAdapter(listener: onNewsSelectedListener,context: Context) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Keyed by view type; a type with no entry makes the !! lookups below throw
     * NullPointerException.
     */
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()

    /**
     * Marker items carry only a view type and are reused wherever such a footer is needed.
     */
    private val loadingItem = object : ViewType {
        override fun getViewType() = AdapterConstants.LOADING
    }
    private val emptyItem = object : ViewType {
        override fun getViewType() = AdapterConstants.NEWS_EMPTY
    }
    private val absolutelyEmptyItem = object : ViewType {
        override fun getViewType() = AdapterConstants.NEWS_EMPTY_ABSOLUTELY
    }
    private val questionItem = object : ViewType {
        override fun getViewType() = AdapterConstants.NEWS_ITEM_QUESTION
    }

    private var items : ArrayList<ViewType> = ArrayList()

    init {
        delegateAdapters.put(AdapterConstants.LOADING, LoadingDelegateAdapter())
        delegateAdapters.put(AdapterConstants.NEWS_EMPTY, NewsEmptyDelegateAdapter())
        delegateAdapters.put(AdapterConstants.NEWS_LIST_ITEM, NewsDelegateAdapter(listener, context))
        // Each of the two news view types gets its own NewsDelegateAdapter instance.
        delegateAdapters.put(AdapterConstants.NEWS_LIST_ITEM_USER, NewsDelegateAdapter(listener, context))
        delegateAdapters.put(AdapterConstants.NEWS_ITEM_QUESTION, NewsQuestDelegateAdapter(listener, context))
        delegateAdapters.put(AdapterConstants.NEWS_EMPTY_ABSOLUTELY, NewsAbsEmptyDelegateAdapter())

        // The list starts with only the loading footer, so a spinner shows before the first page
        // arrives.
        items.add(loadingItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return delegateAdapters.get(viewType)!!.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val delegateAdapter = delegateAdapters.get(getItemViewType(position))!!
        delegateAdapter.onBindViewHolder(holder, items[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    /**
     * The item at position must be News or the cast throws, and cou must parse as an Int or toInt
     * throws NumberFormatException. Only the two news view types are updated and redrawn.
     */
    fun gotLike(position: Int, act: Boolean, cou : String) {
        val f = items[position] as News
        if (f.getViewType() == AdapterConstants.NEWS_LIST_ITEM) {
            f.likes_count = cou.toInt()
            f.active = act
            notifyItemChanged(position)
        }
        if (f.getViewType() == AdapterConstants.NEWS_LIST_ITEM_USER) {
            f.likes_count = cou.toInt()
            f.active = act
            notifyItemChanged(position)
        }

    }

    /**
     * Replaces the whole list with the question followed by the absolutely-empty footer.
     */
    fun addQuest(q: Question) {
        items.clear()
        items.add(q)
        items.add(absolutelyEmptyItem)
        notifyDataSetChanged()

    }

    /**
     * Drops the current last item, normally the footer, then appends the page and a fresh loading
     * footer. Example: [n1, n2, loading] gives ne = 2. Removing index 2 and adding three news
     * items plus loading fills indices 2 to 5, which is the range of news.size + 1 = 4 items
     * reported at 2.
     */
    fun addNews(news: List<News>,) {

        // Must be read before the removal below, while the old footer still holds that index.
        var ne = lastPosition
        when {
            items.size > 0 -> {
                val i = items.lastIndex
                items.removeAt(i)
                notifyItemRemoved(i)
            }
        }
        items.addAll(news)
        items.add(loadingItem)


        notifyItemRangeInserted(ne, news.size + 1)
    }

    fun endScroll(){
        // Expects a non-empty list. Only a trailing loading footer is removed, so a second call
        // leaves the list unchanged.
        val p = items.size - 1
            if(items[p].getViewType() == AdapterConstants.LOADING) {
                items.removeAt(p)
                notifyItemRemoved(p)
        }
    }

    fun clearAndAddNews(news: List<News>) {
        items.clear()
        items.addAll(news)
        // An empty result ends the list with emptyItem instead of the loading footer.
        if(news.isEmpty()) {
            items.add(emptyItem)
        } else {
            items.add(loadingItem)
        }

        notifyDataSetChanged()
    }

    /**
     * Returns only NEWS_LIST_ITEM rows; NEWS_LIST_ITEM_USER rows are left out.
     */
    fun getNews() = items.filter {it.getViewType() == AdapterConstants.NEWS_LIST_ITEM }.map { it as News }

    private val lastPosition: Int
        get() = if (items.lastIndex == -1) 0 else items.lastIndex

    fun saveNews(): Array<String> {
        // Collects the forSave output of every News item in list order, whatever its view type;
        // items that are not News are skipped.
        return items.fold(arrayOf()) { acc, type -> if (type is News) acc + type.forSave() else acc }
    }
}
