/*
 * Despite its name, this is a fragment that loads discounts from a fixed URL with Fuel. It parses
 * the JSON "results" array into Discount objects that collect in listCat, then builds a pager
 * adapter over them. onCreateView resets listCat, sizes the grid columns, stores the request in
 * currentRequest and returns the view at once; the list fills later in the response callback. The
 * listener callbacks are empty. MyPagerAdapter shows three fixed titled pages. The companion's
 * newInstance builds a DiscountFragment, not this class.
 */
package com.quasatro.moyprof.moyprof

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.adapters.DiscountListAdapter
import com.quasatro.moyprof.moyprof.databinding.ActivityTestBinding
import com.quasatro.moyprof.moyprof.fragments.BaseFragment
import com.quasatro.moyprof.moyprof.fragments.DiscountFragment
import com.quasatro.moyprof.moyprof.fragments.SingleCommentsFragment
import com.quasatro.moyprof.moyprof.fragments.TagFragmentTest
import com.quasatro.moyprof.moyprof.models.Discount
import com.quasatro.moyprof.moyprof.models.DiscountCategory
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.delay
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.quasatro.moyprof.moyprof.utils.onDiscountSelectedListener
import org.json.JSONException
import org.json.JSONObject

class TestActivity : BaseFragment(), onDiscountSelectedListener {
    override fun favoriteDiscount(item: Discount?, func: (JSONObject) -> Unit) {
    }

    override fun onClickPhone(phone: String) {
    }


    var next: String? = null
    lateinit var view: ConstraintLayout

    override fun onDiscountSelected(item: Discount?) {
    }

    /**
     * Lazy, so requireContext runs only on first access; that access must come after the fragment
     * is attached or requireContext throws.
     */
    val disAdapter by lazy {
        DiscountListAdapter(this as onDiscountSelectedListener, requireContext())
    }
    private var _binding: ActivityTestBinding? = null
    private var mColumnCount = 1
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Reassigned in every onCreateView, so reading it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listCat: MutableList<Discount>

    companion object {
        val ARGUMENT_PAGE_NUMBER = "arg_page_number"
        val ARGUMENT_DID = "arg_did"
        val ARGUMENT_DTIT = "arg_dTIT"

        // The category's id and title go into the arguments bundle under ARGUMENT_DID and
        // ARGUMENT_DTIT, next to the page number, for the new fragment to read back.
        fun newInstance(page: Int, dId: DiscountCategory): DiscountFragment {
            val fragment = DiscountFragment()
            val args = Bundle()
            args.putInt(ARGUMENT_PAGE_NUMBER, page)
            args.putInt(ARGUMENT_DID, dId.id)
            args.putString(ARGUMENT_DTIT, dId.title)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onHrefClick(url: String) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * The binding is cleared before super, so the destroyed view hierarchy is not kept alive.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Builds one TagFragmentTest page per Discount. listItems holds the same list object as
     * listCat, so items added after construction are visible.
     */
    private inner class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        val listItems = listCat

        override fun getPageTitle(position: Int): CharSequence {
            return getI(position).title
        }

        fun getI(index: Int): Discount {
            return listItems[index]
        }

        override fun getItem(position: Int): Fragment {
            val i = getI(position)
            return TagFragmentTest.newInst(position, i)
        }

        override fun getCount(): Int {
            return 3
        }
    }

    lateinit var fm: FragmentManager
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityTestBinding.inflate(inflater, container, false)
        view = inflater.inflate(
            R.layout.activity_test, container,
            false
        ) as ConstraintLayout
        // A fresh list for each created view, so discounts from an earlier view are not carried
        // over.
        listCat = ArrayList()

        var adapter: PagerAdapter? = null

        // Integer division drops the remainder: a width of 1080 over a grid width of 360 gives 3
        // columns, and 1000 gives 2.
        mColumnCount = getScreenMeasure(requireContext()).x / AdapterConstants.GRID_WIDTH


        val request = "https://api.example/api/discounts/?category=5"
        // Fuel delivers the response asynchronously, so this method returns before any discount is
        // parsed.
        currentRequest = (
            Fuel.get(
                request
            ).responseString { request, response, result ->
                when (result) {
                    is Result.Failure -> {
                    }
                    is Result.Success -> {
                        val dataJson = result.component1().toString()
                        try {
                            val json = JSONObject(dataJson)
                            // The body must be an object holding a "results" array. An element
                            // that is not an object makes the cast fail, and the catch below
                            // handles it.
                            val itemJson = json.getJSONArray("results")
                            var temp = itemJson.length()
                            for (i in 0 until temp) {
                                Log.i("gogopi", itemJson[i].toString())
                                listCat.add(Discount(itemJson[i] as JSONObject))
                            }
                            // Built only after every parsed item has been added, so the pager sees
                            // the complete list.
                            adapter = MyFragmentPagerAdapter(childFragmentManager)
                            delay(1000) { }
                        } catch (e: Exception) {
                            e.printStackTrace()

                            // JSON and null-pointer failures print their message; any other
                            // exception prints only its class name.
                            if (e is JSONException)
                                println("JSONException: " + e.message)
                            else if (e is NullPointerException)
                                println("NullPointerException: " + e.message)
                            else
                                println("An exception [" + e.javaClass.simpleName + "\"] was thrown")
                        }


                    }
                }


            })
        return view

    }

    /**
     * Page count follows the TITLES array, and each page is a SingleCommentsFragment given its
     * position.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val TITLES = arrayOf("Все комментарии", "Мероприятия", "ОТиПБ")
        override fun getPageTitle(position: Int) = TITLES[position]
        override fun getCount() = TITLES.size
        override fun getItem(position: Int) = SingleCommentsFragment.newInstance(position)
    }


    var discountId: Int = 0
    lateinit var discountTitle: String
    var pageNumber: Int = 0

}
