/*
 * Shows one category's comment feed as a scrolling list, loaded page by page from a comments
 * endpoint. onCreate reads the category index and the saved user, and onCreateView builds the
 * category array and calls updateData. After a short delay updateData asks startFuelComments for
 * the first page, then installs an adapter over a local list and a scroll listener that fetches
 * whatever page the shared `next` field names. startFuelComments turns each page into
 * CommentSingle items, records `next`, hides the progress bars and hands the items to a callback,
 * retrying after a pause when the request fails. Like taps go through likeNews, and its JSON reply
 * updates both the row and the list entry.
 */
package com.quasatro.moyprof.moyprof.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.NewsActivity
import com.quasatro.moyprof.moyprof.PhotoActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.UserActivity
import com.quasatro.moyprof.moyprof.adapters.setActiveLikeNew
import com.quasatro.moyprof.moyprof.adapters.setUnActiveLikeNew
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.CommentSingle
import com.quasatro.moyprof.moyprof.models.ImageItem
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.InfScroll
import com.quasatro.moyprof.moyprof.utils.addImagesAsGrid
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.scale
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toNewsDate
import com.list.rados.fast_list.update
import com.squareup.picasso.Picasso

import org.json.JSONArray
import org.json.JSONObject

import unnamed.PreferenceHelper

/**
 * A fragment for one comment category, chosen by the ARG_POSITION argument. Build it through
 * newInstance so that onCreate finds that argument.
 */
class SingleCommentsFragment  : BaseFragment() {
    /**
     * Index into the category array built in onCreateView, where 0 is the prepended "all comments"
     * entry and saved category k sits at k+1. For example, if the saved array is [{id:5}],
     * position 1 selects id 5.
     */
    var position = 0

