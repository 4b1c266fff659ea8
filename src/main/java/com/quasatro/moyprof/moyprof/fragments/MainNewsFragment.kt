/*
 * Builds the main news screen: a row of tabs over a ViewPager, one page per news category, with a
 * horizontal strip of avatars above them. onCreateView starts two network requests. One loads the
 * categories into listCat, and its callback wires the pager, its adapter and the tab strip. The
 * other loads a weekly list of commentators into a local list that the strip shows. After a
 * network failure, each request retries itself every 7 seconds. When the selected tab's category
 * id is 1, the strip switches to the fixed shortcut entries in ot_list, and tapping one opens an
 * activity or drives that tab's page fragment; any other tab restores the commentator list. The
 * header card is filled from the saved user's organization.
 */
package com.quasatro.moyprof.moyprof.fragments

import android.content.Context
import android.content.Intent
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.astuetz.PagerSlidingTabStrip
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.databinding.FragmentMainNewsBinding
import com.quasatro.moyprof.moyprof.databinding.ItemTopcommBinding
import com.quasatro.moyprof.moyprof.managers.ConfigManager
import com.quasatro.moyprof.moyprof.MembersAssignee
import com.quasatro.moyprof.moyprof.UserActivity
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.NewsCategory
import com.quasatro.moyprof.moyprof.models.Organization
import com.quasatro.moyprof.moyprof.models.UserCommentator
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.BaseActivity
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.dp
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.scale
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.show
import com.list.rados.fast_list.bind
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper
import unnamed.set

/**
 * pref, token, authUser and currentRequest are not declared in this class; the code below uses
 * them as members it can reach.
 */
class MainNewsFragment : BaseFragment() {

    /**
     * Nullable backing fields for the two view bindings. They are set in onCreateView and cleared
     * in onDestroyView, so the non-null getters below are valid only between those two calls.
     */
    private var _itemTopcommBinding : ItemTopcommBinding? = null
    /**
     * Inflated in onCreateView, but the row binders below each build their own local
     * ItemTopcommBinding from the row view instead of using this one.
     */
    private val itemTopcommBinding get() = _itemTopcommBinding!!
    private var _fragmentMainNewsBinding: FragmentMainNewsBinding? = null
    /**
     * The network callbacks reach the layout through this getter, so they need the view to still
     * exist when they run; otherwise the !! throws.
     */
    private val fragmentMainNewsBinding get() = _fragmentMainNewsBinding!!

