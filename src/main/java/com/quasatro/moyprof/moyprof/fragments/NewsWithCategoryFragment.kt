/*
 * Shows one news category as an endlessly scrolling list. Pages of news JSON are fetched with
 * Fuel, turned into News objects and handed to NewsListAdapter, with the server's next link, kept
 * in next, deciding whether scrolling loads more. Every fetch is stored in currentRequest so that
 * later fetches, onPause and onDetach can cancel it; first loads, swipe-refresh, updateNewsPage
 * and resume replace the list, while scrolling appends to it. Adapter callbacks open NewsActivity
 * or send likes after saving this tab's page number in preferences, and like events from RxBus are
 * applied only when their category string equals that page number.
 */
package com.quasatro.moyprof.moyprof.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.NewsActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.adapters.NewsListAdapter
import com.quasatro.moyprof.moyprof.databinding.FragmentNewsListWithoutSearchBinding
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.models.NewsCategory
import com.quasatro.moyprof.moyprof.models.Question
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.InfScroll
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.quasatro.moyprof.moyprof.utils.RxBus
import com.quasatro.moyprof.moyprof.utils.RxEvent
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.onNewsSelectedListener
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.show
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper
import unnamed.set

/**
 * Implements onNewsSelectedListener so that NewsListAdapter, which receives this fragment in its
 * constructor, can report item, comment and like taps back here.
 */
class NewsWithCategoryFragment : BaseFragment(), onNewsSelectedListener {
    private var _binding: FragmentNewsListWithoutSearchBinding? = null
    /**
     * Throws if used before onCreateView assigns _binding or after onDestroyView clears it, so
     * callbacks that touch progressBar4 must run while the view exists.
     */
    private val binding get() = _binding!!
    lateinit var news_rec_list: RecyclerView
    lateinit var groupV: LinearLayout
    private var personDisposable: Disposable? = null
    lateinit var scrollListener: InfScroll
    var layoutManagerSavedState: Parcelable? = null
    /**
     * Lazy because requireContext only succeeds once the fragment is attached; the adapter is
     * first built in onCreateView when it is set on the list.
     */
    val newsAdapter by lazy { NewsListAdapter(this, requireContext()) }
    /**
     * Stays null until a page is parsed in startFuel; after that it holds the next page link or
     * the text "null".
     */
    var next: String? = null
    /**
     * Read from the arguments in onCreate; only values above 0 add a category filter to the
     * request url.
     */
    var category_id: Int = 0
    var category_title: String = ""
    private var mColumnCount = 1
    private var skip_first_change = false
    /**
     * Records in onPause whether the first page had not yet arrived, so onResume knows to request
     * it again.
     */
    private var pausedBeforeFirstPage = false

