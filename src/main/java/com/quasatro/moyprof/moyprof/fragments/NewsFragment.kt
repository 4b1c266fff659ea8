/*
 * Shows a paged, searchable news list in a RecyclerView, and opens or likes items through the
 * adapter's callbacks. onCreateView builds the list. It either restores items, scroll state and
 * the next-page url from the saved bundle, or starts the first load. startFuel fetches one page,
 * stores its "next" url and passes the parsed News list to a callback that either replaces or
 * appends the adapter contents. The search field and the infinite-scroll listener each cancel the
 * request held in currentRequest before storing their own. onPause cancels a pending load and
 * onResume starts it again.
 */
package com.quasatro.moyprof.moyprof.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.NewsActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.adapters.NewsListAdapter
import com.quasatro.moyprof.moyprof.databinding.FragmentNewsListBinding
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.InfScroll
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.quasatro.moyprof.moyprof.utils.afterTextChanged
import com.quasatro.moyprof.moyprof.utils.onNewsSelectedListener
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.toast

import org.json.JSONException
import org.json.JSONObject

class NewsFragment : BaseFragment(), onNewsSelectedListener {

    /**
     * Created anew in each onCreateView and bound to that view's layout manager.
     */
    lateinit var scrollListener: InfScroll

    lateinit var groupV: LinearLayout

    /**
     * Screen width divided by the grid width. A value of 1 or less selects a single-column list.
     */
    private var mColumnCount = 1

    // Ignores the text change event fired when the search field is restored
    private var skip_first_change = false

    private var _binding: FragmentNewsListBinding? = null
    private val binding get() = _binding!!

    /**
     * Created on first use, which needs an attached context. It outlives onDestroyView, so its
     * items are still there when the view is recreated.
     */
    private val newsAdapter: NewsListAdapter by lazy { NewsListAdapter(this, requireContext()) }

    /**
     * Read from the saved bundle in onCreateView and applied to the new layout manager.
     */
    var layoutManagerSavedState: Parcelable? = null
    /**
     * The last visible position for a linear list, or the smallest per-span last visible position
     * for a grid.
     */
    var currentPosition = 0
    /**
     * Url of the next page from the last response. org.json's getString turns a JSON null into the
     * text "null", which marks the last page. A Kotlin null means no page has been loaded or
     * restored yet.
     */
    var next: String? = null

    // The load that has not answered yet, and the one that a pause stopped
    private var unfinished: (() -> Unit)? = null
    private var pausedLoad: (() -> Unit)? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each News is written as a string and read back with News.fromSave.
        outState.putStringArray("items", newsAdapter.saveNews())
        // With the view destroyed, on the back stack, there is no list position to store.
        val lManager: RecyclerView.LayoutManager? = _binding?.newsRecList?.layoutManager
        when (lManager) {
            is LinearLayoutManager -> {
                currentPosition = lManager.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                // Passing null lets the manager allocate the array, with one entry per span.
                val lastVisibleItemPositions: IntArray = lManager.findLastVisibleItemPositions(null)
                currentPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
        }

        outState.putParcelable("lm", lManager?.onSaveInstanceState())
        outState.putInt("currentPosition", currentPosition)
        outState.putString("next", next)

    }

    /**
     * Despite the name maxSize, this returns the smallest entry: [7, 5, 9] gives 5. An empty array
     * gives 0.
     */
    fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {

        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] < maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewsListBinding.inflate(inflater, container, false)
        val view = binding.root

        groupV = view
        val recList: RecyclerView = groupV.findViewById(R.id.news_rec_list)
        val searchField: EditText = groupV.findViewById(R.id.news_search_field)

        recList.adapter = newsAdapter
        // Set the adapter

        mColumnCount = requireContext().getScreenMeasure().x / AdapterConstants.GRID_WIDTH

