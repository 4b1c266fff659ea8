/*
 * Lets the current user (user_2) write and send a news post with optional photos and an ot flag,
 * and browse news filtered by tag below the form. One RecyclerView, backed by mNewsList, shows a
 * header row (type 2) holding the form and tag links, news rows (type 1) and a search-count row
 * (type 3). Photos go from the camera permission to the image picker to an upload through
 * PhotoManager, and each returned id is kept in images_pk until NewsManager.addNews sends the
 * post. Tag links are built from the tags endpoint, and tapping one fetches that tag's news
 * through startFuelComments and swaps the news rows in place. rv_fragment_tags must be assigned in
 * onCreate before any tag span is tapped.
 */
package com.quasatro.moyprof.moyprof

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.quasatro.moyprof.moyprof.adapters.setActiveLikeNew
import com.quasatro.moyprof.moyprof.adapters.setUnActiveLikeNew
import com.quasatro.moyprof.moyprof.databinding.ActivityAddNewsBinding
import com.quasatro.moyprof.moyprof.databinding.AddnrwsToppartBinding
import com.quasatro.moyprof.moyprof.databinding.ButtonTagsBinding
import com.quasatro.moyprof.moyprof.databinding.FragmentNewsNewBinding
import com.quasatro.moyprof.moyprof.managers.NewsManager
import com.quasatro.moyprof.moyprof.managers.PhotoManager
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.models.TagsButton
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.AppConfig
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.asAppConfig
import com.quasatro.moyprof.moyprof.utils.getPluralComments
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.setHtml
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toNewsDate
import com.quasatro.moyprof.moyprof.utils.toast
import com.list.rados.fast_list.bind
import com.list.rados.fast_list.update
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AddNewsActivity : NeedAuthActivity() {
    /**
     * Set while a post is being sent; the send button refuses another tap until the addNews
     * callback clears it.
     */
    var inProgress = false
    /**
     * Mirrors the activated state of the ot toggle and is sent as the first argument of addNews.
     */
    private var isot_btn = false


    private val addnrwsToppartBinding by lazy {
        AddnrwsToppartBinding.inflate(layoutInflater)
    }
    private val fragmentNewsNewBinding by lazy {
        FragmentNewsNewBinding.inflate(layoutInflater)
    }
    private val buttonTagsBinding by lazy {
        ButtonTagsBinding.inflate(layoutInflater)
    }

    internal val activityAddNewsBinding by lazy {
        ActivityAddNewsBinding.inflate(layoutInflater)
    }

    val photoManager: PhotoManager by lazy {
        PhotoManager(this)
    }

    val newsManager: NewsManager by lazy {
        NewsManager(this)
    }



    var config : AppConfig? = null
    /**
     * Alias for the activity, used inside listeners and lambdas where this refers to a view or an
     * anonymous object.
     */
    val ctx = this
    /**
     * Set from the next field of each successful startFuelComments response.
     */
    var next: String? = null
    /**
     * Server ids of photos uploaded on this screen, in upload order; sent with the post and
     * cleared when addNews calls back.
     */
    var images_pk = ArrayList<Int>()
    var images_bm = ArrayList<Bitmap>()
    var tagList = ArrayList<String>()
    private var mProfileUri: Uri? = null
    var ava_bm: Bitmap? = null
    /**
     * A list row: type 2 is the form header, type 1 a news item whose value is a News, and type 3
     * the search-count card. The adapter picks the layout from type alone.
     */
    data class Item(val value: ViewType, val type: Int)
    /**
     * Backing list for rv_fragment_tags; the header is inserted at index 0 in onCreate, and
     * spanLink replaces the news rows.
     */
    var mNewsList = ArrayList<Item>()
    /**
     * Parallel to tagList: the span at index i links the title at index i, which makeLinks relies
     * on.
     */
    var linkList = ArrayList<ClickableSpan>()

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. On success the picked image is decoded to a bitmap and
     * uploaded. Its id joins images_pk only when the upload callback runs, so a post sent before
     * the upload finishes goes without that photo.
     */
    private val startForProfileImageResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data
        when (resultCode) {
            Activity.RESULT_OK -> {
                val uri = data?.data!!
                ava_bm = MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
                photoManager.uploadPhoto(ava_bm!!) { json ->
                    mProfileUri = uri
                    images_pk.add(json.getInt("id"))
                }
            }
            ImagePicker.RESULT_ERROR -> {
                // The picker reports its own failures with this code, and its message is shown as
                // is.
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Any other result code, such as the user backing out, only shows a toast.
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Asks for the camera permission through TedPermission. permissionlistener opens the picker on
     * grant or shows a toast on denial, and TedPermission shows the denied message that points to
     * the settings.
     */
    fun openCamDialog() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S)
        ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TedPermission.create()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("Если вы не дадите разрешение\n\nПожалуйста установите их в [Настройки] > [Permission]")
                .setPermissions(Manifest.permission.CAMERA)
                .check()
    }
    
    /**
     * Builds the picker intent with size limits and hands it to startForProfileImageResult, whose
     * callback does the decode and upload.
     */
    fun openChoosePhoto() {
        ImagePicker.with(this)
            .compress(1024)         //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1080)  //Final image resolution will be less than 1080 x 1080(Optional)
            .createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
    }

    /**
     * Callbacks for the camera permission request made in openCamDialog.
     */
    var permissionlistener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            openChoosePhoto()
        }

        override fun onPermissionDenied(deniedPermissions: List<String>) {
            ctx.toast( "Доступа нет")
        }
    }


    /**
     * Sets up the toolbar with the organization logo, then binds mNewsList to rv_fragment_tags
     * with three row mappers chosen by Item.type. The header mapper wires the form, the news
     * mapper fills a news card, and the results mapper shows mSearchCount.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendScreen("add-news")
        setContentView(activityAddNewsBinding.root)

        addnrwsToppartBinding.otBtn
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val inflater = layoutInflater
        // The custom toolbar view is inflated without a parent and gets one once it is set as the
        // action bar's custom view, which the cast below relies on.
        val customView = inflater.inflate(R.layout.my_toolbar, null)
        val view = findViewById<View>(R.id.main)
        applySystemWindowInsets(view, 100)
        supportActionBar?.customView = customView
        // Zeroing the toolbar's content insets lets the custom view span its full width; the start
        // inset next to the navigation icon is set to 1 pixel.
        val parent = customView.parent as Toolbar
        parent.setContentInsetsAbsolute(0, 0)
        parent.setContentInsetStartWithNavigation(1)
        setUser(authUser)
        // Keeps the soft keyboard closed when the screen opens, even though the form has a text
        // field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Must be assigned here, before spanLink callbacks call update on it.
        rv_fragment_tags = findViewById<RecyclerView>(R.id.rv_fragment_tags)
        val organization = user_2?.organization
        val ava = customView.findViewById<ImageView>(R.id.logo)
        // Loads the organization avatar into the toolbar logo and shows the progress placeholder
        // until it arrives.
        Picasso.get().load(organization?.avatar).placeholder(R.drawable.progress_animation).resize(100, 100).centerInside().into(ava)
        // The form header is always the first row; TagsButton is only a marker value, and the row
        // is chosen by type 2.
        mNewsList.add(0, Item(TagsButton, 2))
        // Reads the app config saved in preferences. If the key is absent, the empty default is
        // not valid JSON and JSONObject throws.
        val config = JSONObject(pref.getString(AdapterConstants.CONFIG, "")).asAppConfig()
        // Each map pairs a layout with a predicate on Item.type. Inside each block the receiver is
        // the row view, so this.findViewById searches that row.
        val adapter = rv_fragment_tags.bind(mNewsList)
                .map(R.layout.addnrws_toppart, { item: Item, _: Int -> item.type == 2 }) { _, _ ->
                    val otBtn2 = this.findViewById<ImageView>(R.id.ot_btn)
                    val camera_btn = this.findViewById<ImageView>(R.id.camera_btn)
                    val textView28 = this.findViewById<TextView>(R.id.textView28)
                    val addNewsText = this.findViewById<TextView>(R.id.addNewsText)
                    val terms = this.findViewById<TextView>(R.id.termsTextViewe)
                    val sendnews = this.findViewById<TextView>(R.id.send_btn)
                    // For users with is_ot, the ot toggle and its label are shown, and the hint
                    // greets the user by first name followed by the ot variant of the config text.
                    // Otherwise both are hidden and the plain variant is used.
                    if (user_2!!.is_ot) {
                        otBtn2.show()
                        textView28.show()
                        if (config.add_news_text.isNotBlank()) {
                            addNewsText.hint = "Здравствуйте, ${user_2?.first_name}! " + config.add_news_text_ot
                        }
                    } else {
                        otBtn2.hide()
                        textView28.hide()
                        if (config.add_news_text.isNotBlank()) {
                            addNewsText.hint = "Здравствуйте, ${user_2?.first_name}! " + config.add_news_text
                        }
                    }

                    // Runs each time the header row is bound and rebuilds the tag lists from
                    // scratch. For tags work (id 5) and pay (id 7), the text becomes "#work #pay "
                    // with spans over 0..5 and 6..10, each opening its tag's news.
                    getTags { json ->
                        tagList.clear()
                        linkList.clear()
                        tagStri = ""
                        val tags = json.getJSONArray("results")
                        for (i in 0 until tags.length()) {
                            val tag = tags.getJSONObject(i)
                            val title = "#" + tag.getString("title")
                            tagList.add(title)
                            linkList.add(spanLink(tag.getInt("id")))
                            tagStri += "$title "
                        }
                        terms.text = tagStri
                        makeLinks(terms, tagList, linkList)
                    }

                    camera_btn.setOnClickListener {
                        openCamDialog()
                    }
                    sendnews.setOnClickListener {
										    // The button is disabled before any check. The
										    // empty-text branch enables it again, and a sent post
										    // enables it in the callback.
										    sendnews.isEnabled = false
                        if (inProgress) {
                            ctx.toast( "Процесс занят")
                            return@setOnClickListener
                        }
                        val newsText = addNewsText.text.toString().trim()
                        // Whitespace-only input trims to empty and is rejected here.
                        if (newsText == "") {
                            ctx.toast("Введите текст новости.")
                            sendnews.isEnabled = true
                            return@setOnClickListener
                        }
                        ctx.toast( "Идет отправка")
                        inProgress = true
                        showLoader()
                        // The post carries the current ot toggle state and the ids of every photo
                        // uploaded so far. The callback resets the busy state and clears the
                        // input and the photo ids.
                        newsManager.addNews(isot_btn, newsText, images_pk) {
                            inProgress = false
                            hideLoader()
                            sendnews.isEnabled = true
                            this.findViewById<TextView>(R.id.addNewsText).text = ""
                            images_pk.clear()
                        }
                    }
                        // Each tap flips the toggle's activated state and isot_btn together.
                        otBtn2.setOnClickListener {
                        ot_btn_toggle(it)
                    }
                }
                .map(R.layout.fragment_news_new, { item: Item, _: Int -> item.type == 1 }) { item, _ ->
                    val news = item.value as News
                    val itemTitle = this.findViewById<TextView>(R.id.single_news_title)
                    val itemAuthor = this.findViewById<TextView>(R.id.news_avatar_user)
                    val itemDate = this.findViewById<TextView>(R.id.single_news_time)
                    val itemLikes = this.findViewById<TextView>(R.id.likbutTxt)
                    val itemComments = this.findViewById<TextView>(R.id.combutTxt)
                    val itemAvatar = this.findViewById<ImageView>(R.id.news_image)
                    val itemText = this.findViewById<TextView>(R.id.single_news_preview)
                    val itemAva = this.findViewById<ImageView>(R.id.single_news_avatar)
                    val itemLike = this.findViewById<ImageView>(R.id.likbutImg)
                    val likbut = this.findViewById<LinearLayout>(R.id.likbut)
                    val combut = this.findViewById<LinearLayout>(R.id.combut)
                    val viebut = this.findViewById<LinearLayout>(R.id.viebut)
                    val new_post_star_green = this.findViewById<ImageView>(R.id.flag_star_green)
                    val new_post_star = this.findViewById<ImageView>(R.id.flag_star)
                    val tagsv = this.findViewById<TextView>(R.id.tagsv)
                    Log.i("gogol", news.preview_trunc)
                    // An empty title hides the title view. Rows are recycled, so every branch here
                    // sets visibility explicitly.
                    if (news.title != "") {
                        itemTitle.text = news.title
                        itemTitle.show()
                    } else itemTitle.hide()
                    itemDate.text = toNewsDate(news.date_published)
                    itemAuthor.text = news.first_name + " " + news.last_name
                    itemLikes.text = news.likes_count.toString()
                    itemComments.text = getPluralComments(news.comment_count.toString())
                    itemText.setHtml(news.preview_trunc)
                    // An avatar equal to the text null gets the default icon. Cancelling the
                    // pending Picasso request stops an earlier load on a recycled row from
                    // replacing that icon.
                    if (news.avatar != "null") {
                        Picasso.get().load(news.avatar).placeholder(R.drawable.progress_animation).resize(100, 100).centerCrop().transform(CircularTransformations(50)).into(itemAva)
                    } else {
                        Picasso.get().cancelRequest(itemAva)
                        itemAva.setImageResource(R.drawable.ic_user)
                    }
                    // The single image shows only when there is one and the news has no gallery
                    // images. The width is the screen width split into columns of GRID_WIDTH, with
                    // at least one column; a screen narrower than GRID_WIDTH gives 0, which
                    // becomes 1, so the image takes the full width. Height 0 lets Picasso keep the
                    // aspect ratio.
                    if (news.image != "null" && news.images.image.isEmpty()) {
                        val NColums = getScreenMeasure(itemAvatar.context).x / AdapterConstants.GRID_WIDTH
                        val mColumns = if (NColums <= 1) 1 else NColums
                        itemAvatar.show()
                        Picasso.get().load(news.image).placeholder(R.drawable.progress_animation).resize(point.x / mColumns, 0).into(itemAvatar)
                    } else {
                        itemAvatar.hide()
                    }
                    fragmentNewsNewBinding.cardNews.clipToOutline = false
                    fragmentNewsNewBinding.cardNews.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            // rounded corners scaled to the screen density
                            val radius = 10 * this@map.resources.displayMetrics.density
                            outline.setRoundRect(0, 0, view.width, view.height, radius)
                        }
                    }
                    // The like icon follows news.active here, and after a tap it follows the
                    // active flag returned by the server.
                    if (news.active) {
                        setActiveLikeNew(itemLike)
                    } else {
                        setUnActiveLikeNew(itemLike)
                    }
                    // A tap on the card opens the news item. The comment button below also passes
                    // to_comment.
                    this.setOnClickListener {
                        val mIntent = Intent(ctx, NewsActivity::class.java)
                        mIntent.putExtra("mItem", news.id)
                        this.context.startActivity(mIntent)
                    }

                    // Sends the like through onLikeClicked, then updates the counter and icon from
                    // the response's count and active fields. A failed request leaves both
                    // unchanged.
                    likbut.setOnClickListener {
                        onLikeClicked(news as News?) { json ->
                            itemLikes.text = json.getString("count")
                            if (json.getBoolean("active")) {
                                setActiveLikeNew(itemLike)
                            } else {
                                setUnActiveLikeNew(itemLike)
                            }
                        }
                    }
                    combut.setOnClickListener {
                        val mIntent = Intent(ctx, NewsActivity::class.java)
                        mIntent.putExtra("mItem", news.id)
                        mIntent.putExtra("to_comment", true)
                        this.context.startActivity(mIntent)
                    }
                    // Shares plain text through the system chooser: the title in quotes, the
                    // truncated preview and the news page address ending in the item id. The title
                    // is also set as the subject.
                    viebut.setOnClickListener {
                        val msg = "\"" + news.title + "\"\n" + news.preview_trunc + "\n" + "https://profunion.example/news/#news-item:${news.id}"
                        val mIntent = Intent(Intent.ACTION_SEND)
                        mIntent.type = "text/plain"
                        mIntent.putExtra(Intent.EXTRA_SUBJECT, news.title)
                        mIntent.putExtra(Intent.EXTRA_TEXT, msg)
                        itemAvatar.context.startActivity(Intent.createChooser(mIntent, "Поделиться новостью"))
                    }
                    // Both flags are hidden first so a recycled row does not keep an old flag. A
                    // question or critical item shows the green star once answered and the other
                    // star until then, and other items show neither.
                    new_post_star_green.hide()
                    new_post_star.hide()
                    if (news.is_question or news.is_critical) {
                        if (news.is_answered) {
                            new_post_star_green.show()
                        } else {
                            new_post_star.show()
                        }
                    }
                    // Tags become HTML anchors with a custom scheme that carries the title and id
                    // as query values. Leading and trailing # marks are stripped and one is added
                    // back, so a title #pay with id 7 gives tagtitle=pay&tagid=7 and the visible
                    // text #pay. The view text is rebuilt after each tag, so the last pass holds
                    // all of them.
                    val news_tags = news.tags
                    if (news_tags.length() != 0) {
                        tagsv.show()
                        var s = ""
                        for (tag in news_tags) {
                            val tag_title = tag.get("title")
                            val tagTitleSanitized = tag_title.toString().trim('#')
                            val s2 = "<a href=\"app-activity2://myactivity2?tagtitle=${tagTitleSanitized}&tagid=${tag.get("id")}\">#${tagTitleSanitized}</a> &nbsp"
                            s += s2
                            tagsv.text = Html.fromHtml(s)
                            tagsv.movementMethod = LinkMovementMethod.getInstance()
                        }
                    } else tagsv.hide()
                }
                .map(R.layout.addnews_results, { item: Item, _: Int -> item.type == 3 }) { _, _ ->
                    val searchCount = this.findViewById<TextView>(R.id.search_count)
                    val SearchCard = this.findViewById<CardView>(R.id.search_result_card)
                    searchCount.text = "Публикаций: " + mSearchCount as CharSequence

                    SearchCard.clipToOutline = false
                    SearchCard.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            // rounded corners scaled to the screen density
                            val radius = 10 * this@map.resources.displayMetrics.density
                            outline.setRoundRect(0, 0, view.width, view.height, radius)
                        }
                    }
                }

        // Lays the rows out in a single vertical list.
        adapter.layoutManager(LinearLayoutManager(ctx))
        val decor = window.decorView
        // A white status bar with the light-status-bar flag, which switches the status icons to
        // dark so they stay visible.
        window.statusBarColor = Color.WHITE
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Reads the view's current activated state, not isot_btn, and sets both to the opposite value.
     */
    private fun ot_btn_toggle(x: View) {
        if (x.isActivated) {
            isot_btn = false
            ViewCompat.setActivated(x, false)
        } else {
            isot_btn = true
            ViewCompat.setActivated(x, true)
        }
    }

    /**
     * A tap loads the first 10 news items for tag id i. It replaces every news row but leaves the
     * header in place, then updates the list.
     */
    fun spanLink(i: Int) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Each tap swaps in the first page for the tag. Type 3 rows stay along with the
            // header, and results from an earlier tag are removed rather than added to.
            startFuelComments("https://profunion.example/api/news/?page_size=10&tags=" + i) { list ->
                mNewsList.removeAll { it.type == 1 }
                mNewsList.addAll(list)
                rv_fragment_tags.update(mNewsList)
            }
        }
    }

    /**
     * Does nothing when item is null; otherwise it sends the like and passes the parsed response
     * to func.
     */
    fun onLikeClicked(
        item: News?,
        func: (json: JSONObject) -> Unit
    ) {
        item?.let {
            likeNews(it, func)
        }
    }

    /**
     * Posts the news id as nid together with the user's token. func gets the response parsed as
     * JSON only on success, and failures are dropped.
     */
    fun likeNews(item: News, func: (json: JSONObject) -> Unit) {
        Fuel
            .post(
                AdapterConstants.getUrl("post/like/news/"),
                AdapterConstants.getPayload(token, "nid" to item.id)
            )
            .responseString { _, _, result ->
                if (result is Result.Success) {
                    func(JSONObject(result.get()))
                }
            }
    }

    /**
     * Fetches one page of news from url, by default the first 10 items. On success it stores next
     * and count, wraps each result as a type 1 Item carrying the current user's id, and passes the
     * list to callback. Parse errors, and a missing user id through the !!, are caught and
     * printed, so callback is not called in those cases. Returns the Request.
     */
    fun startFuelComments(url: String = "https://profunion.example/api/news/?page_size=10", callback: (it: List<Item>) -> Unit): Request {
        val timeoutInMillisecond = 7000
        return Fuel.get(url)
            .responseString { req: Request, response: Response, result ->
                when (result) {
                    is Result.Success -> {
                        val stringResponse: String = result.get()
                        try {
                            val dataJsonObj = JSONObject(stringResponse)
                            next = dataJsonObj.getString("next")
                            val mDataJsonArray: JSONArray = dataJsonObj.getJSONArray("results")
                            mSearchCount = dataJsonObj.getString("count")
                            val result = mutableListOf<Item>()
                            for (i in 0 until mDataJsonArray.length()) {
                                result.add(Item(News(mDataJsonArray.get(i) as JSONObject, user_id = user_2?.id!!), 1))
                            }
                            callback(result)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val logMsg: String = when (e) {
                                is JSONException -> "JSONException: " + e.message
                                is NullPointerException -> "NullPointerException: " + e.message
                                else -> "An exception [" + e.javaClass.simpleName + "\"] was thrown"
                            }
                            println(logMsg)
                        }
                    }
                    is Result.Failure -> {
                        setTimeout(timeoutInMillisecond) {}
                    }
                }
            }
    }


    /**
     * Total taken from the response's count field and shown by the type 3 row.
     */
    var mSearchCount: String = ""
    /**
     * Hides the progress view in the activity layout. showLoader runs before a post is sent, and
     * this runs in the addNews callback.
     */
    internal fun hideLoader() {
        activityAddNewsBinding.progress.hide()
    }

    private fun showLoader() {
        activityAddNewsBinding.progress.show()
    }

    /**
     * The toolbar's up arrow behaves like back, and returning true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * All tag titles joined with spaces, rebuilt by the header's getTags callback.
     */
    var tagStri : String = ""
    lateinit var rv_fragment_tags: RecyclerView

    /**
     * Attaches clickableSpans[i] to the first occurrence of links[i] in the view's text. Both
     * lists must be the same length and each link must appear in the text, because indexOf returns
     * -1 otherwise and setSpan then throws. LinkMovementMethod is needed so taps on the spans
     * reach onClick.
     */
    internal fun makeLinks(
        textView: TextView,
        links: ArrayList<String>,
        clickableSpans: ArrayList<ClickableSpan>
    ) {
        val spannableString = SpannableString(textView.text)
        for (i in links.indices) {
            val clickableSpan: ClickableSpan = clickableSpans[i]
            val link: String = links[i]
            val startIndexOfLink = textView.text.indexOf(link)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Loads the tag list with the user's token. func gets the parsed JSON only on success, and its
     * results array must hold objects with title and id.
     */
    internal fun getTags(func: (json: JSONObject) -> Unit) {
        Fuel.get(AdapterConstants.getUrl("api/tags/"), AdapterConstants.getPayload(token))
            .responseString { _, _, result ->
                if (result is Result.Success) {
                    func(JSONObject(result.get()))
                }
            }
    }

    /**
     * Full display size in pixels, read fresh on every access; the news mapper divides its width
     * by the column count.
     */
    val point: Point
        get() {
            val wm = ctx.getSystemService(WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }



}
