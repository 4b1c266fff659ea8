/*
 * Shows one page of coupons in a RecyclerView and picks which list to load from a page number
 * given at creation. newInstance puts the page number in the arguments Bundle, onCreate reads it
 * into mPage, and onCreateView inflates the layout and keeps a reference to the RecyclerView.
 * onResume reads the saved user from preferences and starts a fetch whose callback passes the
 * results to set_list or set_list_my. Each of those installs a new adapter over a copy of the
 * list, binding a title, description and circular avatar per row; tapping a row opens
 * SingleCouponActivity with that coupon as JSON. Because the fetch starts in onResume, the list is
 * loaded again each time the fragment returns to the foreground.
 */
package com.quasatro.moyprof.moyprof

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.quasatro.moyprof.moyprof.databinding.CouponUnitBinding
import com.quasatro.moyprof.moyprof.databinding.FragmentPageCouponBinding
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.Coupon
import com.quasatro.moyprof.moyprof.models.CouponMy
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.squareup.picasso.Picasso

import unnamed.PreferenceHelper

/**
 * Must be created through newInstance, because onCreate calls requireArguments, which throws when
 * no arguments Bundle was set.
 */
class PageFragment_coup : Fragment() {


    /**
     * In onResume, 1 and 2 choose the two coupon feeds, and any other value, including the default
     * 0, chooses the user's own active coupons.
     */
    private var mPage = 0

    /**
     * Assigned in onCreateView, so set_list and set_list_my must not run before the view exists.
     */
    lateinit var rv_members_c: RecyclerView
    lateinit var coup_title2: TextView
    lateinit var coup_desc: TextView
    lateinit var avatar_c: ImageView
    lateinit var coup_container: ConstraintLayout
    lateinit var coupon_count: TextView
    lateinit var coupon_activ: ImageView
    lateinit var item_text: TextView

