/*
 * Shows one category's discounts as an endlessly scrolling list or grid, and handles the adapter's
 * callbacks for favouriting, opening links, calling and opening a discount. newInstance stores the
 * page, category id and title in the arguments, and onCreate reads them back. onCreate then
 * fetches the category's discounts and merges them into a JSON map kept in preferences.
 * onCreateView picks the layout from the screen width, loads the first page through startFuel and
 * chains later pages through the shared next field. startFuel caches raw response bodies by URL in
 * saved, so a URL fetched before is parsed again without a request.
 */
package com.quasatro.moyprof.moyprof.fragments

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.quasatro.moyprof.moyprof.DiscoCarouselActivity
import com.quasatro.moyprof.moyprof.DiscountActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.adapters.DiscountListAdapter
import com.quasatro.moyprof.moyprof.models.Discount
import com.quasatro.moyprof.moyprof.models.DiscountCategory
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.InfScroll
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.mapFromJson2
import com.quasatro.moyprof.moyprof.utils.onDiscountSelectedListener
import com.quasatro.moyprof.moyprof.utils.toast

import org.json.JSONException
import org.json.JSONObject

import unnamed.PreferenceHelper
import unnamed.set

class DiscountFragment : BaseFragment(), onDiscountSelectedListener {
    companion object {
        val ARGUMENT_PAGE_NUMBER = "arg_page_number"
        val ARGUMENT_DID = "arg_did"
        val ARGUMENT_DTIT = "arg_dTIT"

        /**
         * The argument keys written here must match those read in onCreate, where a missing title
         * makes the !! throw.
         */
        fun newInstance(page: Int, dId: DiscountCategory): DiscountFragment {
            val fragment = DiscountFragment()
            val arguments = Bundle()
            arguments.putInt(ARGUMENT_PAGE_NUMBER, page)
            arguments.putInt(ARGUMENT_DID, dId.id)
            arguments.putString(ARGUMENT_DTIT, dId.title)
            fragment.arguments = arguments
            return fragment
        }
    }


    /**
     * Posts the discount id with the token, and calls func only when the reply parses as JSON and
     * has a "result" key, because getString throws otherwise. A null item throws at the !! before
     * any request is made. Parse errors are printed and failures are logged, so func is not called
     * in either case.
     */
    override fun favoriteDiscount(item: Discount?, func: (JSONObject) -> Unit) {
        val TAG = "gogologin"
        Fuel.post(
            AdapterConstants.getUrl("post/my-discounts-change/"),
            AdapterConstants.getPayload(token, "discount_id" to item!!.id)
        )
            .responseString { request, response, result ->
                when (result) {
                    is Result.Success -> {
                        val responseInJsonString = result.get().toString()
                        Log.i(TAG, responseInJsonString)
                        try {
                            val json = JSONObject(responseInJsonString)
                            json.getString("result")
                            func(json)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (e is JSONException) {
                                println("JSONException: ${e.message}")
                            } else if (e is NullPointerException) {
                                println("NullPointerException: ${e.message}")
                            } else {
                                println("An exception [${e.javaClass.simpleName}\"] was thrown")
                            }
                        }
                    }
                    is Result.Failure -> Log.i(TAG + "Err", result.error.toString())
                }
            }
    }