        // Read before the layout manager exists so it can be applied right after creation.
        layoutManagerSavedState = savedInstanceState?.getParcelable("lm")
        // For example, if the width were 1080 and GRID_WIDTH 500, integer division gives 2, which
        // selects a two-column staggered grid.
        recList.layoutManager = if (mColumnCount <= 1) {
            LinearLayoutManager(recList.context)
        } else {
            StaggeredGridLayoutManager(
                mColumnCount, StaggeredGridLayoutManager.VERTICAL
            )
        }

        recList.layoutManager!!.onRestoreInstanceState(layoutManagerSavedState)

        if (savedInstanceState != null) {
            next = savedInstanceState.getString("next")
            currentPosition = savedInstanceState.getInt("currentPosition")
            // The !! relies on onSaveInstanceState always writing "items".
            val items = savedInstanceState.getStringArray("items")!!
            if (items.isNotEmpty()) {
                val itemsRestores = ArrayList<News>()
                for (item: String in items) {
                    itemsRestores.add(News.fromSave(item))
                }
                newsAdapter.addNews(itemsRestores)
                // Scrolls only after the items are in the adapter, so the saved position exists.
                recList.scrollToPosition(currentPosition)
            }
        } else {
            // Replaces what the adapter still holds when the view comes back from the back stack.
            currentRequest = startFuel { newNews -> newsAdapter.clearAndAddNews(newNews) }
        }

        searchField.afterTextChanged {
            if (skip_first_change) {
                skip_first_change = false
            } else {
                currentRequest?.cancel()
                val url =
                    "https://news-service.example/api/news/?page_size=10&search=" + Uri.encode(it)
                // Each counted edit drops the running request and replaces the whole list with the
                // first page of results for the encoded text.
                currentRequest = startFuel(url) { newNews -> newsAdapter.clearAndAddNews(newNews) }
            }
        }

        val lManager: RecyclerView.LayoutManager? = binding.newsRecList.layoutManager
        scrollListener = object : InfScroll(lManager!!) {
            // Triggered only when new data needs to be appended to the list
            override fun onLoadMore(
                page: Int, totalItemsCount: Int, view: RecyclerView
            ) {
                // Loads only when next holds a real url. The text "null" means the server has no
                // more pages, and a Kotlin null does nothing.
                if (next != "null" && next != null) {
                    currentRequest?.cancel()
                    currentRequest =
                        startFuel(next!!) { newNews -> newsAdapter.addNews(newNews) }
                } else if (next == "null") {
                    newsAdapter.endScroll()
                }
            }
        }

        recList.addOnScrollListener(scrollListener)

