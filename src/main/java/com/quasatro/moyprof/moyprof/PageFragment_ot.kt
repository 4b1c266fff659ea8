/*
 * Shows one tab of a member list. The page number and title come from the fragment arguments, and
 * the first page of members is fetched from a JSON API, filtered by the title unless it is "Все".
 * getMemAss parses each response, stores the "next" page URL in the fragment's `next` field, hides
 * the progress bar and passes the parsed members to a callback. setList binds them into the
 * RecyclerView and adds a scroll listener that reuses getMemAss with `next` to append further
 * pages. Bindings exist only between onCreateView and onDestroyView.
 */
package com.quasatro.moyprof.moyprof

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.databinding.ActivityMembersBinding
import com.quasatro.moyprof.moyprof.databinding.FragmentPageOtBinding
import com.quasatro.moyprof.moyprof.databinding.MembersUnitBinding
import com.quasatro.moyprof.moyprof.databinding.MyToolbarMembersBinding
import com.quasatro.moyprof.moyprof.models.UserMember
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.show
import com.list.rados.fast_list.bind
import com.list.rados.fast_list.update
import com.squareup.picasso.Picasso
import com.quasatro.moyprof.moyprof.utils.InfScroll
import android.content.Intent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PageFragment_ot : Fragment() {
    // URL of the next page, or "null" on the last one
    var next: String? = null

    private var _myToolbarMembersBinding: MyToolbarMembersBinding? = null

    // binding for list pager
    private var _fragmentPageOtBinding: FragmentPageOtBinding? = null

    // Binding for item list
    private var _membersUnitBinding: MembersUnitBinding? = null

    private var _activityMembersBinding: ActivityMembersBinding? = null

    /**
     * Each getter asserts that its backing field is non-null, so it throws if used before
     * onCreateView or after onDestroyView.
     */
    private val myToolbarMembersBinding get() = _myToolbarMembersBinding!!
    internal val membersUnitBinding get() = _membersUnitBinding!!
    internal val fragmentPageOtBinding get() = _fragmentPageOtBinding!!
    private val activityMembersBinding get() = _activityMembersBinding!!

    private var mPage: Int = 0
    private var mTitle: String = ""

    /**
     * Сохраняем данные Фрагмента
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set, and the !! asserts that a title is
        // present; newInstance supplies both keys.
        mPage = requireArguments().getInt(CATEG_PAGE)
        mTitle = requireArguments().getString(CATEG_TITLE)!!
    }

    /**
     * В этой функции создаем view фрагмента
     * Выводим рецайклер вью
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _myToolbarMembersBinding = MyToolbarMembersBinding.inflate(inflater,container,false)
        _membersUnitBinding = MembersUnitBinding.inflate(inflater,container,false)
        _fragmentPageOtBinding = FragmentPageOtBinding.inflate(inflater,container,false)
        _activityMembersBinding = ActivityMembersBinding.inflate(inflater,container,false)
        // The returned view is inflated separately from the bindings above, so the RecyclerView
        // comes from this view and not from fragmentPageOtBinding.
        val v = inflater.inflate(R.layout.fragment_page_ot, container, false)
        val rv = v.findViewById<RecyclerView>(R.id.rv_members)
        // Create API call to get JSON members
        val url = "https://members-api.example/api/users/?is_ot=1&group_ot=$mTitle"
        val url_all = "https://members-api.example/api/users/?is_ot=1"
        val mItems: MutableList<UserMember> = mutableListOf()
        // A title of "Все" selects the unfiltered URL; any other title, for example "A", gives a
        // URL ending in "&group_ot=A".
        getMemAss( if (mTitle == "Все") url_all else url ){
            mItems.addAll( it )
            // mList refers to the same list object as mItems, so pages appended to mItems later
            // are what rv.update(mList) displays.
            val mList: MutableList<UserMember> = mItems
            setList(rv, this, mItems, mList)
        }
        return v
    }

    /**
     * Функция, отображающая все элементы списка.
     * Используем binding для доступа к элементам
     */
    private fun setList(rv: RecyclerView?, fragment: PageFragment_ot,
                        mItems: MutableList<UserMember>, mList: MutableList<UserMember>) {
        // Create binding for MembersUnit in list
        rv?.bind(mList)?.map(R.layout.members_unit, { _, _ -> true }) { model, pos ->
            val itemBinding = MembersUnitBinding.bind(this)
            // The user id is captured here and sent to UserActivity as the "mItem" extra when the
            // row is clicked.
            val position = model.id
            itemBinding.membersName.text = model.fullName
            val title = model.grade
            var full_title = title
            // A non-empty chat room is put in front of the grade, so chat_room "X" with grade "Y"
            // shows "X, Y".
            if (model.chat_room != "" ) {
                full_title = model.chat_room + ", " + full_title
            }
            // Title ChatRoom, grade
            itemBinding.membersGrade.text = full_title
            // Avatar with Placeholder and resize
            if (model.avatar != "") {
                Picasso.get().load(model.avatar)
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.ic_user)
                    .resize(60, 60)
                    .centerCrop()
                    .transform(CircularTransformations(30))
                    .into(itemBinding.avatar)
            } else {
                // Cancelling any pending load stops an earlier row's avatar from arriving in a
                // recycled view that has no avatar.
                Picasso.get().cancelRequest(itemBinding.avatar)
                itemBinding.avatar.setImageDrawable(null)
            }
            // Listening for host item for click
            itemBinding.memberContainer.setOnClickListener{
                val intent = Intent(this.context, UserActivity::class.java)
                intent.putExtra("mItem", position)
                intent.putExtra("is_edit", false)
                this.context.startActivity(intent)
            }
        }
        // The RecyclerView must already have a layout manager, or the !! throws here.
        val layoutManager = rv!!.layoutManager
        rv.addOnScrollListener(object : InfScroll(layoutManager!!) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // while `next` is not `null`
                if (fragment.next != null && fragment.next != "null") {
                    fragment.fragmentPageOtBinding.progressBar2.show()
                    // Create API call to get JSON members
                    getMemAss( fragment.next!! ){
                        // New members are appended to the shared list, and update redraws the list
                        // from the same object.
                        mItems.addAll(it)
                        rv.update(mList)
                    }
                }
                // if last page `next` will be `null`
                else if ( fragment.next == "null" ) {
                }
            }
        })
    }
    /**
     * API для OT
     */
    internal fun getMemAss(url: String, callback: (List<UserMember>) -> Unit) {
        Fuel.get(url).responseString { _,_ ,result ->
            when (result) {
                is Result.Failure -> {
                    // Retry after a delay
                    setTimeout(10000) {
                        // The retry calls getMemAss with the same URL and callback, so a failure
                        // that keeps happening keeps retrying with no limit.
                        getMemAss( url, callback)
                    }
                }
                is Result.Success -> {
                    try {
                        val obj = JSONObject(result.component1().toString())
                        // Each successful response overwrites `next`, including responses to
                        // scroll-triggered loads.
                        next = obj.getString("next")
                        val venues: JSONArray = obj.getJSONArray("results")
                        val listMembers: MutableList<UserMember> = ArrayList()
                        var venue: JSONObject
                        for (i in 0 until venues.length()) {
                            // Each element of "results" is cast to JSONObject, so any other
                            // element type throws and is handled by the catch below.
                            venue = venues[i] as JSONObject
                            val memberDto = UserMember(venue)
                            listMembers.add(memberDto)
                        }
                        // The progress bar is hidden only after a page parses successfully;
                        // failures leave it as it was.
                        fragmentPageOtBinding.progressBar2.hide()
                        callback(listMembers)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            is JSONException -> {
                                println("JSONException: " + e.message)
                            }
                            is NullPointerException -> {
                                println("NullPointerException: " + e.message)
                            }
                            else -> {
                                println("An exception [" + e.javaClass.simpleName + "\"] was thrown")
                            }
                        }
                    }
                }
            }
        }
    }
    // Зачищаем для OT
    override fun onDestroyView() {
        // Clearing the bindings here makes the getters above throw until the next onCreateView.
        _myToolbarMembersBinding = null
        _membersUnitBinding = null
        _fragmentPageOtBinding = null
        _activityMembersBinding = null
        super.onDestroyView()
    }
    companion object {
        const val CATEG_PAGE: String = "CATEG_PAGE"
        const val CATEG_TITLE: String = "CATEG_TITLE"
        /**
         * Builds the fragment with the two arguments that onCreate requires.
         */
        fun newInstance(page: Int, title: String): PageFragment_ot {
            val args = Bundle()
            args.putInt(CATEG_PAGE, page)
            args.putString(CATEG_TITLE, title)
            val fragment = PageFragment_ot()
            fragment.arguments = args
            return fragment
        }
    }
}
