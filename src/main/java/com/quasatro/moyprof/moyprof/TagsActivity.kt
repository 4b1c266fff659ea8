/*
 * Shows a feed of news items filtered by one tag, using the tag title and id from the query of the
 * launching intent's data URI. onCreate fetches the first page through startFuelComments, puts a
 * button row in front of it and binds the list to a RecyclerView with two row layouts chosen by
 * Item.type. Paging state lives in next, which each response overwrites. The scroll listener,
 * added only once the first page arrives, reads next to fetch and append later pages. Like taps go
 * through onLikeClicked to likeNews, whose JSON reply updates that row's counter and icon.
 */
package com.quasatro.moyprof.moyprof

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.adapters.setActiveLikeNew
import com.quasatro.moyprof.moyprof.adapters.setUnActiveLikeNew
import com.quasatro.moyprof.moyprof.databinding.ActivityNewsTagBinding
import com.quasatro.moyprof.moyprof.databinding.ButtonTagsBinding
import com.quasatro.moyprof.moyprof.databinding.FragmentNewsNewBinding
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.models.TagsButton
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.InfScroll
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.TypeFaceSpan
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.getDp
import com.quasatro.moyprof.moyprof.utils.getPluralComments
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.scale
import com.quasatro.moyprof.moyprof.utils.setHtml
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toNewsDate
import com.list.rados.fast_list.bind
import com.list.rados.fast_list.update
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import unnamed.PreferenceHelper

class TagsActivity : NeedAuthActivity() {

    var position = 0
    /**
     * URL of the next page as last reported by the server. It is null until the first response and
     * holds the text "null" when the server gives no further page; onLoadMore treats both as the
     * end.
     */
    var next: String? = null

    /**
     * Inflated on its own, apart from the rows the list creates; below, only its cardNews outline
     * is configured.
     */
    internal val fragmentNewsNewBinding: FragmentNewsNewBinding by lazy {
        FragmentNewsNewBinding.inflate(layoutInflater)
    }

    private val buttonTagsBinding: ButtonTagsBinding by lazy {
        ButtonTagsBinding.inflate(layoutInflater)
    }

