/*
 * A RecyclerView adapter that shows a feed, or one news entry with its comments, as a single flat
 * list of ViewType rows. Each row goes to the delegate registered under its integer view type. The
 * add and replace methods mostly keep one placeholder row (loading, empty or closed) at the tail,
 * dropping it before appending and re-adding it after. Each change calls the matching notify
 * method so only the changed range is redrawn, except clearAndAddNews, which redraws everything.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.models.BarItem
import com.quasatro.moyprof.moyprof.models.Comment
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.delay
import com.quasatro.moyprof.moyprof.utils.onNewsItemListener

class NewsItemAdapter internal constructor(listener: onNewsItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Maps each view type to its delegate; both onCreateViewHolder and onBindViewHolder use !!, so
     * a row whose type has no entry here throws when it is shown.
     */
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter?>()
    /**
     * Placeholder rows carry no data, so one instance of each is appended again every time that
     * row is needed.
     */
    private val loadingItem: ViewType = object : ViewType {
        override fun getViewType(): Int {
            return AdapterConstants.LOADING
        }
    }
    private val emptyItem: ViewType = object : ViewType {
        override fun getViewType(): Int {
            return AdapterConstants.COMMENT_EMPTY
        }
    }
    private val comment_closeItem: ViewType = object : ViewType {
        override fun getViewType(): Int {
            return AdapterConstants.COMMENT_CLOSE
        }
    }
    private val spaceItem: ViewType = object : ViewType {
        override fun getViewType(): Int {
            return AdapterConstants.COMMENT_SPACE
        }
    }
    var items: ArrayList<ViewType> = ArrayList()

    init {
        delegateAdapters.put(AdapterConstants.LOADING, LoadingDelegateAdapter())
        delegateAdapters.put(AdapterConstants.IMAGE_LIST, NewsItemImagesDelegateAdapter(listener))
        delegateAdapters.put(AdapterConstants.NEWS_ITEM, NewsItemDelegateAdapter(listener))
        // NEWS_ITEM and NEWS_USER_ITEM are drawn by the same delegate class, but each type gets
        // its own instance.
        delegateAdapters.put(AdapterConstants.NEWS_USER_ITEM, NewsItemDelegateAdapter(listener))
        delegateAdapters.put(AdapterConstants.COMMENT_EMPTY, CommentEmptyDelegateAdapter())
        delegateAdapters.put(AdapterConstants.COMMENT_CLOSE, CommentCloseDelegateAdapter())
        delegateAdapters.put(AdapterConstants.COMMENT_SPACE, CommentSpaceDelegateAdapter())
        // The plain, nested and own comment types all use CommentDelegateAdapter, each with a
        // separate instance.
        delegateAdapters.put(AdapterConstants.COMMENT_LIST_ITEM, CommentDelegateAdapter(listener))
        delegateAdapters.put(AdapterConstants.COMMENT_LIST_ITEM_INSIDE, CommentDelegateAdapter(listener))
        delegateAdapters.put(AdapterConstants.NEWS_ITEM_POLL, NewsItemPollDelegateAdapter(listener))
        delegateAdapters.put(AdapterConstants.NEWS_ITEM_POLBID, NewsItemPolbidDelegateAdapter(listener))
        delegateAdapters.put(AdapterConstants.NEWS_ITEM_BAR, NewsItemBarDelegateAdapter(listener))
        delegateAdapters.put(AdapterConstants.COMMENT_LIST_ITEM_OWN, CommentDelegateAdapter(listener))

        // The list starts with one loading row, so a spinner shows before any data arrives.
        items.add(loadingItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateAdapters[viewType]!!.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateAdapters[getItemViewType(position)]!!.onBindViewHolder(holder, items[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    fun clear() {
        items.clear()
    }

    /**
     * Example: with [news, loading], adding a comment removes the loading row at 1, sets start to
     * 1, ends with [news, comment, loading] and notifies an insert of 2 rows from position 1.
     */
    fun addItem(item: ViewType, add_loading: Boolean = true) {
        var i = 0
        if (items.size > 0) {
            // Assumes the list ends with at most one placeholder; only that last row is checked.
            i = items.size - 1
            // drop a trailing loading or empty placeholder before appending
            if (listOf(
                    AdapterConstants.LOADING,
                    AdapterConstants.COMMENT_EMPTY
                ).contains(items[i].getViewType())
            ) {
                items.removeAt(i)
                notifyItemRemoved(i)
            }
        }
        val start = items.size
        items.add(item)
        if (add_loading) {
            items.add(loadingItem)
        }
        notifyItemRangeInserted(start, items.size - start)
    }

    /**
     * The placeholder is removed before position is used, so position must lie within 0..size of
     * the shortened list or add throws. With first set, item must be a Comment or the cast throws.
     */
    fun addItemTo(item: ViewType, add_loading: Boolean = true, position: Int, first: Boolean = false) {
        var i = 0
        if (items.size > 0) {
            i = items.size - 1
            if (listOf(
                    AdapterConstants.LOADING,
                    AdapterConstants.COMMENT_EMPTY
                ).contains(items[i].getViewType())
            ) {
                items.removeAt(i)
                notifyItemRemoved(i)
            }
        }
        if (first){
            (item as Comment).firsttime = true
        }
        items.add(position, item)
        notifyItemInserted(position)
        if (add_loading) {
            items.add(loadingItem)
            notifyItemInserted(items.size - 1)
        }
    }

    /**
     * Only a trailing loading row is stripped here, not an empty one. Example: [news, loading]
     * plus 3 comments removes the loading row at 1 and yields [news, c1, c2, c3, space, loading],
     * notifying 5 rows inserted from 1. On an empty list, i stays 0.
     */
    fun addComments(newsComment: List<Comment>) {
        var i = 0
        if (items.size > 0) {
            if (items[items.size - 1].getViewType() == AdapterConstants.LOADING) {
                i = items.size - 1
                items.removeAt(i)
                notifyItemRemoved(i)
            } else {
                i = items.size
            }
        }
        items.addAll(newsComment)
        items.add(spaceItem)
        items.add(loadingItem)
        notifyItemRangeInserted(i, items.size - i)
    }

    /**
     * An out-of-range position is ignored through the caught exception. The cou.toInt() calls sit
     * outside that try, so non-numeric text throws NumberFormatException.
     */
    fun gotLikeInside(position: Int, act: Boolean, cou: String) {
        var viewtype :ViewType
        try {
            viewtype  = items[position]
        } catch (e: Exception){
            return
        }

        // Comment rows are only updated in place with no notification; the bar row below is also
        // rebound through notifyItemChanged.
        if (viewtype.getViewType() == AdapterConstants.COMMENT_LIST_ITEM || viewtype.getViewType() == AdapterConstants.COMMENT_LIST_ITEM_INSIDE  || viewtype.getViewType() == AdapterConstants.COMMENT_LIST_ITEM_OWN) {
            (viewtype as Comment).likes_count = cou.toInt()
            viewtype.active = act
        } else if (viewtype.getViewType() == AdapterConstants.NEWS_ITEM_BAR) {
            (viewtype as BarItem).likes_count = cou.toInt()
            viewtype.active = act
            notifyItemChanged(position)
        }
    }

    /**
     * Needs at least one row; on an empty list i is -1 and items[i] throws.
     */
    fun endScroll() {
        val i = items.size - 1
        if (items[i].getViewType() == AdapterConstants.LOADING) {
            items.removeAt(i)
            // While the list is computing a layout the notification throws; the row is then put
            // back and removed again once that pass is over.
            try {
                notifyItemRemoved(i)
            } catch (e: IllegalStateException) {
                items.add(i, loadingItem)
                delay(0) { endScroll() }
            }
        }
    }

    /**
     * Replaces the whole list. An empty result becomes a single empty row; otherwise the news rows
     * are followed by a loading row.
     */
    fun clearAndAddNews(news: List<News>) {
        items.clear()
        items.addAll(news)
        if (news.size == 0) {
            items.add(emptyItem)
        } else {
            items.add(loadingItem)
        }
        notifyDataSetChanged()
    }

    /**
     * Picks the rows that report NEWS_LIST_ITEM and casts them, so any such row that is not a News
     * throws ClassCastException.
     */
    val news: List<News>
        get() {
            return items.filter { it.getViewType() == AdapterConstants.NEWS_LIST_ITEM }.map { it as News }
        }

    /**
     * The index of the last row. It is also 0 for an empty list, so 0 alone does not tell the two
     * cases apart.
     */
    private val lastPosition: Int
        private get() = if (items.lastIndex == -1) 0 else items.lastIndex

    /**
     * Only the exact string "true" appends the closed-comments row; any other value appends the
     * empty row. Needs at least one row, as endScroll does.
     */
    fun emptyComments(com: String) {
        val i: Int = items.size - 1
        if (items[i].getViewType() == AdapterConstants.LOADING) {
            items.removeAt(i)
            notifyItemRemoved(i)
        }
        if (com == "true")
            items.add(comment_closeItem) else items.add(emptyItem)
        notifyItemInserted(items.size - 1)
    }
}
