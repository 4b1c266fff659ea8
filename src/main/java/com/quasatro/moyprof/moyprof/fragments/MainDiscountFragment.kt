/*
 * Shows a tabbed list of discount categories under a header built from the signed-in user's
 * organization. onCreateView inflates the layout, fills the header at once, and starts an HTTP
 * request for the categories. When the request succeeds, the JSON "results" array is parsed into
 * listCat behind a synthetic first entry. Then a pager adapter is created over that same list and
 * the tab strip and card outline are set up. Each tab position maps to one DiscountCategory, and
 * DiscountFragment pages are created through the child fragment manager.
 */
package com.quasatro.moyprof.moyprof.fragments

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.astuetz.PagerSlidingTabStrip
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.HttpException
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.databinding.FragmentMainDiscountBinding
import com.quasatro.moyprof.moyprof.models.DiscountCategory
import com.quasatro.moyprof.moyprof.utils.getDp
import com.quasatro.moyprof.moyprof.utils.scale
import com.squareup.picasso.Picasso

import org.json.JSONArray
import org.json.JSONObject

class MainDiscountFragment : BaseFragment() {
    /**
     * Set in onAttach to the context passed by the framework.
     */
    var ctx: Context? = null
    private var _binding: FragmentMainDiscountBinding? = null
    private val binding get() = _binding!!
    /**
     * Recreated empty on every onCreateView and filled only by the success callback; the pager
     * adapter keeps this same list object, so its index i is tab i.
     */
    lateinit var listCat: MutableList<DiscountCategory>