    lateinit var swipeContainer: SwipeRefreshLayout
    lateinit var progressBar2bot: ProgressBar
    lateinit var progressBar2c: ProgressBar
    /**
     * Holds the "next" value of the last parsed page, which the scroll listener reads. When the
     * server sends JSON null, org.json's getString returns the text "null", so that string is
     * treated the same as no further page.
     */
    var next: String? = null
    lateinit var rvview: View
    lateinit var rvview2: RecyclerView
    lateinit var rvFragmentComments: RecyclerView
    /**
     * Set in onCreate. startFuelComments copies its id into every CommentSingle it builds, so
     * onCreate must run before any fetch.
     */
    lateinit var user_curr: AuthUser
    val itemse: List<String> = ArrayList()

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textField: TextView =  view.findViewById(android.R.id.text1)
    }

    /**
     * Looks up every view of one single_fragment_comment row once, when the holder is created, so
     * that binding only assigns values to them.
     */
    inner class CommentItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var commentText: TextView =  view.findViewById(R.id.comment_text)
        var cardComment: CardView =  view.findViewById(R.id.card_comment)
        var textView11: TextView =  view.findViewById(R.id.textView11)
        var commentUsername: TextView =  view.findViewById(R.id.comment_username)
        var commentDate: TextView = view.findViewById(R.id.comment_date)
        var iconPpo: TextView =  view.findViewById(R.id.icon_ppo)
        var commentAvatar: ImageView = view.findViewById(R.id.comment_avatar)
        var images: GridLayout = view.findViewById(R.id.images)
        var medal: ImageView = view.findViewById(R.id.medal)
        var otvet: TextView = view.findViewById(R.id.otvet)
        var likbutTxt: TextView =  view.findViewById(R.id.likbutTxt)
        var likbutImg: ImageView = view.findViewById(R.id.likbutImg)
        var likebut: LinearLayout = view.findViewById(R.id.likebut)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments bundle. newInstance always
        // supplies one.
        position = requireArguments().getInt(ARG_POSITION)
        // Rebuilds the logged-in user from the saved user and token strings. The default of ""
        // means getString does not return null for a missing key, so the `!!` holds in that case.
        user_curr = AuthUser.fromSave(pref.getString(PreferenceHelper.USER_USER, "")!!, pref.getString(PreferenceHelper.USER_TOKEN, "")!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This inflated tree is the one returned and shown, so the list and both progress bars are
        // taken from it.
        val rootview = inflater.inflate(R.layout.fragment_comments_single, container, false)
        rvFragmentComments = rootview.findViewById(R.id.rv_fragment_comments)
        swipeContainer = rootview.findViewById(R.id.swipe_container)
        progressBar2c = rootview.findViewById(R.id.progressBar2c)
        progressBar2bot = rootview.findViewById(R.id.progressBar2bot)

        // A local preferences handle. The bind code reuses this variable to reread the saved user
        // for each row.
        var pref = PreferenceHelper.defaultPrefs(requireContext())
        // Saved categories with an "all comments" entry put in front
        val parsedCommCat = JSONArray("[{\"id\":0,\"title\":\"Все комментарии\",\"slug\":\"ololo\"}," + pref.getString(PreferenceHelper.COMMCAT, "")!!.drop(1))

        rvview = inflater.inflate(R.layout.fragment_comments_single, container, false)
        rvview2 = rvview.findViewById(R.id.rv_fragment_comments)
        Log.i("gogoKa", rvview.toString())
        rvview2.clearOnScrollListeners()
        rvview2.layoutManager = LinearLayoutManager(rvview2.context)
        var layoutManager = rvview2.layoutManager
        val recyclerView = rvview2
        rvview2.addOnScrollListener(object : InfScroll(layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if ("next" != "null") {
                    Log.e("gogo com li", "start")
                    currentRequest?.cancel()
                    currentRequest = startFuelComments {
                        val getcount = ArrayList<CommentSingle>()
                        getcount.clear()
                        var initPosition = 0
                        if (getcount.size > 0) {
                            Log.e("gogo com li", "dd")
                            initPosition = getcount.size - 1
                            getcount.removeAt(initPosition)
                            recyclerView.adapter?.notifyItemRemoved(initPosition)
                        }
                        getcount.addAll(it)
                        recyclerView.adapter?.notifyItemRangeChanged(initPosition, getcount.size + 2)
                    }
                } else if ("next" == "null") {
                }
            }
        })

        // Ignores a null comment and otherwise passes the callback to likeNews, which calls it
        // only with a successfully parsed server reply.
        fun onLikeCliked(item: CommentSingle?,  func: (JSONObject) -> Unit) {
            if (item != null) {
                likeNews(item, func)
            }
        }

        // After a 100 ms delay this shows the top progress bar and requests the first page for the
        // chosen category. The adapter and the paging listener are created only inside the reply
        // callback, so the list stays empty until that page arrives. Both of them close over the
        // same local commlist, so later pages appended to it show up in the same adapter.
        fun updateData() {
            setTimeout(100) {
                progressBar2c.show()
                // Category id 0 uses the unfiltered endpoint, while any other id adds an
                // item__category filter. For example, id 7 requests item__category=7.
                val url = if (parsedCommCat.getJSONObject(position).getInt("id") != 0) "https://union-app.example/api/all-comments/?item__category=${parsedCommCat.getJSONObject(position).getInt("id")}" else "https://union-app.example/api/all-comments/"
                val commlist = ArrayList<CommentSingle>()
                startFuelComments(url) {
                    commlist.clear()
                    commlist.addAll(it)
                    Log.i("gogoas67", commlist.toString())
                    // Runs once for each successfully parsed first page, and each time installs a
                    // fresh layout manager and a fresh adapter over commlist.
                    rvFragmentComments.layoutManager = LinearLayoutManager(context)
                    rvFragmentComments.adapter = object : RecyclerView.Adapter<CommentItemHolder>() {
                        override fun onCreateViewHolder(
                            parent: ViewGroup,
                            viewType: Int
                        ): CommentItemHolder {
                            val view = LayoutInflater.from(parent.context).inflate(R.layout.single_fragment_comment, parent, false)
                            return CommentItemHolder(view)
                        }

                        override fun getItemCount() = commlist.size

                        override fun onBindViewHolder(holder: CommentItemHolder, position: Int) {
                            val ctx = holder.itemView.context

                            if (holder.commentText != null) {
                                // The outline provider takes the card background's bounds, passes
                                // them through the scale helper with 0.94 and 0.93, and moves them
                                // 5 px up. It then rounds the result with the fab_margin dimension
                                // as the corner radius, which decides the shape of the card's
                                // shadow.
                                holder.cardComment.clipToOutline = false;
                                val provider = object : ViewOutlineProvider() {
                                    private val rect = Rect()
                                    override fun getOutline(view: View?, outline: Outline?) {
                                        view?.background?.copyBounds(rect)
                                        rect.scale(0.94f, 0.93f)
                                        rect.offset(0,-5)
                                        outline?.setRoundRect(rect, resources.getDimensionPixelSize(R.dimen.fab_margin).toFloat())
                                    }
                                }

                                holder.cardComment.outlineProvider = provider
                                var text = commlist[position].text

                                // Replies start with the addressee's name before the first comma; highlight it
                                if (commlist[position].parente > 0) {
                                    // Example: "Name, thanks" splits to "Name", which gives <font
                                    // color=#4f7eb4>Name</font>, thanks. If there is no comma,
                                    // splitText[0] is the whole text, so the whole comment is
                                    // colored.
                                    val splitText = text.split(",")
                                    text = "<font color=#4f7eb4>${splitText[0]}</font>${text.substring(splitText[0].length)}"
                                }

                                // Legacy fromHtml works on every API level. On API 24 and above
                                // the line below replaces it with the compact-mode result.
                                holder.commentText.text = Html.fromHtml(text)

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    holder.commentText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                                }

                                // The news title may contain HTML too, and it gets the same
                                // two-step handling by API level.
                                holder.textView11.text = Html.fromHtml(commlist[position].news_title)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    holder.textView11.text = Html.fromHtml(commlist[position].news_title, Html.FROM_HTML_MODE_COMPACT)
                                }

                                holder.commentUsername.text =  commlist[position].first_name + " " + commlist[position].last_name
                                holder.commentDate.text = toNewsDate(commlist[position].date)

                                // isppo is a string, so any value other than exactly "false", an
                                // empty string included, shows the icon.
                                if (commlist[position].isppo != "false") {
                                    holder.iconPpo.show()
                                } else {
                                    holder.iconPpo.hide()
                                }

                                val curavat = commlist[position].avatar
                                // A non-empty avatar URL is loaded at 50×50, center-cropped and
                                // made round by CircularTransformations with 25, half the size.
                                // The progress animation shows while it loads and ic_user shows if
                                // loading fails.
                                if (curavat != "") {
                                    Picasso.get()
                                        .load(curavat)
                                        .placeholder(R.drawable.progress_animation)
                                        .error(R.drawable.ic_user)
                                        .resize(50, 50)
                                        .centerCrop()
                                        .transform(CircularTransformations(25))
                                        .into(holder.commentAvatar)
                                }

                                // The image grid is shown only when the comment has images. Each
                                // image's click listener calls onPhotoClick with that image.
                                if (commlist[position].images.image.size > 0) {
                                    holder.images.show()
                                    holder.images.addImagesAsGrid(commlist[position].images) { s: ImageItem -> View.OnClickListener { onPhotoClick(s) } }
                                } else {
                                    holder.images.hide()
                                }

                                // Opens the author's profile, passing owner_id under "mItem".
                                holder.commentAvatar.setOnClickListener {
                                    val intent = Intent(context, UserActivity::class.java)
                                    intent.putExtra("mItem", commlist[position].owner_id)
                                    context?.startActivity(intent)
                                }

                                // Opens the commented news item with to_comment set. The otvet
                                // handler below sends the same extras plus the comment id, the
                                // author id and first name, and isanswer, so the news screen opens
                                // as a reply to this comment.
                                holder.cardComment.setOnClickListener {
                                    val intent = Intent(context, NewsActivity::class.java)
                                    intent.putExtra("mItem", commlist[position].item)
                                    intent.putExtra("to_comment", true)
                                    context?.startActivity(intent)
                                }

                                // Only the exact string "true" shows the medal.
                                if (commlist[position].is_usefull == "true") {
                                    holder.medal.show()
                                } else {
                                    holder.medal.hide()
                                }

                                holder.otvet.setOnClickListener {
                                    val intent = Intent(ctx, NewsActivity::class.java)
                                    intent.putExtra("mItem", commlist[position].item)
                                    intent.putExtra("to_comment", true)
                                    intent.putExtra("comment_id", commlist[position].id)
                                    intent.putExtra("isanswer", true)
                                    intent.putExtra("comment_user_id", commlist[position].owner_id)
                                    intent.putExtra("comment_user_name", commlist[position].first_name)
                                    ctx.startActivity(intent)
                                }
                                // Holders are reused for other rows, so the like count and icon
                                // are reset before this comment's state is applied.
                                holder.likbutTxt.hide()

                                holder.likbutImg.setUnActiveLikeNew()

                                // A count of 0 hides the number and leaves the inactive icon, so
                                // only comments with likes show a figure.
                                if (commlist[position].likes_count != 0) {
                                    holder.likbutTxt.show()
                                    holder.likbutTxt.text = commlist[position].likes_count.toString()
                                } else {
                                    holder.likbutTxt.hide()
                                    holder.likbutImg.setUnActiveLikeNew()
                                }

                                // Rereads the saved user on every bind into tmpLogin, which is
                                // compared against likes_list inside the like handler.
                                pref = PreferenceHelper.defaultPrefs(inflater.context as Context)
                                val tmpLogin = AuthUser.fromSave(pref.getString(PreferenceHelper.USER_USER, "")!!, pref.getString(PreferenceHelper.USER_TOKEN, "")!!)

                                // active marks a comment the current user has liked, and it
                                // switches the icon to its filled state.
                                if (commlist[position].active) {
                                    holder.likbutImg.setActiveLikeNew()
                                }

                                // The like reply carries "count" and "active". The row is updated
                                // straight from the reply, then the matching list entry's active
                                // flag and likes_count are changed by one, and the list is handed
                                // back through fast_list's update. Example: a reply of count "3"
                                // with active true shows 3 and the active icon, and raises
                                // likes_count by 1.
                                holder.likebut.setOnClickListener {
                                    onLikeCliked(commlist[position]) {
                                        val indexOfSaved = commlist.indexOf(commlist[position])
                                        val likesList = commlist[indexOfSaved].likes_list


                                        // The count is read as a string, so only the exact text
                                        // "0" hides it.
                                        if (it.getString("count") != "0") {
                                            holder.likbutTxt.show()
                                            holder.likbutTxt.text = it.getString("count")
                                        } else {
                                            holder.likbutTxt.hide()
                                        }


                                        if (it.getBoolean("active")) {
                                            holder.likbutImg.setActiveLikeNew()
                                            for (i in 0 until likesList.length()) {
                                                likesList[i] == tmpLogin.id
                                            }
                                            commlist[indexOfSaved].active = true
                                            commlist[indexOfSaved].likes_count = commlist[indexOfSaved].likes_count + 1
                                            rvFragmentComments.update(commlist)
                                        } else {
                                            holder.likbutImg.setUnActiveLikeNew()
                                            commlist[indexOfSaved].active = false
                                            commlist[indexOfSaved].likes_count = commlist[indexOfSaved].likes_count - 1
                                            rvFragmentComments.update(commlist)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    var layoutManager = rvFragmentComments.layoutManager
                    // InfScroll calls onLoadMore when the list nears its end. The top bar is shown
                    // on every call, but a request starts only when next is a real value and not
                    // "null".
                    rvFragmentComments.addOnScrollListener(object : InfScroll(layoutManager as LinearLayoutManager) {
                        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                            progressBar2c.show()
                            if (next != null && next != "null") {
                                progressBar2bot.show()
                                var initPosition = 0
                                // Cancels any page request still running, so only the latest one
                                // can append to commlist.
                                currentRequest?.cancel()
                                currentRequest = startFuelComments(next!!) {
                                    // Appends the new page to the list the adapter already uses,
                                    // then refreshes the recycler.
                                    commlist.addAll(it)
                                    rvFragmentComments.update(commlist)
                                    rvFragmentComments.adapter?.notifyItemRangeChanged(initPosition, commlist.size+2)
                                }
                            } else if (next == "null") {
                            }
                        }
                    })
                }
            }

        }
        updateData()

        return rootview
    }

    /**
     * Posts this comment's id as "nid", together with the token, through AdapterConstants to the
     * like endpoint. func runs only if the reply parses and contains a "result" key. Any error
     * inside that block is printed, and a network failure is only logged, so the row keeps its
     * earlier state.
     */
    fun likeNews(item: CommentSingle, func: (JSONObject) -> Unit) {

        Fuel.post(AdapterConstants.getUrl("post/like/comment/"), AdapterConstants.getPayload(token, "nid" to item.id))
            .responseString {_, _, result ->
                when (result) {
                    is Result.Success -> {
                        val obj = JSONObject(result.component1().toString())
                        try {
                            val message = obj.getString("result")
                            func(obj)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            when (e) {
                                is org.json.JSONException -> {
                                    println("JSONException: ${e.message}")
                                }

                                is NullPointerException -> {
                                    println("NullPointerException: ${e.message}")
                                }

                                else -> {
                                    println("An exception [${e::class.java.simpleName}\"] was thrown")
                                }
                            }
                        }
                    }
                    is Result.Failure -> {
                        Log.i("login", result.error.toString())
                    }
                }
            }
    }

    /**
     * Passes the image's avatar field to PhotoActivity under "avatar". A null item gives a null
     * extra.
     */
    fun onPhotoClick(item: ImageItem?) {
        val intent = Intent(context, PhotoActivity::class.java)
        intent.putExtra("avatar", item?.avatar)
        startActivity(intent)
    }

    /**
     * The default URL is the unfiltered feed. The returned request lets callers cancel it, and the
     * callback receives one page of parsed comments.
     */
    fun startFuelComments(url: String = "https://union-app.example/api/all-comments/", callback: (initCommentsSingle: List<CommentSingle>) -> Unit): CancellableRequest {
        return Fuel.get(url).responseString {_, _, result ->
            when (result) {
                is Result.Success -> {
                    val json = result.component1().toString()
                    val userLoaded = user_curr
                    try {
                        val jsonObject = JSONObject(json)
                        // next is stored before "results" is parsed. A page whose results then
                        // fail to parse still moves paging forward.
                        next = jsonObject.getString("next")
                        val nnn = jsonObject.getJSONArray("results")
                        val tmpNewsList = ArrayList<CommentSingle>()
                        for (i in 0 until nnn.length()) {
                            // Each entry must be a JSON object. Any other entry throws, and the
                            // catch below then drops the whole page without calling the callback.
                            tmpNewsList.add(CommentSingle(userLoaded.id, nnn[i] as JSONObject))
                        }

                        // The bars are hidden only after a page parses. A parse error leaves them
                        // as they were, and a network failure keeps them while the page is asked
                        // for again.
                        progressBar2c.hide()
                        progressBar2bot.hide()

                        callback(tmpNewsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        when (e) {
                            is org.json.JSONException -> {
                                println("JSONException: ${e.message}")
                            }

                            is NullPointerException -> {
                                println("NullPointerException: ${e.message}")
                            }

                            is TypeCastException -> {
                                println("TypeCastException: ${e.message}")
                            }

                            else -> {
                                println("An exception [${e::class.java.simpleName}\"] was thrown")
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    // On a network failure the same URL and callback are requested again after 7
                    // s, but only while the fragment still has a view. This repeats for as long as
                    // the requests keep failing.
                    setTimeout(7000) {
                        if (view != null) {
                            startFuelComments(url, callback)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        val ARG_POSITION = "position"

        /**
         * Stores the category index under ARG_POSITION, which is where onCreate reads it back.
         */
        fun newInstance(position: Int): SingleCommentsFragment {
            val fragment =
                SingleCommentsFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}
