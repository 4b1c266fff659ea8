/*
 * Shows a tabbed comments screen: a ViewPager of SingleCommentsFragment pages, one per comment
 * category, under a styled tab strip, plus an organization header and a card whose shadow outline
 * is reshaped after a delay. onAttach keeps the context and child fragment manager, and onCreate
 * builds the category array and the shortcut list; onCreateView needs all of these to wire the
 * adapter, the tabs and the header. Selecting the tab whose category id is 1 fills a horizontal
 * list with the shortcuts. onDestroyView clears the bindings, which the delayed task checks before
 * it runs.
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
import com.quasatro.moyprof.moyprof.MainActivity
import com.quasatro.moyprof.moyprof.MembersAssignee
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.databinding.FragmentCommentsBinding
import com.quasatro.moyprof.moyprof.databinding.ItemTopcommCommBinding
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.UserCommentator
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.delay
import com.quasatro.moyprof.moyprof.utils.getDp
import com.quasatro.moyprof.moyprof.utils.scale
import com.list.rados.fast_list.bind
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONObject
import unnamed.PreferenceHelper

class CommentsFragment : BaseFragment() {
    /**
     * Assigned in onCreateView to a separately inflated layout; the view returned from
     * onCreateView is the binding root instead.
     */
    lateinit var view: LinearLayout
    var pagerAdapter: PagerAdapter? = null
    lateinit var fm: FragmentManager
    /**
     * Kept from onAttach so the shortcut click handler can build an Intent for MembersAssignee.
     */
    var ctx: Context? = null
    /**
     * Tab categories: index 0 is the fixed entry added in onCreate and the stored categories
     * follow, so tab position and array index always match.
     */
    var comm_cat: JSONArray? = null
    /**
     * Shortcut entries shown when the category with id 1 is selected; the second constructor
     * argument is the drawable name looked up for the icon.
     */
    val ot_listcom: MutableList<UserCommentator> = mutableListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
        // The child manager is used so the pager pages belong to this fragment rather than to the
        // activity.
        fm = childFragmentManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pref = PreferenceHelper.defaultPrefs(requireContext())
        val strjsonUser = pref.getString(PreferenceHelper.USER_USER, "")!!
        val strjsonToken = pref.getString(PreferenceHelper.USER_TOKEN, "")!!
        val user: AuthUser = AuthUser.fromSave(strjsonUser, strjsonToken)
        val comm_cat_prep = pref.getString(PreferenceHelper.COMMCAT, "")!!
        // drop(1) strips the stored array's opening bracket so the fixed entry can be spliced in
        // front; for example, a stored "[{"id":1,...}]" becomes "[{"id":0,...},{"id":1,...}]". The
        // stored text must therefore be a JSON array.
        comm_cat = JSONArray("[{\"id\":0,\"title\":\"По дате\",\"slug\":\"ololo\"}," + comm_cat_prep.drop(1))
        ot_listcom.add(UserCommentator(JSONObject("""{"id":6666661,"name":"Уполномоченные","avatar":"https://union.example/media/images/c/user/2019/10/23/9a4c3893-5.jpg","avatar200":""}"""), "ot_upoln"))
        ot_listcom.add(UserCommentator(JSONObject("""{"id":6666662,"name":"Травматизм","avatar":"https://union.example/media/images/c/user/2019/10/23/9a4c3893-5.jpg","avatar200":""}"""), "ot_travma"))
        ot_listcom.add(UserCommentator(JSONObject("""{"id":6666663,"name":"Новости","avatar":"https://union.example/media/images/c/user/2019/10/23/9a4c3893-5.jpg","avatar200":""}"""), "ot_news"))
        // Three shortcuts are always present; these two are added only when the saved user has
        // is_ot set.
        if (user.is_ot) {
            ot_listcom.add(UserCommentator(JSONObject("""{"id":6666665,"name":"Тесты","avatar":"https://union.example/media/images/c/user/2019/10/23/9a4c3893-5.jpg","avatar200":""}"""), "ot_tests"))
            ot_listcom.add(UserCommentator(JSONObject("""{"id":6666664,"name":"Форум","avatar":"https://union.example/media/images/c/user/2019/10/23/9a4c3893-5.jpg","avatar200":""}"""), "ot_zam"))
        }
    }
    private var _fragmentCommentsBinding: FragmentCommentsBinding? = null
    var _itemTopcommCommBinding: ItemTopcommCommBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val itemTopcommCommBinding get() = _itemTopcommCommBinding!!
    private val fragmentCommentsBinding get() = _fragmentCommentsBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _itemTopcommCommBinding = ItemTopcommCommBinding.inflate(inflater, container, false)
        _fragmentCommentsBinding = FragmentCommentsBinding.inflate(inflater, container, false)
        // This view is not returned; the local view declared next shadows it, so the lookups below
        // search the binding root.
        view = inflater.inflate(com.quasatro.moyprof.moyprof.R.layout.fragment_comments, container, false) as LinearLayout

        val view = fragmentCommentsBinding.root
        Log.d("gogol", _itemTopcommCommBinding.toString())
        Log.d("gogol1", itemTopcommCommBinding.toString())
        // Built here, not in onCreate, because the adapter reads comm_cat, which onCreate fills.
        pagerAdapter = MyPagerAdapter(fm)
        val pager = view.findViewById<ViewPager>(com.quasatro.moyprof.moyprof.R.id.pager)
        Log.d("gogolc", pager.toString())
        pager.adapter = pagerAdapter
        Log.d("gogols", pagerAdapter.toString())
        val font = Typeface.createFromAsset(this.requireContext().assets, "open_sans2.ttf")
        val tabs = view.findViewById<PagerSlidingTabStrip>(com.quasatro.moyprof.moyprof.R.id.tabs)

        tabs.setAllCaps(false)
        // Must follow pager.adapter, because the strip reads its titles and count from the pager's
        // adapter.
        tabs.setViewPager(pager)
        tabs.setIndicatorColor(Color.parseColor("#FE5029"))
        tabs.setUnderlineHeight(0)
        // getDp converts 16 to pixels; the indicator height of 5 below is passed as a raw pixel
        // count.
        tabs.setTextSize(16.getDp())
        tabs.setDividerColor(Color.parseColor("#ffffff"))
        tabs.setIndicatorHeight(5)
        tabs.setDividerPadding(0)
        // Style 0 is Typeface.NORMAL.
        tabs.setTypeface(font, 0)
        tabs.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }
            /**
             * This method will be invoked when the current page is scrolled,
             * either as part of a programmatically initiated smooth scroll or a user initiated touch scroll.
             *
             * param  Position index of the first page currently being displayed. Page position+1 will be
             * visible if positionOffset is nonzero.
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            /**
             * This method will be invoked when a new page becomes selected. Animation is not
             * necessarily complete.
             *
             * param position Position index of the new selected page.
             */
            override fun onPageSelected(position: Int) {
                Log.i("gogoik", position.toString())
                // The position indexes comm_cat directly, which works because the adapter's count
                // and titles come from the same array.
                val o = (comm_cat?.get(position)) as JSONObject
                val showed = o.get("id")
                // Only the category with id 1 changes the header text and binds the list; other
                // pages leave both as the last selection left them.
                if(showed == 1){
                    fragmentCommentsBinding.textView6.setText("Категории раздела по ОТ")
                    fragmentCommentsBinding.rvTopCom2.bind(ot_listcom.toList(), R.layout.item_topcomm) { itemView, item, _ ->
                        val itemTopcommCommBinding = ItemTopcommCommBinding.bind(itemView)
                        if (itemTopcommCommBinding.itemTopCommentsText != null) {

                            itemTopcommCommBinding.itemTopCommentsText.text = item.name
                            val resources = itemView.context.resources
                            // getIdentifier returns 0 when no drawable has that name, and the
                            // check below then skips loading an image.
                            val resourceId = resources.getIdentifier(item.icon, "drawable",
                                itemView.context.packageName)
                            if (resourceId != 0) {
                                // Resized to 100 dp square, center-cropped and given a 50 dp
                                // circular transform, so the avatar appears as a circle.
                                Picasso.get().load(resourceId)
                                    .placeholder(com.quasatro.moyprof.moyprof.R.drawable.progress_animation)
                                    .resize(100.getDp(), 100.getDp()).centerCrop()
                                    .transform(CircularTransformations(50.getDp()))
                                    .into(itemTopcommCommBinding.itemTopCommentsAvatar)
                            }
                            itemTopcommCommBinding.itemTopCommentsAvatar.setOnClickListener {
                                // Only the shortcut with id 6666661 opens MembersAssignee; every
                                // other shortcut opens the last_news fragment with its own id
                                // passed as ot.
                                if(item.id == 6666661){
                                    val intent = Intent(ctx, MembersAssignee::class.java)
                                    itemView.context.startActivity(intent)
                                } else {
                                    (activity as MainActivity).goFragment("last_news", ot = item.id)
                                }
                            }
                        }
                    }.layoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                }
            }

        })
        // Runs after a one-second delay. The view may already be destroyed by then, and the
        // task then does nothing.
        delay(1000L) {
            // onDestroyView sets this field to null, so the task returns here once the view is
            // gone.
            val binding = _fragmentCommentsBinding ?: return@delay
            // With clipping off, the outline shapes only the card's shadow and leaves its content
            // uncut.
            binding.cardComm.clipToOutline = false
            binding.cardComm.outlineProvider = object : ViewOutlineProvider() {
                private val rect = Rect()

                override fun getOutline(view: View?, outline: Outline?) {
                    view?.background?.copyBounds(rect)
                    // Shrinks the background bounds with the scale extension by factors of 0.95
                    // and 0.94, then moves the result 7 pixels up, so the shadow sits inside and
                    // above the card.
                    rect.scale(0.95f, 0.94f)
                    rect.offset(0, -7)
                    outline?.setRoundRect(rect, resources.getDimensionPixelSize(com.quasatro.moyprof.moyprof.R.dimen.fab_margin).toFloat())
                }
            }
        }
        val user = authUser
        // authUser or its organization may be null, and the header texts are then set to null.
        val org = user?.organization
            val imageView = view.findViewById<ImageView>(com.quasatro.moyprof.moyprof.R.id.header_logo)
            val first_row = view.findViewById<TextView>(com.quasatro.moyprof.moyprof.R.id.header_title_1)
            val second_row = view.findViewById<TextView>(com.quasatro.moyprof.moyprof.R.id.header_title_2)
            first_row.text = org?.first_row
            second_row.text = org?.second_row
            val url = org?.avatar
            Picasso.get().load(url)
                .placeholder(com.quasatro.moyprof.moyprof.R.drawable.progress_animation)
                .resize(100, 100).centerInside()
                .into(imageView)
                return view
        }

    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence {
            // Titles come from the same comm_cat entries, so tab 0 shows the fixed entry's title.
            val title = comm_cat!!.getJSONObject(position).getString("title")
            return title
        }
        override fun getCount(): Int {
            return comm_cat!!.length()
        }

        override fun getItem(position: Int): Fragment {
            // Passes the tab position, not the category id; for the fixed first tab both are 0.
            return SingleCommentsFragment.newInstance(position)
        }
    }

    override fun onDestroyView() {
        // Clearing these makes the delayed outline task skip its work, and it makes the non-null
        // getters throw if they are used after this point.
        _itemTopcommCommBinding = null
        _fragmentCommentsBinding = null
        super.onDestroyView()
    }


}