    // Renamed getter so it does not clash with Fragment.getView()
    @get:JvmName("getView_2")
    lateinit var view: FrameLayout
    /**
     * Child fragment manager, so the page fragments are nested in this fragment's lifecycle.
     */
    lateinit var fm: FragmentManager
    var pagerAdapter: PagerAdapter? = null
    var pager: ViewPager? = null

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        ctx = context
        fm = childFragmentManager
    }

    /**
     * BlurMaskFilter needs a software layer, so the view's layer type is switched before the
     * filter is put on its paint.
     */
    fun applyBlurMaskFilter(tv: TextView, style: BlurMaskFilter.Blur) {
        // The radius grows with the text size, e.g. 40 px text gives a blur radius of 4 px.
        val radius = tv.textSize / 10
        val filter = BlurMaskFilter(radius, style)
        tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        tv.paint.maskFilter = filter
    }

    @Override
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding and the returned view come from two separate inflations of the same layout;
        // pager, tabs and header are looked up in the returned view, while cardDisc is reached
        // through the binding.
        _binding = FragmentMainDiscountBinding.inflate(inflater, container, false)
        view = inflater.inflate(R.layout.fragment_main_discount, container, false) as FrameLayout
        listCat = mutableListOf()

        pager = view.findViewById(R.id.pager)

        // The reply is handled asynchronously; the header code below runs before any category data
        // exists.
        currentRequest = (
                Fuel.get("https://union.example/api/discounts-categories/").responseString { request, response, result ->
                    when (result) {
                        is Result.Failure -> {
                            // A failed request is only logged, so the pager never gets an adapter
                            // and no tabs appear.
                            Log.i("REST discount", "${result.error}")
                        }

                        is Result.Success -> {
                            // component1 is the success value, the raw response body.
                            val str = result.component1()
                            var jsonArr: JSONArray
                            try {
                                val jsonObj = JSONObject(str.toString())
                                jsonArr = jsonObj.getJSONArray("results")
                                val name = "Все категории"
                                val id = 0
                                // Single quotes are swapped for double quotes to form valid JSON:
                                // {"title":"...","id":0}, so tab 0 is a catch-all category with id
                                // 0.
                                val str0 = "{'title':'$name','id':$id}".replace("'", "\"")
                                val jsonCat0 = JSONObject(str0)
                                listCat.add(DiscountCategory(jsonCat0))
                                // Server categories keep their array order after the synthetic
                                // entry, so server item k becomes tab k + 1.
                                for (i in 0 until jsonArr.length()) {
                                    val jsonCat = (jsonArr.get(i) as JSONObject)
                                    val cat = DiscountCategory(jsonCat)
                                    listCat.add(cat)
                                }

                                // The adapter is built only after listCat is complete, because it
                                // reads the list for its count and titles.
                                pagerAdapter = MyFragmentPagerAdapter(fm)
                                val pager: ViewPager = view.findViewById(R.id.pager)
                                pager.adapter = pagerAdapter

                                val typeface = Typeface.createFromAsset(requireContext().assets, "open_sans2.ttf")
                                val tabs: PagerSlidingTabStrip = view.findViewById(R.id.tabs)
                                tabs.setAllCaps(false)
                                // The tab strip takes its tab titles from the pager's adapter, so
                                // this has to come after the adapter is set.
                                tabs.setViewPager(pager)
                                tabs.indicatorColor = Color.parseColor("#FE5029")
                                tabs.textSize = getDp(16)
                                tabs.underlineHeight = 0
                                tabs.dividerColor = Color.parseColor("#ffffff")
                                tabs.indicatorHeight = 5
                                tabs.dividerPadding = 0
                                tabs.setTypeface(typeface, 0)

                                binding.cardDisc.setClipToOutline(false)
                                binding.cardDisc.setOutlineProvider(object : ViewOutlineProvider() {
                                    private val rect = Rect()
                                    override fun getOutline(view: View?, outline: Outline?) {
                                        view?.background?.copyBounds(rect)
                                        // The background bounds are passed to the scale helper
                                        // with factors 0.95 and 0.94, then moved 7 px up, before a
                                        // rounded rect with the fab_margin radius is drawn.
                                        rect.scale(0.95f, 0.94f)
                                        rect.offset(0, -7)
                                        outline?.setRoundRect(rect, resources.getDimensionPixelSize(R.dimen.fab_margin).toFloat())
                                    }
                                })
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                when (ex) {
                                    is HttpException -> System.out.println("A network request exception was thrown: ${ex.message}")
                                    is NullPointerException -> System.out.println("NullPointerException: ${ex.message}")
                                    else -> System.out.println("An exception [${ex::class.java.simpleName}\"] was thrown")
                                }
                            }
                        }
                    }
                })

        // The organization may be null; the safe calls then put null text into both titles.
        val authUser = this.authUser
        val org = authUser?.organization
        val imageView = view.findViewById<ImageView>(R.id.header_logo)
        val title1View = view.findViewById<TextView>(R.id.header_title_1)
        val title2View = view.findViewById<TextView>(R.id.header_title_2)
        title1View.text = org?.first_row
        title2View.text = org?.second_row
        // The logo is shown as a placeholder while it loads, then fitted inside 100×100 px.
        Picasso.get()
                .load(org?.avatar)
                .placeholder(R.drawable.progress_animation)
                .resize(100, 100)
                .centerInside()
                .into(imageView)

        return view
    }

    override fun onDestroyView() {
        // Dropping the binding keeps it from holding views after they are torn down.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Inner class, so it reads listCat from the enclosing fragment at construction time.
     */
    private inner class MyFragmentPagerAdapter(
            fm: FragmentManager
    ) : FragmentPagerAdapter(fm) {
        val listItems: List<DiscountCategory>
        override fun getPageTitle(position: Int): CharSequence? {
            return getI(position).title
        }

        fun getI(id: Int): DiscountCategory {
            return listItems[id]
        }

        override fun getItem(position: Int): Fragment {
            // The position and its category are passed to DiscountFragment.newInstance; position 0
            // gets the synthetic id-0 category.
            return DiscountFragment.newInstance(position, getI(position))
        }

        override fun getCount(): Int {
            return listItems.size
        }

        init {
            listItems = listCat
        }
    }
}