    override fun onHrefClick(url: String) {
        val url1 = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url1)))
    }


    override fun onClickPhone(phone: String) {
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$phone")

        // Without CALL_PHONE, this tap only asks for the permission with request code 10 and
        // places no call, so the user has to tap again once it is granted.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity as Activity, arrayOf(Manifest.permission.CALL_PHONE), 10
            )
        } else {
            try {
                startActivity(callIntent)
            } catch (e: ActivityNotFoundException) {
                // Shown when no installed app can handle ACTION_CALL.
                toast(requireContext(), "Возникла ошибка.")
            }
        }
    }


    override fun onDiscountSelected(item: Discount?) {
        // catCount is set only when the startFuelCaro reply from onCreate arrives, so it stays 0
        // until then and selection opens DiscountActivity with the discount id. With two or more
        // discounts in the category it opens the carousel and passes image_crop instead.
        if (catCount < 2) {
            val discoActivity = Intent(requireContext(), DiscountActivity::class.java)
            discoActivity.putExtra("mItem", (item as Discount).id)
            discoActivity.putExtra("category", discountId)
            requireContext().startActivity(discoActivity)
        } else {
            val discoActivity = Intent(requireContext(), DiscoCarouselActivity::class.java)
            discoActivity.putExtra("mItem", (item as Discount).image_crop)
            discoActivity.putExtra("category", discountId)
            requireContext().startActivity(discoActivity)
        }
    }


    /**
     * Set in onCreateView from the screen width. 1 or less means a linear list.
     */
    private var mColumnCount = 1
    /**
     * pageNumber, discountId and discountTitle come from the arguments in onCreate.
     */
    var pageNumber: Int = 0
    var discountId: Int = 0
    lateinit var view: RecyclerView
    lateinit var discountTitle: String
    /**
     * Size of the list from the last startFuelCaro reply, read by onDiscountSelected.
     */
    var catCount: Int = 0
    var pref_disc: String = ""
    /**
     * Lazy because requireContext only works once the fragment is attached. Its first use is in
     * onCreateView.
     */
    val disAdapter by lazy {
        DiscountListAdapter(this, requireContext())
    }
    /**
     * Raw response bodies keyed by request URL, kept for the life of the fragment and read by
     * startFuel.
     */
    val saved = mutableMapOf<String, String>()

    /**
     * Query suffix for startFuelCaro's default URL. It is empty for category 0.
     */
    private var mCategory = ""
    /**
     * URL of the next page as given by the server. It stays null until a page is parsed.
     * org.json's getString returns the text "null" for a JSON null, so that string marks the last
     * page.
     */
    var next: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageNumber = requireArguments().getInt(ARGUMENT_PAGE_NUMBER)
        discountId = requireArguments().getInt(ARGUMENT_DID)
        discountTitle = requireArguments().getString(ARGUMENT_DTIT)!!
        // Has to be set before startFuelCaro is called, because the default url argument is
        // evaluated at call time.
        mCategory = if (discountId == 0) "" else "?category=${discountId}"

        // The callback reads the stored map, replaces this category's entry with the fresh list,
        // then writes the whole map back, so entries for other categories are kept.
        startFuelCaro(callback = { li ->
            Log.d("gogopi1", li.toString())
            val savedMap = pref.getString(PreferenceHelper.DISCO_MAP, "")!!
            Log.d("gogopi2", savedMap.toString())
            val hublot = mapFromJson2(savedMap)
            Log.d("gogopi3", hublot.toString())
            catCount = li.size
            hublot[discountId] = li
            pref_disc = mapToJson2(hublot)
            pref[PreferenceHelper.DISCO_MAP] = pref_disc
        })
    }

    fun mapToJson2(map: Map<Int, List<Discount>>): String {
        // Gson writes Int map keys as JSON object keys in string form, for example {5: [...]}
        // becomes {"5": [...]}.
        val gson = Gson()
        return gson.toJson(map)
    }


    private fun startFuel(
        url: String = "https://discounts.example/api/discounts/?page_size=10",
        callback: (List<Discount>) -> Unit
    ): CancellableRequest? {
        // An empty cached body counts as not cached, so the request is made again.
        return if (saved[url].isNullOrEmpty())
            Fuel.get(url).responseString { request, response, result ->
                when (result) {
                    is Result.Success -> {
                        val resp = result.get().toString()
                        // The body is cached before parsing, so a body that fails to parse is
                        // stored too and is parsed again from the cache on the next call.
                        saved[url] = resp
                        try {
                            val json = JSONObject(resp)
                            next = json.getString("next")
                            val data = json.getJSONArray("results")
                            val discountItems = ArrayList<Discount>()
                            for (j in data) {
                                val discount = Discount(j)
                                discountItems.add(discount)
                            }
                            // The callback runs only when every item has been built. A parse error
                            // drops the whole page.
                            callback(discountItems)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (e is JSONException) {
                                println("JSONException: ${e.message}")
                            } else if (e is NullPointerException) {
                                println("NullPointerException: ${e.message}")
                            } else {
                                println("An exception [${e.javaClass.simpleName}\"] was thrown")
                            }
                        }
                    }
                    is Result.Failure -> {
                    }
                }
            }
        else {
            // Served from the response cache, no request is made
            val json = JSONObject(saved[url])
            // Cache hits run the callback before this method returns and return null, so
            // currentRequest holds no request to cancel.
            next = json.getString("next")
            val data = json.getJSONArray("results")
            val discountItems = ArrayList<Discount>()
            for (j in data) {
                val discount = Discount(j)
                discountItems.add(discount)
            }
            callback(discountItems)
            null
        }
    }

    /**
     * Unlike startFuel, it has no cache and does not change next. It only sends the parsed list to
     * the callback.
     */
    private fun startFuelCaro(
        url: String = "https://discounts.example/api/discounts/$mCategory",
        callback: (List<Discount>) -> Unit
    ): Request {
        val httpAsync = Fuel.get(url).responseString { request, response, result ->
            when (result) {
                is Result.Success -> {
                    val resp = result.get().toString()
                    try {
                        val json = JSONObject(resp)
                        val data = json.getJSONArray("results")
                        val discountItems = ArrayList<Discount>()
                        for (j in data) {
                            val discount = Discount(j)
                            discountItems.add(discount)
                        }
                        callback(discountItems)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (e is JSONException) {
                            println("JSONException: ${e.message}")
                        } else if (e is NullPointerException) {
                            println("NullPointerException: ${e.message}")
                        } else {
                            println("An exception [${e.javaClass.simpleName}\"] was thrown")
                        }
                    }
                }
                is Result.Failure -> {
                    // The toast is shown only while a context exists, so a reply that comes after
                    // detach shows nothing.
                    context?.let { toast(it, "Нет подключения к интернету.") }
                }
            }
        }
        return httpAsync
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        view = inflater.inflate(R.layout.fragment_discount_list, container, false) as RecyclerView

        // The number of columns is the screen width divided by GRID_WIDTH. For example, a width of
        // 1080 with a GRID_WIDTH of 400 gives 2 columns and a staggered grid.
        mColumnCount = getScreenMeasure(requireContext()).x / AdapterConstants.GRID_WIDTH
        // Removes listeners left from an earlier view creation, so scrolling does not trigger
        // several loads.
        view.clearOnScrollListeners()
        if (mColumnCount <= 1) {
            view.layoutManager = LinearLayoutManager(view.context)
            val layoutManager = view.layoutManager
            view.addOnScrollListener(object : InfScroll(layoutManager as LinearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // The request in flight is cancelled first, so only the newest page load
                    // delivers items. While next is still null, before the first page is parsed,
                    // nothing happens.
                    if (next != null && next != "null") {
                        currentRequest?.cancel()
                        currentRequest = startFuel(next!!) { li ->
                            disAdapter.addDiscounts(li)
                        }
                    } else if (next == "null") {
                        disAdapter.endScroll()
                    }
                }
            })
        } else {
            view.layoutManager = StaggeredGridLayoutManager(mColumnCount, StaggeredGridLayoutManager.VERTICAL)
            val layoutManager = view.layoutManager
            view.addOnScrollListener(object : InfScroll(layoutManager as StaggeredGridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // The same paging rule as the linear case, applied to the grid layout manager.
                    if (next != null && next != "null") {
                        currentRequest?.cancel()
                        currentRequest = startFuel(next!!) { li ->
                            disAdapter.addDiscounts(li)
                        }
                    } else if (next == "null") {
                        disAdapter.endScroll()
                    }
                }
            })
        }

        // Only positive ids add a category filter.
        val filter = if (discountId > 0) "?category=$discountId" else ""
        view.adapter = disAdapter
        // The first page replaces whatever the adapter held, and it also sets next for the scroll
        // listener.
        currentRequest = startFuel("https://discounts.example/api/discounts/$filter") { li ->
            disAdapter.removeAndaddDiscounts(li)
            disAdapter.notifyDataSetChanged()
        }
        return view
    }

    /**
     * The host activity has to implement the listener. Otherwise attaching throws. On success the
     * host is given this screen's title.
     */
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        if (context is OnListFragmentInteractionListener) {
            mListener = context
            mListener!!.onListFragmentInteraction("СКИДКИ")
        } else {
            throw RuntimeException("${requireContext()} must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the detached activity.
        mListener = null
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(title : String)
        fun goToNews()
        fun onDiscountClock(mItem: Discount)
        fun openChat(chat_id: Int, chatTitle: String)
        fun setChatTitle(chatTitle: String)
    }
}