    companion object {
        val ARGUMENT_PAGE_NUMBER = "arg_page_number"
        val ARGUMENT_DID = "arg_nid"
        val ARGUMENT_DTIT = "arg_nTIT"

        /**
         * Packs the page number, category id and title into the arguments that onCreate and the
         * callbacks read back through requireArguments.
         */
        fun newInstance(page: Int, dId: NewsCategory): NewsWithCategoryFragment {
            return NewsWithCategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENT_PAGE_NUMBER, page)
                    putInt(ARGUMENT_DID, dId.id)
                    putString(ARGUMENT_DTIT, dId.title)
                }
            }
        }
    }

    /**
     * Passes the news id and adapter position to NewsActivity and stores the page number as a
     * string under NEWS_CATEGORY, the same string form the RxBus like handler compares with an
     * event's cat.
     */
    override fun onItemSelected(item: News?, pos: Int) {
        val intent = Intent(activity, NewsActivity::class.java)
        intent.putExtra("mItem", (item as News).id)
        intent.putExtra("position", pos)
        pref[PreferenceHelper.NEWS_CATEGORY] = requireArguments()[ARGUMENT_PAGE_NUMBER].toString()
        startActivity(intent)
    }

    /**
     * Same as onItemSelected, but with the extra to_comment set to true.
     */
    override fun onCommClicked(item: News?, pos: Int) {
        val intent = Intent(activity, NewsActivity::class.java)
        intent.putExtra("mItem", (item as News).id)
        intent.putExtra("to_comment", true)
        intent.putExtra("position", pos)
        pref[PreferenceHelper.NEWS_CATEGORY] = requireArguments()[ARGUMENT_PAGE_NUMBER].toString()
        startActivity(intent)
    }

    /**
     * Posts the news id with the token to the like endpoint and passes the parsed JSON reply to
     * func; a reply that is not valid JSON is only logged, and func is not called.
     */
    fun likeNews(item: News, func: (JSONObject) -> Unit) {
        Fuel.post(
            AdapterConstants.getUrl("post/like/news/"),
            AdapterConstants.getPayload(token, "nid" to item.id)
        ).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                    val json_data = result.get()
                    try {
                        val jObject = JSONObject(json_data)
                        func(jObject)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            is JSONException -> println("JSONException: ${e.message}")
                            is NullPointerException -> println("NullPointerException: ${e.message}")
                            else -> println("An exception [${e.javaClass.simpleName}\"] was thrown")
                        }
                    }
                }
                is Result.Failure -> {
                }
            }
        }
    }

    /**
     * Shows the progress bar, cancels the running fetch and replaces the whole list with the page
     * at url, then calls endScroll on the adapter.
     */
    fun updateNewsPage(url: String) {
        binding.progressBar4.show()
        currentRequest!!.cancel()
        currentRequest = startFuel(url) {
            newsAdapter.clearAndAddNews(it)
            newsAdapter.endScroll()
            binding.progressBar4.hide()
        }

    }

    /**
     * Posts an answer to url; setting next to "null" stops the scroll listener from loading more,
     * and the returned Question is added to the adapter.
     */
    fun startTest(url: String, answ: String) {
        binding.progressBar4.show()
        currentRequest!!.cancel()
        currentRequest = startFuelTest(url, answ) {
            next = "null"
            newsAdapter.addQuest(it)
            binding.progressBar4.hide()
        }

    }

    /**
     * A null item is ignored; otherwise the tab number is stored the same way as for item taps
     * before the like request is sent.
     */
    override fun onLikeClicked(item: News?, func: (JSONObject) -> Unit) {
        item?.let {
            pref[PreferenceHelper.NEWS_CATEGORY] =
                requireArguments()[ARGUMENT_PAGE_NUMBER].toString()
            likeNews(it, func)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentNewsListWithoutSearchBinding.inflate(inflater, container, false)
        val view = binding.root
        groupV = view
        news_rec_list = groupV.findViewById(R.id.news_rec_list)
        val swipeRefreshLayout: SwipeRefreshLayout =
            groupV.findViewById(R.id.swipe_container)
        news_rec_list.adapter = newsAdapter
        // Integer division picks the layout: a screen 3.4 times GRID_WIDTH wide gives 3 staggered
        // columns, while one 1.9 times as wide gives 1 and uses a plain linear list.
        mColumnCount = requireContext().getScreenMeasure().x / AdapterConstants.GRID_WIDTH

        // Reads the layout manager state saved under the key "lm"; if there is no saved bundle the
        // value is null.
        layoutManagerSavedState = savedInstanceState?.getParcelable("lm")

        when {
            mColumnCount <= 1 -> news_rec_list.layoutManager = LinearLayoutManager(news_rec_list.context)
            else -> news_rec_list.layoutManager =
                StaggeredGridLayoutManager(mColumnCount, StaggeredGridLayoutManager.VERTICAL)
        }

        // Applied only after the manager is chosen, because the saved state is handed to whichever
        // manager the list now uses.
        news_rec_list.layoutManager!!.onRestoreInstanceState(layoutManagerSavedState)

        if (savedInstanceState != null) {
            // Both branches start the first page with the default url and replace the list with
            // it.
            currentRequest = startFuel {
                newsAdapter.clearAndAddNews(it)
            }
        } else {
            currentRequest = startFuel {
                newsAdapter.clearAndAddNews(it)
            }
        }

        // InfScroll calls onLoadMore when more items are needed; while next is still null the
        // first page has not arrived, so nothing is requested and endScroll is not called.
        scrollListener = object : InfScroll(news_rec_list.layoutManager!!) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                Log.i("SETNEWS", "Scroll str ${next} ")
                // the string "null" in next means there is nothing more to load
                if (next != null && next != "null") {
                    currentRequest?.cancel()
                    currentRequest = startFuel(next!!) {
                        newsAdapter.addNews(it)
                    }
                } else {
                    if (next == "null") {
                        newsAdapter.endScroll()
                    }
                }
            }
        }
        news_rec_list.addOnScrollListener(scrollListener)
        // Like events carry the category string chosen when the like was sent; only events whose
        // cat equals this tab's page number update the item at pos. The subscription is disposed
        // in onDestroyView.
        personDisposable = RxBus.listen(RxEvent.EventLikeClick::class.java).subscribe {
            if (requireArguments()[ARGUMENT_PAGE_NUMBER].toString() == it.cat) {
                newsAdapter.gotLike(it.pos, it.active, it.count)
            }
        }

        // A refresh reloads the first page and replaces the list. The spinner is hidden after a
        // fixed 3000 ms, whether or not the reply has arrived.
        swipeRefreshLayout.setOnRefreshListener {
            currentRequest = startFuel { newsAdapter.clearAndAddNews(it) }
            android.os.Handler().postDelayed(
                {
                    swipeRefreshLayout.isRefreshing = false
                }, 3000
            )
        }

        // Set the color scheme resources to be used as the progress indicator
        swipeRefreshLayout.setColorSchemeResources(android.R.color.black)
        return groupV
    }

    override fun onResume() {
        super.onResume()
        // Example: if onPause cancelled the fetch before any page was parsed, next is still null,
        // so the first page is requested again here; once a page has loaded, resuming does
        // nothing.
        if (pausedBeforeFirstPage && next == null) {
            currentRequest?.cancel()
            currentRequest = startFuel { newsAdapter.clearAndAddNews(it) }
        }
        pausedBeforeFirstPage = false
    }

    override fun onPause() {
        super.onPause()
        skip_first_change = true
        // Must be read before the cancel below, so that onResume knows whether a first page is
        // still owed.
        pausedBeforeFirstPage = next == null
        currentRequest?.cancel()
    }

    /**
     * The callback runs only when the reply parses; it receives the News list built from results
     * and sets next first, so the scroll listener sees the new link. The request url carries the
     * category filter whenever category_id is above 0.
     */
    fun startFuel(url: String = "https://news-service.example/api/news/?page_size=10",func: (List<News>) -> Unit): CancellableRequest {
        var url = url
        val uid = user_id
        if (category_id > 0) {
            url = "$url&category=$category_id"
        }
        return Fuel.get(url).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                    val json_data = result.get()
                    try {
                        val jObject = JSONObject(json_data)
                        // With the org.json library, a JSON null here comes back as the text
                        // "null", which the scroll listener treats as the last page.
                        next = jObject.getString("next")
                        val new_list = jObject.getJSONArray("results")
                        val b_list = mutableListOf<News>()
                        // Each entry in results is cast to JSONObject and given the user_id read
                        // before the request. A bad entry stops the loop, so func gets no part of
                        // the page.
                        for (i in 0 until new_list.length()) {
                            val item = new_list[i] as JSONObject
                            b_list.add(News(item, user_id = uid))
                        }
                        func(b_list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            is JSONException -> println("JSONException: ${e.message}")
                            is NullPointerException -> println("NullPointerException: ${e.message}")
                            else -> println("An exception [${e.javaClass.simpleName}\"] was thrown")
                        }
                    }
                }
                is Result.Failure -> {
                    // Only failures other than this exact interrupted error are retried; those
                    // retry the same request after 7000 ms and replace currentRequest, while the
                    // fragment is still attached.
                    when (result.error.toString()) {
                        "java.io.InterruptedIOException: thread interrupted" -> Log.i(
                            "gogosi",
                            "err " + result.error.toString()
                        )
                        else ->
                            setTimeout(7000) {
                                if (isAdded) currentRequest = startFuel(url, func)

                            }
                    }
                }
            }
        }
    }

    /**
     * Reads the user token from the default preferences and posts it with the answer as form
     * fields; a successful reply is parsed into one Question for func.
     */
    private fun startFuelTest(url: String,answ: String, func: (Question) -> Unit): CancellableRequest {
        val token = PreferenceHelper.defaultPrefs(requireContext()).getString(PreferenceHelper.USER_TOKEN, "")!!

        return Fuel.post(url,listOf("token" to token,"answer" to answ)).responseString { _, _, result ->
            when (result) {
                is Result.Success -> {
                    val json_data = result.get()
                    try {
                        val jObject = JSONObject(json_data)
                        func(Question(jObject))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            is JSONException -> println("JSONException: ${e.message}")
                            is NullPointerException -> println("NullPointerException: ${e.message}")
                            else -> println("An exception [${e.javaClass.simpleName}\"] was thrown")
                        }
                    }
                }
                is Result.Failure -> {
                    when (result.error.toString()) {
                        "java.io.InterruptedIOException: thread interrupted" -> Log.i(
                            "gogosi",
                            "err " + result.error.toString()
                        )
                        else ->
                            setTimeout(7000) {

                            }
                    }
                }
            }
        }
    }

    /**
     * Marks skip_first_change and requires the host to implement
     * OnListFragmentInteractionListener, sending it a title string; any other host makes attach
     * throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        skip_first_change = true
        if (context is DiscountFragment.OnListFragmentInteractionListener) {
            mListener = context
            mListener!!.onListFragmentInteraction("НОВОСТИ")
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    /**
     * Cancelling here ensures a fetch still in progress does not deliver pages to a fragment that
     * has left its host.
     */
    override fun onDetach() {
        super.onDetach()
        currentRequest?.cancel()
        mListener = null
    }

    /**
     * requireArguments throws if the fragment was made without arguments, and the title is forced
     * non-null, so instances are expected to come from newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category_title = requireArguments().getString(ARGUMENT_DTIT)!!
        category_id = requireArguments().getInt(ARGUMENT_DID)
    }

    /**
     * Runs func after delay ms through a Handler bound to the calling thread's looper; exceptions
     * thrown by func are printed and not passed on.
     */
    fun delay(delay: Long, func: () -> Unit) {
        android.os.Handler().postDelayed(
            {
                try {
                    func()
                } catch (e: Exception) {
                    e.printStackTrace()
                    when (e) {
                        is JSONException -> println("JSONException: ${e.message}")
                        is NullPointerException -> println("NullPointerException: ${e.message}")
                        else -> println("An exception [${e.javaClass.simpleName}\"] was thrown")
                    }
                }
            }, delay
        )
    }

    /**
     * Clearing _binding drops the view references, and disposing the RxBus subscription stops like
     * events from reaching the adapter once the view is gone.
     */
    override fun onDestroyView() {
        _binding = null
        personDisposable?.dispose()
        super.onDestroyView()
    }
}