    /**
     * This binding is never attached to the RecyclerView, so the fields from coup_title2 to
     * coupon_activ point at its standalone views and not at any list row.
     */
    lateinit var view_unit: CouponUnitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so mPage is set before onResume uses it.
        mPage = requireArguments().getInt(ARG_PAGE)
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var bind = FragmentPageCouponBinding.inflate(layoutInflater)
        // This binding's root is the view that is returned, so the RecyclerView found in it below
        // is the one on screen.
        val binding = FragmentPageCouponBinding.inflate(layoutInflater, container, false)
        val view = binding.root
        CouponUnitBinding.inflate(
            inflater,
            container,
            false
        )
        val binding_unit = CouponUnitBinding.inflate(layoutInflater)
        CouponUnitBinding.inflate(layoutInflater, container, false)
        inflater.inflate(R.layout.coupon_unit, container, false)
        this.view_unit = binding_unit
        rv_members_c = view.findViewById(R.id.rv_members_c) as RecyclerView
        coup_title2 = view_unit.coupTitle
        coup_desc = view_unit.coupDesc
        avatar_c = view_unit.avatarC
        coup_container = view_unit.coupContainer
        coupon_count = view_unit.couponCount
        coupon_activ = view_unit.couponActiv
        // The item layout is inflated without attaching it to container, so item_text is not part
        // of the returned view.
        var view_item = inflater.inflate(R.layout.item, container, false)
        item_text = view_item.findViewById(R.id.item_text)
        return view
    }

    /**
     * Copies the items into a new ArrayList and replaces any earlier layout manager and adapter,
     * so every call rebuilds the list from scratch.
     */
    private fun set_list(list: List<Coupon>) {
        val commlist = arrayListOf<Coupon>()
        commlist.addAll(list)

        rv_members_c.layoutManager = LinearLayoutManager(context)
        rv_members_c.adapter = object : RecyclerView.Adapter<CoupItemHolder>() {
            // Every row is a new coupon_unit view, and CoupItemHolder looks up its child views
            // once so binding only sets their content.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoupItemHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.coupon_unit, parent, false)
                return CoupItemHolder(view)
            }

            override fun getItemCount() = commlist.size

            @SuppressLint("NewApi")
            override fun onBindViewHolder(holder: CoupItemHolder, position: Int) {
                val coup = commlist[position]
                holder.coup_title2.text = commlist[position].title
                coup_title2.text = coup.title
                holder.coup_desc.text = coup.description
                // An empty avatar string shows ic_user without loading; otherwise a placeholder
                // shows while loading and ic_user shows on failure.
                if (coup.avatar != "") {
                    // The 60 by 60 resize with centerCrop gives a square image; the 30 passed to
                    // CircularTransformations is half of that size.
                    Picasso.get()
                        .load(coup.avatar)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.ic_user)
                        .resize(60, 60)
                        .centerCrop()
                        .transform(CircularTransformations(30))
                        .into(holder.avatar_c)
                } else {
                    // Rows are recycled, so cancelling stops a load started for an earlier coupon
                    // in this holder from finishing later and replacing ic_user.
                    Picasso.get().cancelRequest(holder.avatar_c)
                    holder.avatar_c.setImageResource(R.drawable.ic_user)
                }
                // The JSON is built on every bind, and the click lambda captures it, so the detail
                // screen receives the coupon as it was when this row was bound.
                val JSON_str = Gson().toJson(coup)
                holder.coup_container.setOnClickListener { v ->
                    val intent =
                        Intent(context, SingleCouponActivity::class.java)
                    // "mItem" carries the id of the tapped container view, and the coupon data
                    // travel as JSON under "cou".
                    intent.putExtra("mItem", v.id)
                    intent.putExtra("cou", JSON_str)
                    requireContext().startActivity(intent)

                }
            }
        }
    }

    /**
     * Follows the same flow as set_list but for CouponMy items, so the detail screen receives a
     * serialized CouponMy under the same "cou" key.
     */
    private fun set_list_my(list: List<CouponMy>) {
        val commlist = arrayListOf<CouponMy>()
        commlist.addAll(list)

        rv_members_c.layoutManager = LinearLayoutManager(context)
        rv_members_c.adapter = object : RecyclerView.Adapter<CoupItemHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoupItemHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.coupon_unit, parent, false)
                return CoupItemHolder(view)
            }

            override fun getItemCount() = commlist.size

            @SuppressLint("NewApi")
            override fun onBindViewHolder(holder: CoupItemHolder, position: Int) {
                val coup = commlist[position]
                holder.coup_title2.text = commlist[position].title
                coup_title2.text = coup.title
                holder.coup_desc.text = coup.description
                if (coup.avatar != "") {
                    Picasso.get()
                        .load(coup.avatar)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.ic_user)
                        .resize(60, 60)
                        .centerCrop()
                        .transform(CircularTransformations(30))
                        .into(holder.avatar_c)
                } else {
                    Picasso.get().cancelRequest(holder.avatar_c)
                    holder.avatar_c.setImageResource(R.drawable.ic_user)
                }
                val JSON_str = Gson().toJson(coup)
                holder.coup_container.setOnClickListener { v ->
                    val intent =
                        Intent(context, SingleCouponActivity::class.java)
                    intent.putExtra("mItem", v.id)
                    intent.putExtra("cou", JSON_str)
                    requireContext().startActivity(intent)

                }

            }
        }
    }

    /**
     * An inner class, so each holder keeps a reference to the fragment that created it.
     */
    inner class CoupItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var coup_title2: TextView = view.findViewById(R.id.coup_title)
        var coup_desc: TextView = view.findViewById(R.id.coup_desc)
        var avatar_c: ImageView = view.findViewById(R.id.avatar_c)
        var coup_container: ConstraintLayout = view.findViewById(R.id.coup_container)
        var coupon_count: TextView = view.findViewById(R.id.coupon_count)
        var coupon_activ: ImageView = view.findViewById(R.id.coupon_activ)
    }

    companion object {
        /**
         * The same key is used to write the page in newInstance and to read it in onCreate.
         */
        val ARG_PAGE = "ARG_PAGE"

        /**
         * The page goes into the fragment's arguments rather than a constructor parameter because
         * the system keeps arguments when it recreates the fragment.
         */
        fun newInstance(page: Int): PageFragment_coup {
            val bundle = Bundle()
            bundle.putInt(ARG_PAGE, page)
            val fragment = PageFragment_coup()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        // Empty strings are the fallback when no user or token is saved, and both values go to
        // AuthUser.fromSave.
        val prefs = PreferenceHelper.defaultPrefs(requireContext())
        val user =
            AuthUser.fromSave(prefs.getString(PreferenceHelper.USER_USER,"")!!, prefs.getString(PreferenceHelper.USER_TOKEN,"")!!)
        if (mPage == 1) {
            // First page shows only coupons that are not marked as prityaj
            startFuelCouponlist(user, opresult = { x ->
                val list = arrayListOf<Coupon>()
                x.forEach { el ->
                    if (el.is_prityaj == "false") {
                        list.add(el)
                    }
                }
                set_list(list)
            }, context = requireContext())
        } else if (mPage == 2) {
            // Page 2 loads from its own endpoint and shows every result without filtering.
            startFuelCouponlist(user, "https://coupons.example/api/promo/prityaj-coupons/", opresult = { x ->
                set_list(x)
            }, context = requireContext())

        } else {
            // Logs the page number, then loads the user's active coupons, which come as CouponMy
            // and so go through set_list_my.
            Log.e("gogotyaw",mPage.toString())
            startFuelCouponlistMy(
                user,
                "https://coupons.example/api/promo/active-coupons/",
                opresult = { x ->
                    set_list_my(x)
                },
                context = requireContext()
            )

        }
    }

}