    internal val activityNewsTagBinding: ActivityNewsTagBinding by lazy {
        ActivityNewsTagBinding.inflate(layoutInflater)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Returns the display size in pixels; its x is the full width later divided among image
     * columns.
     */
    fun getPoint(): Point {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        supportActionBar?.show()
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setContentView(activityNewsTagBinding.root)

        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // Both values are read from the data URI's query: the same tagtitle and tagid parameters
        // that the tag links built in each row write. With no URI or parameter, the title falls
        // back to the fixed text and tagId to 0, so tagId is not typed as String.
        val tagName2 = intent.data?.getQueryParameter("tagtitle") ?: "Ошибка"
        val tagId = intent.data?.getQueryParameter("tagid") ?: 0

        val headTitle = SpannableString("#$tagName2")
        // The bold span covers the whole title, including the leading '#', at a size computed by
        // getDp(27).
        headTitle.setSpan(getDp(27).let { TypeFaceSpan(this, "open_sans_bold.ttf", it.toFloat()) }, 0, headTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        supportActionBar?.title = headTitle

        // Fetches the first ten items for the tag. Everything below, including the scroll listener
        // and status bar style, runs only after that response parses, so a failed first load
        // leaves an empty screen with no paging.
        startFuelComments("https://newsportal.example/api/news/?page_size=10&tags=$tagId") { list ->

            list.add(0, Item(TagsButton, 2))
            // Starts as the very list that is bound; each later page replaces it with a new
            // concatenated list rather than mutating it.
            var shown: List<Item> = list
            activityNewsTagBinding.rvFragmentTags.bind(list)
                .map(R.layout.fragment_news_new,
                    { it, _ -> it.type == 1 },
                    { it, _ ->
                        val mItem = it.value as News
                        // Inside these binders, this is the row's own view, so every lookup and
                        // listener targets the row being bound, which may be a recycled one.
                        val title: TextView = this.findViewById(R.id.single_news_title)
                        val author: TextView = this.findViewById(R.id.news_avatar_user)
                        val time: TextView = this.findViewById(R.id.single_news_time)
                        val likebTxt: TextView = this.findViewById(R.id.likbutTxt)
                        val combTxt: TextView = this.findViewById(R.id.combutTxt)
                        val newsImage: ImageView = this.findViewById(R.id.news_image)
                        val preview: TextView = this.findViewById(R.id.single_news_preview)
                        val avatar: ImageView = this.findViewById(R.id.single_news_avatar)
                        val likebImg: ImageView = this.findViewById(R.id.likbutImg)
                        val likeb: LinearLayout = this.findViewById(R.id.likbut)
                        val comb: LinearLayout = this.findViewById(R.id.combut)
                        val vieb: LinearLayout = this.findViewById(R.id.viebut)
                        val fgreen: ImageView = this.findViewById(R.id.flag_star_green)
                        val fred: ImageView = this.findViewById(R.id.flag_star)
                        val tagsv: TextView = this.findViewById(R.id.tagsv)

                        // Each optional element is explicitly shown or hidden, so a recycled row
                        // never keeps state from the item it showed before.
                        if (mItem.title != "") {
                            title.show()
                            title.text = mItem.title
                        } else {
                            title.hide()
                        }
                        time.text = mItem.date_published.toNewsDate()

                        author.text = mItem.first_name + " " + mItem.last_name

                        likebTxt.text = (mItem.likes_count.toString())
                        combTxt.text = (mItem.comment_count.toString()).getPluralComments()
                        preview.setHtml(mItem.preview_trunc)

                        // The API's missing avatar arrives as the text "null". Cancelling the
                        // pending load and clearing the drawable stops a late image from a
                        // previous item landing in this recycled row.
                        if (mItem.avatar != "null") {
                            Picasso.get()
                                .load(mItem.avatar)
                                .placeholder(R.drawable.progress_animation)
                                .resize(100, 100)
                                .centerCrop()
                                .transform(CircularTransformations(50))
                                .into(avatar)
                        } else {
                            Picasso.get().cancelRequest(avatar)
                            avatar.setImageDrawable(null)
                        }

                        // A single image is loaded only when the item has one and its images
                        // collection is empty. Columns are the screen width divided by GRID_WIDTH.
                        if (mItem.image != "null" && mItem.images.image.size == 0) {
                            val NEWS_COLUMNS =
                                newsImage.context.getScreenMeasure().x / AdapterConstants.GRID_WIDTH
                            // Clamps to at least one column. Example: if the division yields 0 on
                            // a narrow screen, displayColumns is 1 and a 1080 px wide screen gets
                            // 1080 px wide images.
                            val displayColumns = if (NEWS_COLUMNS <= 1) 1 else NEWS_COLUMNS
                            newsImage.show()
                            // Target height 0 lets Picasso keep the image's aspect ratio for the
                            // computed width.
                            Picasso.get()
                                .load(mItem.image)
                                .placeholder(R.drawable.progress_animation)
                                .resize(getPoint().x / displayColumns, 0)
                                .into(newsImage)
                        } else newsImage.hide()

                        // The outline copies the background bounds, passes 0.98 and 0.95 to the
                        // scale extension and shifts the result 4 px up. It then rounds the
                        // corners by control_corner_material from the row's resources.
                        fragmentNewsNewBinding.cardNews.clipToOutline = false
                        fragmentNewsNewBinding.cardNews.outlineProvider = object : ViewOutlineProvider() {
                            private val rect: Rect = Rect()
                            override fun getOutline(view: View?, outline: Outline?) {
                                view?.background?.copyBounds(rect)
                                rect.scale(0.98f, 0.95f)
                                rect.offset(0, -4)
                                outline?.setRoundRect(rect, this@map.resources.getDimensionPixelSize(R.dimen.control_corner_material).toFloat())
                            }
                        }

                        // Sets the like icon from the item's active flag as loaded with the page.
                        if (mItem.active) {
                            likebImg.setActiveLikeNew()
                        } else {
                            likebImg.setUnActiveLikeNew()
                        }

                        // Tapping anywhere on the row opens NewsActivity with the news id under
                        // the key "mItem".
                        this.setOnClickListener {
                            val intent = Intent(this.context, NewsActivity::class.java)
                            intent.putExtra("mItem", mItem.id)
                            this.context.startActivity(intent)
                        }

                        // After the server replies, the counter shows its "count" string and the
                        // icon follows its "active" flag, not the cached item. If the request
                        // fails, nothing changes.
                        likeb.setOnClickListener {
                            onLikeClicked(mItem) {
                                likebTxt.text = it.getString("count")
                                if (!it.getBoolean("active")) {
                                    likebImg.setUnActiveLikeNew()
                                } else {
                                    likebImg.setActiveLikeNew()
                                }
                            }
                        }
                        // Same target as the row tap, plus to_comment set to true.
                        comb.setOnClickListener {
                            val intent = Intent(this.context, NewsActivity::class.java)
                            intent.putExtra("mItem", mItem.id)
                            intent.putExtra("to_comment", true)
                            this.context.startActivity(intent)
                        }
                        vieb.setOnClickListener {
                            // Shared text is the quoted title, the preview as raw HTML text, and a
                            // link built from the news id.
                            val msg = "\"" + mItem.title + "\"\n" + mItem.preview_trunc + "\nhttps://newsportal.example/news/#news-item:" + mItem.id.toString()
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mItem.title)
                            shareIntent.putExtra(Intent.EXTRA_TEXT, msg)
                            newsImage.context.startActivity(Intent.createChooser(shareIntent, "Поделиться новостью"))
                        }
                        // Both flags are hidden first. A question or critical item then shows
                        // exactly one: green if answered, red otherwise.
                        fgreen.hide()
                        fred.hide()
                        // Kotlin's Boolean or evaluates both sides; either flag being true selects
                        // this branch.
                        if (mItem.is_question or mItem.is_critical){
                            if (mItem.is_answered) {
                                fgreen.show()
                            }else
                                fred.show()
                        }
                        // Builds one clickable line of tag links from the JSON tags array, or
                        // hides the view when the array is empty.
                        if (mItem.tags.length() != 0) {
                            tagsv.show()
                            var tags = ""
                            val keys = mItem.tags.iterator()
                            while (keys.hasNext()) {
                                val tag = keys.next()
                                // Leading and trailing '#' are stripped so the display text gets
                                // exactly one '#'.
                                val item = tag.get("title").toString().trim('#')
                                // The title is URI-encoded for the query and HTML-escaped for the
                                // visible text. The link reuses the tagtitle and tagid parameters
                                // that onCreate reads.
                                val url = "<a href=\"tagview-activity2://myactivity2?tagtitle=" + Uri.encode(item) + "&tagid=" + tag.get("id") + "\">#" + TextUtils.htmlEncode(item) + "</a> &nbsp"
                                tags += url
                                // The accumulated HTML is re-parsed on every pass, so after the
                                // loop the view holds all tags.
                                tagsv.text = Html.fromHtml(tags)
                                tagsv.movementMethod = LinkMovementMethod.getInstance()
                            }
                        } else tagsv.hide()
                    }).map(R.layout.button_tags,
                        { it, _ -> it.type == 2 },
                        { _, _ ->

                            val ad: TextView = this.findViewById(R.id.btn_newquestion)
                            // The button row's only action opens AddNewsActivity.
                            ad.setOnClickListener{
                                val intent = Intent(this.context, AddNewsActivity::class.java)
                                this.context.startActivity(intent)
                            }

                        }
                    )
                .layoutManager(LinearLayoutManager(this))
            // The layout manager was attached by the bind chain just above, so the non-null
            // assertion holds here.
            activityNewsTagBinding.rvFragmentTags.addOnScrollListener(object : InfScroll(activityNewsTagBinding.rvFragmentTags.layoutManager!!) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // Maps both end markers in next to null, so only a real URL triggers a
                    // request.
                    val url: String? = when (next) {
                        null -> {
                            null
                        }
                        "null" -> {
                            null
                        }

                        else -> {
                            next
                        }
                    }
                        if (url != null) {
                            // Each later page is appended after everything shown so far, and the
                            // whole list is pushed to the adapter.
                            startFuelComments(url) { se ->
                                shown = shown + se
                                activityNewsTagBinding.rvFragmentTags.update(shown)
                            }
                        } else if (next == "null") {
                        }
                }
            })

            // Light status bar icons are applied only after the first page arrives.
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }


    /**
     * Ignores a null item; otherwise it forwards the callback unchanged to likeNews.
     */
    fun onLikeClicked(item: News?, func: (JSONObject) -> Unit) {
        if (item != null) {
            likeNews(item, func)
        }
    }


    /**
     * Pairs a bound value with a row kind: 1 for a news card, 2 for the add button row.
     */
    data class Item(val value: ViewType, val type: Int)

    /**
     * Posts the news id as nid along with the token payload to the like endpoint. The callback
     * runs only when the reply parses as JSON with a result field, and receives the whole object.
     */
    fun likeNews(item: News, func: (JSONObject) -> Unit) {
        Fuel.post(
            path = AdapterConstants.getUrl("post/like/news/"),
            parameters = AdapterConstants.getPayload(token, "nid" to item.id)
        ).responseString { _, l, result ->
            try {
                when (result) {
                    is Result.Success -> {
                        // Only the success value is used; its error half is always null in this
                        // branch.
                        val (data, error) = result
                        try {
                            val curObj = JSONObject(data.toString())
                            val curResult = curObj.getString("result")
                            // The full reply object is passed on so the caller can read count and
                            // active.
                            func(curObj)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            when (ex) {
                                is JSONException    -> println("JSONException: ${ex.message}")
                                is NullPointerException-> println("NullPointerException: ${ex.message}")
                                else                -> println("An exception [${ex::class.java.simpleName}\"] was thrown")
                            }
                        }
                    }
                    is Result.Failure -> {
                    }
                }
            } catch (u: Throwable) {
                throw u
            }
        }
    }