    var ctx : Context? = null
    /**
     * Stores the attaching context in ctx, which later builds intents and is cast to BaseActivity
     * for ConfigManager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        ctx = context
        fm = childFragmentManager
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * pagerAdapter and pager stay null until the category request succeeds and its callback runs.
     */
    var pagerAdapter: PagerAdapter? = null
    var pager: ViewPager? = null
    /**
     * Set to a fresh list in onCreateView before either request starts; startFuelCats appends to
     * it, so calling that method before then would throw UninitializedPropertyAccessException.
     */
    lateinit var listCat: MutableList<NewsCategory>
    lateinit var fm: FragmentManager
    /**
     * Container for the pager and the tab strip, looked up once in onCreateView.
     */
    lateinit var myLine: LinearLayout
    /**
     * Fetches the categories and appends them to the shared listCat, then passes that same list to
     * callback. A JSON or cast error is printed and callback is not called, so no tabs are built.
     * A failed request retries with the same url and callback after 7000 ms and keeps retrying for
     * as long as it fails. The returned Request belongs to the first attempt only.
     */
    fun startFuelCats(url:String = "https://portal.example/api/news-categories/", callback: (List<NewsCategory>) -> Unit): Request {

        return Fuel.get(url).responseString { request, response, result ->
            when (result) {
                is Result.Success -> {
                    val json = result.component1().toString()
                    try {
                        val pageCount = JSONObject(json).getJSONArray("results")
                        // A synthetic entry with id 0 is put first, so tab positions are one ahead
                        // of the server array. For example, 3 server results give 4 tabs, and
                        // server item 0 becomes tab 1.
                        listCat.add(NewsCategory(JSONObject(mapOf("title" to "Новости", "id" to 0))))
                        for (i in 0 until pageCount.length()) {
                            listCat.add(NewsCategory(pageCount.get(i) as JSONObject))
                        }
                        // Only the raw server array is cached under COMMCAT; the synthetic first
                        // entry is not part of it.
                        pref[PreferenceHelper.COMMCAT] = pageCount.toString()

                        callback(listCat)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            is JSONException -> println("JSONException: ${e.message}")
                            is NullPointerException -> println("NullPointerException: ${e.message}")
                            else -> println("An exception [${e.javaClass
                                .simpleName}\"] was thrown")
                        }
                    }
                }
                is Result.Failure -> {
                    setTimeout(7000) { startFuelCats(url, callback) }
                }
            }
        }
    }
    /**
     * These three values are computed once, when the fragment instance is constructed, from token
     * and the key constant as they are at that moment.
     */
    var tokn = AdapterConstants.getPayload(token)
    var tokn2 = token
    var ht = PreferenceHelper.USER_TOKEN
    /**
     * Fetches the weekly commentator list, sending token as a query parameter. Each result becomes
     * a UserCommentator with an empty icon name. Before callback runs, the top-comment card is
     * shown and given its outline. A failed request retries after 7 seconds, and each retry
     * replaces currentRequest with the newest attempt.
     */
    fun startFuelComments(url:String = "https://portal.example/post/top-week/", callback: (List<UserCommentator>) -> Unit): CancellableRequest {

        return Fuel.get(url, listOf("token" to token)).responseString { request, response, result ->
            when (result) {
                is Result.Success -> {
                    val json = result.component1().toString()
                    try {
                        val pageCount = JSONObject(json).getJSONArray("results")
                        val commentsList = mutableListOf<UserCommentator>()
                        for (i in 0 until pageCount.length()) {
                            commentsList.add(UserCommentator(pageCount.get(i) as JSONObject, ""))
                        }

                        // The card is shown here unconditionally; the callback in onCreateView
                        // hides it again when the list is empty.
                        fragmentMainNewsBinding!!.topcommentCard.show()
                        // With clipping off, the outline below only shapes the card's shadow and
                        // does not crop its content.
                        fragmentMainNewsBinding!!.topcommentCard.clipToOutline = false
                        fragmentMainNewsBinding!!.topcommentCard.outlineProvider = object : ViewOutlineProvider() {
                            private val rect: Rect = Rect()
                            override fun getOutline(view: View?, outline: Outline?) {
                                // Starts from the background's bounds and passes them through the
                                // scale helper with 1 and 0.92. The offset then moves the rect 3
                                // pixels up. The corner radius comes from control_corner_material.
                                view?.background?.copyBounds(rect)
                                rect.scale(1f, 0.92f)
                                rect.offset(0, (-3))
                                outline?.setRoundRect(
                                    rect, resources.getDimensionPixelSize(R.dimen.control_corner_material).toFloat())
                            }}

                        callback(commentsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            is JSONException -> println("JSONException: ${e.message}")
                            is NullPointerException -> println("NullPointerException: ${e.message}")
                            else -> println("An exception [${e.javaClass
                                .simpleName}\"] was thrown")
                        }

                    }
                }
                is Result.Failure -> {
                    setTimeout(7000) {
                        currentRequest = startFuelComments(url){callback(it)}
                    }
                }
            }
        }
    }
    /**
     * Creates the view, resets listCat and ot_list, and starts both requests; their callbacks run
     * later and fill the strip and the pager. The header is filled straight away from authUser.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _itemTopcommBinding = ItemTopcommBinding.inflate(inflater,container,false)
        _fragmentMainNewsBinding = FragmentMainNewsBinding.inflate(inflater, container, false)

        val view = fragmentMainNewsBinding.root
        myLine = view.findViewById(R.id.myline)
        fm = childFragmentManager
        // A new list on every view creation, so a recreated view does not append categories to
        // those loaded before.
        listCat = mutableListOf()
        // Rebuilds the signed-in user from the saved user and token strings; only its is_ot flag
        // is read here.
        val auth_user_get_res = AuthUser.fromSave(pref.getString(PreferenceHelper.USER_USER, "")!!, pref.getString(PreferenceHelper.USER_TOKEN, "")!!)
        // Local list captured by both callbacks. The comment callback fills it, and the page
        // listener rebinds the strip from it when a category other than 1 is selected.
        var commlist = mutableListOf<UserCommentator>()

        // Fixed shortcut entries shown for the OT category
        ot_list.clear()
        // Each fixed entry has a sentinel id in the 6666661–6666665 range that the click handler
        // switches on. The second argument is a drawable name, resolved later with getIdentifier.
        // avatar200 is empty, so these entries never load a remote avatar.
        ot_list.add( UserCommentator(JSONObject("{\"id\":6666661,\"name\":\"Уполномоченные\",\"avatar\":\"https://portal.example/media/images/c/user/2019/10/23/9a4c3893-5.jpg\",\"avatar200\":\"\"}"), "ot_upoln") )
        ot_list.add( UserCommentator(JSONObject("{\"id\":6666662,\"name\":\"Травматизм\",\"avatar\":\"https://portal.example/media/images/c/user/2019/10/23/9a4c3893-5.jpg\",\"avatar200\":\"\"}"), "ot_travma") )
        ot_list.add( UserCommentator(JSONObject("{\"id\":6666663,\"name\":\"Новости\",\"avatar\":\"https://portal.example/media/images/c/user/2019/10/23/9a4c3893-5.jpg\",\"avatar200\":\"\"}"), "ot_news") )
        // Only users flagged is_ot get the last two entries; they are added with id 6666665 first,
        // then 6666664.
        if (auth_user_get_res.is_ot) {
            ot_list.add( UserCommentator(JSONObject("{\"id\":6666665,\"name\":\"Тесты\",\"avatar\":\"https://portal.example/media/images/c/user/2019/10/23/9a4c3893-5.jpg\",\"avatar200\":\"\"}"), "ot_tests") )
            ot_list.add( UserCommentator(JSONObject("{\"id\":6666664,\"name\":\"Форум\",\"avatar\":\"https://portal.example/media/images/c/user/2019/10/23/9a4c3893-5.jpg\",\"avatar200\":\"\"}"), "ot_zam") )
        }
        // Appends the results to commlist and shows the card only when at least one came back. It
        // then binds rvTopCom as a horizontal list of item_topcomm rows.
        startFuelComments(callback = {
            commlist.addAll(it)
            if(it.size > 0) {
                fragmentMainNewsBinding!!.topcommentCard.show()
            } else {
                fragmentMainNewsBinding!!.topcommentCard.hide()
            }
            fragmentMainNewsBinding!!.rvTopCom.bind(commlist.toList(), R.layout.item_topcomm) { bindView, item, i ->
                val itemTopcommBinding = ItemTopcommBinding.bind(bindView)

                if(itemTopcommBinding?.itemTopCommentsText!= null) {
                    // Shows only the text before the first space. For example, "First Second
                    // Third" gives "First", and a name with no space is shown whole.
                    itemTopcommBinding?.itemTopCommentsText?.text=item.name.split(" ",limit=20,ignoreCase = true)[0]
                    // The avatar is loaded only when avatar200 is non-null and non-empty. It is
                    // resized to 100 dp, cropped, and made circular with a 50 dp radius.
                    item.avatar200?.let {
                        if(it != "")
                            Picasso.get()
                                    .load(it)
                                    .placeholder(R.drawable.progress_animation)
                                    .resize(100.dp,100.dp)
                                    .centerCrop()
                                    .transform(CircularTransformations(50.dp))
                                    .into(itemTopcommBinding!!.itemTopCommentsAvatar)
                    }
                    // Tapping the avatar opens UserActivity with the commentator's id in the
                    // "mItem" extra.
                    itemTopcommBinding!!.itemTopCommentsAvatar.setOnClickListener {
                        val intent = Intent(ctx, UserActivity::class.java)
                        intent.putExtra("mItem", item.id)
                        bindView.context.startActivity(intent)
                    }
                }
            }.layoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        })

        // Runs once the categories are in listCat. It builds the adapter over that list with the
        // child fragment manager, attaches the pager to the tab strip, and styles the strip. It
        // then registers the listener that switches the strip's contents per tab.
        startFuelCats(callback = {
            System.out.print(this)
            pagerAdapter = MyFragmentPagerAdapter(fm)

            pager = myLine.findViewById(R.id.pager)
            pager?.adapter = pagerAdapter
            pager!!.adapter = pagerAdapter
            val custom_font = Typeface.createFromAsset(requireContext().assets, "open_sans2.ttf")
            val tabsStrip = myLine.findViewById(R.id.tabs) as PagerSlidingTabStrip
            val height = 1
            tabsStrip.setAllCaps(false)
            tabsStrip.setViewPager(pager)
            tabsStrip.setIndicatorColor(Color.parseColor("#FE5029"))
            tabsStrip.setTextSize(16.dp)
            tabsStrip.setUnderlineHeight(0)
            tabsStrip.setDividerColor(Color.parseColor("#ffffff"))
            tabsStrip.setIndicatorHeight(height + 4)
            tabsStrip.setDividerPadding(0)
            tabsStrip.setTypeface(custom_font, 0)


            tabsStrip.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }
                // position indexes listCat directly, which is valid because the adapter reads the
                // same list.
                override fun onPageSelected(position: Int) {
                    // Only category id 1 switches the strip to the OT shortcuts; any other id,
                    // including the synthetic 0, shows the weekly commentators.
                    when (listCat[position].id) {
                        1 -> {
                            fragmentMainNewsBinding.topcommentCard.show()
                            fragmentMainNewsBinding.textView6.text = "Категории раздела по ОТ"
                            fragmentMainNewsBinding.rvTopCom.bind(
                                ot_list.toList(),
                                R.layout.item_topcomm
                            ) { bindView, item, i ->
                                val itemTopcommBinding = ItemTopcommBinding.bind(bindView)


                                if (itemTopcommBinding.itemTopCommentsText != null) {
                                    itemTopcommBinding.itemTopCommentsText.text =
                                        item.name.split(" ", limit = 20, ignoreCase = true)[0]
                                    // Resolves the entry's icon name to a drawable id in this
                                    // package. getIdentifier returns 0 when no drawable has that
                                    // name, and in that case no image is loaded.
                                    var resId = bindView.context.getResources().getIdentifier(
                                        item.icon,
                                        "drawable",
                                        bindView.context.getPackageName()
                                    )
                                    if (resId != 0) {
                                        Picasso.get()
                                            .load(resId)
                                            .placeholder(R.drawable.progress_animation)
                                            .resize(100.dp, 100.dp)
                                            .centerCrop()
                                            .transform(CircularTransformations(50.dp))
                                            .into(itemTopcommBinding!!.itemTopCommentsAvatar)
                                    }
                                    // FragmentPagerAdapter adds its page fragments to the child
                                    // manager passed to it, so the page for the selected category
                                    // is looked up there.
                                    val cfm = childFragmentManager
                                    val fgs: List<Fragment> = cfm.getFragments()
                                    // The OT handlers act on the page fragment that shows the
                                    // selected tab's category.
                                    val dialog = fgs.filterIsInstance<NewsWithCategoryFragment>().first { it.category_id == listCat[position].id }

                                    itemTopcommBinding?.itemTopCommentsAvatar?.setOnClickListener {
                                        // Dispatches on the sentinel id. 6666661 opens
                                        // MembersAssignee. 6666662 and 6666663 reload the page
                                        // with is_travma set to 1 or 0 for category 1, and 6666664
                                        // reloads it with is_critical=1. 6666665 starts the test,
                                        // and any other id does nothing.
                                        when (item.id) {
                                            6666661 -> {
                                                val intent = Intent(ctx, MembersAssignee::class.java)
                                                bindView.context.startActivity(intent)
                                            }
                                            6666662 -> {
                                                dialog.updateNewsPage("https://portal.example/api/news/?is_travma=1&category=1")
                                            }
                                            6666663 -> {
                                                dialog.updateNewsPage("https://portal.example/api/news/?is_travma=0&category=1")
                                            }
                                            6666664 -> {
                                                dialog.updateNewsPage("https://portal.example/api/news/?is_critical=1")
                                            }
                                            6666665 -> {
                                                dialog.startTest("https://portal.example/post/get-ot-test/", "")
                                            }
                                        }
                                    }
                                }
                            }.layoutManager(
                                LinearLayoutManager(
                                    context,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                            )
                        }
                        else -> {
                            // Restores the card's visibility from the commentators loaded so far.
                            // If the comment request has not finished yet, the list is empty and
                            // the card is hidden.
                            if (commlist.size > 0) {
                                fragmentMainNewsBinding.topcommentCard.show()
                            } else {
                                fragmentMainNewsBinding.topcommentCard.hide()
                            }
                            fragmentMainNewsBinding.textView6.text = "ТОП комментаторов недели"
                            fragmentMainNewsBinding.rvTopCom.bind(
                                commlist.toList(),
                                R.layout.item_topcomm
                            ) { bindView, item, i ->
                                val itemTopcommBinding = ItemTopcommBinding.bind(bindView)
                                if (itemTopcommBinding?.itemTopCommentsText != null) {
                                    itemTopcommBinding?.itemTopCommentsText?.text = item.name.split(
                                        " ",
                                        limit = 20,
                                        ignoreCase = true
                                    )[0]
                                    item.avatar200?.let {
                                        if (it != "")
                                            Picasso.get()
                                                .load(it)
                                                .placeholder(R.drawable.progress_animation)
                                                .resize(100.dp, 100.dp)
                                                .centerCrop()
                                                .transform(CircularTransformations(50.dp))
                                                .into(itemTopcommBinding!!.itemTopCommentsAvatar)
                                    }
                                    itemTopcommBinding!!.itemTopCommentsAvatar.setOnClickListener {
                                        val intent = Intent(ctx, UserActivity::class.java)
                                        intent.putExtra("mItem", item.id)
                                        bindView.context.startActivity(intent)
                                    }
                                }
                            }.layoutManager(
                                LinearLayoutManager(
                                    context,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                            )

                        }
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            fragmentMainNewsBinding.cardTitle.clipToOutline = false
            fragmentMainNewsBinding.cardTitle.outlineProvider = object : ViewOutlineProvider() {
                private val rect: Rect = Rect()
                override fun getOutline(view: View?, outline: Outline?) {
                    view?.background?.copyBounds(rect)
                    rect.scale(1f, 0.92f)
                    rect.offset(0, (-3))
                    outline?.setRoundRect(
                        rect,
                        resources.getDimensionPixelSize(R.dimen.control_corner_material).toFloat()
                    )
                }
            }
        })

        // Fills the header from the current user's organization. A null organization leaves the
        // three text rows empty.
        val user = authUser
        val organization: Organization? = user?.organization
        val head_logo = view.findViewById<ImageView>(R.id.head_logo)

        val header_title_ = view.findViewById<TextView>(R.id.header_title_)
        val header_title_2 = view.findViewById<TextView>(R.id.header_title_2)
        val header_title_3 = view.findViewById<TextView>(R.id.header_title_3)
        val users_counter = view.findViewById<TextView>(R.id.users_counter)

        header_title_.text = organization?.main_first_row
        header_title_2.text = organization?.main_second_row
        header_title_3.text = organization?.main_third_row


        // Loads the organization avatar into a 100×100 pixel box, scaled to fit inside without
        // cropping.
        Picasso.get()
            .load(organization?.avatar)
            .placeholder(R.drawable.progress_animation)
            .resize(100,100)
            .centerInside()
            .into(head_logo)
        // user is required to be non-null here; the !! throws otherwise.
        Log.d("gogokj", user!!.users_count.toString())
        // Requires the host activity to be a BaseActivity. The config result is not read; its
        // callback only writes the user's users_count into the counter.
        ConfigManager(ctx as BaseActivity).getConfig { jsonObject ->
            users_counter.text = user?.users_count.toString()
        }
        return view
    }

    /**
     * Reads the comma-separated BLACKLIST preference and logs it as a list, then returns lis
     * unchanged.
     */
    fun del_blocked(lis: List<UserCommentator>): List<UserCommentator> {
        val blcks = pref.getString(PreferenceHelper.BLACKLIST, "")
        val ll = blcks?.split(",")?.toMutableList()
        Log.i("huhu2", ll.toString())
        for( user in lis) {
        }
        return lis
    }



    /**
     * Clears both bindings before the superclass call, so from here on the getters throw if a late
     * network callback touches the layout.
     */
    override fun onDestroyView() {
        _itemTopcommBinding = null
        _fragmentMainNewsBinding = null
        super.onDestroyView()
    }
    /**
     * Shortcut entries for the category-1 tab, rebuilt in each onCreateView.
     */
    val ot_list = mutableListOf<UserCommentator>()
    /**
     * Pages the categories held in listCat. FragmentPagerAdapter calls getItem only for a position
     * whose fragment is not already in the manager, and then gets a NewsWithCategoryFragment for
     * that category.
     */
    private inner class MyFragmentPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        // Holds the listCat object that exists when the adapter is built, so the page count
        // follows that list's size.
        val listItems: List<NewsCategory> = listCat
        // Tab titles come from each category's title, so the first tab shows the synthetic entry's
        // title.
        override fun getPageTitle(position: Int): CharSequence? {
            val item = getI(position)
            return item.title
        }
        fun getI(position: Int): NewsCategory {
            return listItems[position]
        }

        override fun getItem(position: Int): Fragment {
            val item = getI(position)
            return NewsWithCategoryFragment.newInstance(position, item)
        }

        override fun getCount(): Int {
            return listItems.size
        }


    }

}