        return groupV
    }

    override fun onLikeClicked(obj: News?, func: (JSONObject) -> Unit) {
        obj?.let {
            likeNews(it, func)
            // Redraws at once, before the server answers. func handles the reply later, when it
            // arrives.
            binding.newsRecList.adapter!!.notifyDataSetChanged()
        }
    }

    override fun onCommClicked(obj: News?, position: Int) {
        val intent = Intent(activity as Context, NewsActivity::class.java)
        // Only the id travels to NewsActivity, under "mItem". A null obj throws here.
        intent.putExtra("mItem", obj!!.id)
        intent.putExtra("to_comment", true)
        startActivity(intent)
    }

    override fun onItemSelected(obj: News?, position: Int) {
        val intent = Intent(activity as Context, NewsActivity::class.java)
        intent.putExtra("mItem", obj!!.id)
        startActivity(intent)
    }

    fun likeNews(post: News, func: (JSONObject) -> Unit) {
        val url = AdapterConstants.getUrl("post/like/news/")
        // Posts the token and the news id as "nid" to the like endpoint.
        Fuel
            .post(url, AdapterConstants.getPayload(token, "nid" to post.id))
            .responseString { _, _, result ->
                when (result) {
                    is Result.Failure -> {
                        // The toast is shown only while a context is attached, since the reply can
                        // arrive after detach.
                        context?.let { toast(
                            it,
                            "Возникла ошибка. Проверьте подключение к интернету."
                        ) }
                    }
                    is Result.Success -> {
                        val data = result.get()
                        try {
                            val jsonData = JSONObject(data)
                            func(jsonData)

                        } catch (e: Exception) {
                            e.printStackTrace()
                            when (e) {
                                is JSONException -> {
                                    println("JSONException: ${e.message}")
                                }
                                is NullPointerException -> {
                                    println("NullPointerException: ${e.message}")
                                }
                                else -> {
                                    println("An exception [${e.javaClass.simpleName}\"] was thrown")

                                }
                            }
                        }
                    }
                }
            }
    }


    private fun startFuel(
        url: String = "https://news-service.example/api/news/?page_size=10",
        callback: (List<News>) -> Unit
    ): CancellableRequest {
        // Captured at call time so every item in this page is built with the same user id.
        val uid = user_id
        // Calling load starts a fresh startFuel with the same url and callback and stores its
        // request in currentRequest. This lambda's identity marks which load is the latest.
        val load = { currentRequest = startFuel(url) { newNews -> callback(newNews) } }
        // A newer call overwrites unfinished, so retry timers of older loads find a mismatch and
        // stop.
        unfinished = load
        return Fuel
            .get(url)
            .responseString { _, _, result ->

                when (result) {
                    is Result.Failure -> {
                        // On any failure the same url and callback are retried every 2 seconds,
                        // with no limit, while this is the latest load and the fragment is
                        // resumed. A load stopped by a pause is run again by onResume.
                        setTimeout(2000) {
                            if (unfinished === load && isResumed) load()
                        }
                    }
                    is Result.Success -> {
                        // An older response still parses and calls its callback, but it leaves a
                        // newer pending load in place.
                        if (unfinished === load) unfinished = null
                        val data = result.get()
                        try {
                            val jsonData = JSONObject(data)
                            // getString throws if "next" is absent. The page is then dropped in
                            // the catch below.
                            next = jsonData.getString("next")
                            val newList = ArrayList<News>()
                            jsonData.getJSONArray("results").let { nli ->
                                (0 until nli.length()).forEach {
                                    // Each element must be a JSONObject. Any other type throws
                                    // ClassCastException, which the catch below prints.
                                    newList.add(News(nli.get(it) as JSONObject, user_id = uid))
                                }
                            }
                            // The callback runs only after the whole page has parsed, so a bad
                            // item drops the entire page.
                            callback(newList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            when (e) {
                                is JSONException -> {
                                    println("JSONException: ${e.message}")
                                }
                                is NullPointerException -> {
                                    println("NullPointerException: ${e.message}")
                                }
                                else -> {
                                    println("An exception [${e.javaClass.simpleName}\"] was thrown")
                                }
                            }
                        }
                    }
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before the view exists so the change event fired when the search text is restored is
        // ignored.
        skip_first_change = true
        // The host activity must implement the listener; it receives the title "НОВОСТИ".
        if (context is DiscountFragment.OnListFragmentInteractionListener) {
            mListener = context
            mListener!!.onListFragmentInteraction("НОВОСТИ")
        } else {
            throw RuntimeException("${requireContext()} must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Stops a response from arriving after the fragment has lost its context.
        currentRequest?.cancel()

        mListener = null
    }

    override fun onResume() {
        super.onResume()
        // The restored text has been seen by now, so the user's next edit searches.
        skip_first_change = false
        pausedLoad?.invoke()
        pausedLoad = null
    }

    override fun onPause() {
        super.onPause()

        // Set again so that, on return, the restored text does not trigger a search.
        skip_first_change = true
        // Captured before the cancel. The failure retry checks isResumed and will not run while
        // paused, so onResume has to restart this load.
        pausedLoad = unfinished
        currentRequest?.cancel()
    }

    override fun onDestroyView() {
        // After this line, binding throws, so code that uses binding needs a live view; the
        // adapter keeps its items.
        _binding = null
        super.onDestroyView()
    }
}