    /**
     * Fetches one page of news and converts each entry of results into a type 1 Item. The callback
     * runs on success only; parse errors are printed and drop that page. The returned Request is
     * not used by the callers here.
     */
    fun startFuelComments(url: String = "https://newsportal.example/api/news/?page_size=10", callback: (MutableList<Item>) -> Unit): Request {
        return Fuel.get(url).responseString { _, it, result ->
            when (result) {
                is Result.Success -> {
                    val (data, error) = result
                    // The stored user and token are read from preferences; the user's id goes into
                    // each News, and missing values fall back to empty strings.
                    val user = AuthUser.fromSave(pref.getString(PreferenceHelper.USER_USER, "")!!, pref.getString(PreferenceHelper.USER_TOKEN, "")!!)
                    try {
                        val rootObj = JSONObject(data.toString())
                        // Saved before the results are parsed, so a later parse failure still
                        // moves paging forward. A JSON null here comes back from org.json as the
                        // text "null".
                        val next = rootObj.getString("next")
                        this.next = next
                        val count = rootObj.getJSONArray("results")
                        val newsItems = mutableListOf<Item>()
                        for (n in 0 until count.length()) {
                            val curObj = count.get(n) as JSONObject
                            // Every news row gets type 1, matching the news binder's predicate.
                            newsItems.add(Item(News(curObj, user_id = user.id), 1))
                        }

                        // Called only after every entry parsed; a single bad entry discards the
                        // whole page.
                        callback(newsItems)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        when (ex) {
                            is JSONException    -> println("JSONException: ${ex.message}")
                            is NullPointerException-> println("NullPointerException: ${ex.message}")
                            else                -> println("An exception [${ex::class.java.simpleName}\"] was thrown")
                        }
                    }
                }
                is Result.Failure -> {
                    setTimeout(7000) { }
                }
            }
        }
    }
}
