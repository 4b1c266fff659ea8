/*
 * Shows one news item with its comment thread in a RecyclerView and lets the user like the item or
 * comments, open photo galleries and profiles, and post comments with an optional reply target and
 * attached photos. onCreate reads the item id and options from the launching intent, sets up the
 * custom toolbar, comment box, photo picker, swipe helper and like-event subscription, then loads
 * the item through getNews into a callback object that fills newsAdapter. Reply state in reply_for
 * and reply_for_name is set by senFun and cleared by the cancel button and up navigation. Every
 * network loader retries after ten seconds on failure, and the comment loaders also store the
 * response's next value.
 */
package com.quasatro.moyprof.moyprof

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.quasatro.moyprof.moyprof.adapters.CommentDelegateAdapter
import com.quasatro.moyprof.moyprof.adapters.NewsItemAdapter
import com.quasatro.moyprof.moyprof.databinding.ActivitySingleNews2Binding
import com.quasatro.moyprof.moyprof.managers.CommentManager
import com.quasatro.moyprof.moyprof.managers.NewsManager
import com.quasatro.moyprof.moyprof.managers.PhotoManager
import com.quasatro.moyprof.moyprof.models.BarItem
import com.quasatro.moyprof.moyprof.models.Comment
import com.quasatro.moyprof.moyprof.models.ImageItem
import com.quasatro.moyprof.moyprof.models.ImageList
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.models.User
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.RxBus
import com.quasatro.moyprof.moyprof.utils.RxEvent
import com.quasatro.moyprof.moyprof.utils.delay
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.onNewsItemListener
import com.quasatro.moyprof.moyprof.utils.setTimeout
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import io.reactivex.disposables.Disposable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the item listener so adapters can send clicks, likes and comment actions back here;
 * position exposes pos, which onCreate reads from the launching intent.
 */
class NewsActivity : NeedAuthActivity(), onNewsItemListener {

    /**
     * Created lazily on first access; onCreate passes its root to setContentView, and every later
     * view lookup through binding uses that same inflated tree.
     */
    val binding by lazy { ActivitySingleNews2Binding.inflate(layoutInflater) }
    override val position: Int
        get() = pos
    
    val photoManager by lazy { PhotoManager(this) }
    val newsManager by lazy { NewsManager(this) }
    /**
     * Bitmap of the last picked photo, decoded in the picker result handler and handed to the
     * upload.
     */
    var ava_bm: Bitmap? = null
    var images_bm = ArrayList<Bitmap>()
    /**
     * Ids of attached photos, sent with the next comment; the send handler clears this list and
     * images_bm together after each send.
     */
    var images_pk = ArrayList<Int>()
    var comment_id = 0
    /**
     * Screen height in pixels from the system display metrics, set once in onCreate.
     */
    var hei = 0
    var comment_list: List<Comment> = ArrayList()
    var to_comment = false
    var comment_user_name = ""
    /**
     * Value of the next key from the latest comment response, overwritten by each successful
     * startFuel call.
     */
    var next: String? = null
    var isanswer = false
    /**
     * Id of the comment being replied to, where 0 means no reply target; it is sent to addComment
     * as is.
     */
    var reply_for = 0
    var reply_for_name = ""
    /**
     * News id from the mItem extra, defaulting to 0; getNews and addComment both unwrap it with
     * !!.
     */
    var mItemId: Int? = 0
    var pos = 0


    /**
     * Subscription to like events from the bus, disposed in onDestroy.
     */
    private var personDisposable: Disposable? = null
    val newsAdapter by lazy { NewsItemAdapter(this) }
    val commentManager by lazy { CommentManager(this) }
    /**
     * Refers to this activity, so the anonymous listener below can reach the activity where this
     * would mean the listener itself.
     */
    val ctx: Context = this
    var newsCategory = ""

    /**
     * Result handler for the permission check started by the image button: a grant opens the
     * picker, a denial shows a toast.
     */
    var permissionlistener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            openChoosePhoto()
        }

        override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
            toast(ctx, "Доступа нет")
        }
    }
    /**
     * Serializes every image of imglist with Gson into one JSON array string, because an intent
     * extra cannot carry the objects directly, then opens the gallery at pos; item!! throws if the
     * adapter passes null.
     */
    override fun onItemClicked(item: ImageItem?, imglist: ImageList, pos: Int) {

        var array = JSONArray()
        val big_avatar = item!!.big_avatar
        // The loop variable shadows the item parameter, which is why big_avatar is read first.
        for (item in imglist.image){
            val arr = Gson().toJson(item)
            array.put(JSONObject(arr))
        }
        val intent = Intent(this, PhotoGalleryActivity::class.java)
        intent.putExtra("imglist", array.toString())
        intent.putExtra("pos", pos)
        intent.putExtra("item", big_avatar)
        startActivity(intent)
    }

    /**
     * Posts the news id under the nid key together with token, and passes the response to a
     * handler object built around func.
     */
    fun likeNews(item: News, func: (JSONObject) -> Unit) {
        Fuel.post(AdapterConstants.getUrl("post/like/news/"), AdapterConstants.getPayload(token, "nid" to item.id))
            .responseString(LikeNewsHandler1(func))
    }

    fun likeNews(item: BarItem, func: (JSONObject) -> Unit) {
        Fuel.post(AdapterConstants.getUrl("post/like/news/"), AdapterConstants.getPayload(token, "nid" to item.id))
            .responseString(LikeNewsHandler2(func))
    }

    /**
     * Comments use their own endpoint but still send their id under the nid key.
     */
    fun likeNews(item: Comment, func: (JSONObject) -> Unit)   {
        Fuel.post(AdapterConstants.getUrl("post/like/comment/"), AdapterConstants.getPayload(token, "nid" to item.id))
            .responseString(LikeNewsHandler3(func))
    }

    /**
     * A null item is ignored and no request is made; the two overloads below behave the same way.
     */
    override fun onLikeClicked(item2: News?, func: (JSONObject) -> Unit) {
        item2?.let { item -> likeNews(item, func) }
    }

    override fun onLikeClicked(position: Int, item2: BarItem?, func: (JSONObject) -> Unit) {
        item2?.let { item -> likeNews(item, func) }
    }

    override fun onLikeClicked(item2: Comment?, func: (JSONObject) -> Unit) {
        item2?.let { item -> likeNews(item, func) }
    }

    override fun onAddCommentClicked(item: News?) {
        goComment()
    }

    override fun onUserClicked(item: User?) {
        val intent = Intent(this, UserActivity::class.java)
        // The cast throws when item is null, so a null user ends in an exception instead of an
        // empty screen.
        intent.putExtra("mItem", (item as User).id)
        startActivity(intent)
    }

    /**
     * Limits the picked image to 1024 KB and 1080x1080 pixels; the picker intent is launched
     * through startForProfileImageResult, which receives the result.
     */
    fun openChoosePhoto() {
        ImagePicker.with(this)
            .compress(1024)
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
    }

    /**
     * The order matters: the custom toolbar view is attached before setContentView, and the intent
     * extras are read before goData, which needs mItemId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendScreen("news")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val mCustomView: View = layoutInflater.inflate(R.layout.my_toolbar_news, null)

        // Once assigned, the custom view has the action bar Toolbar as its parent, which the casts
        // below rely on to remove the content insets.
        supportActionBar?.customView = mCustomView

        (mCustomView.getParent() as Toolbar).setContentInsetsAbsolute(
            0,
            0
        )
        (mCustomView.getParent() as Toolbar).setContentInsetStartWithNavigation(0)

        setContentView(binding.root)
        val coordinatorLayout = findViewById<View>(R.id.coordinatorLayout)
        applySystemWindowInsets(coordinatorLayout, 100)

        hei = Resources.getSystem().getDisplayMetrics().heightPixels

        // Missing extras fall back to 0 or false, so an intent without mItem loads news id 0.
        pos = intent.getIntExtra("position", 0)
        comment_id = intent.getIntExtra("comment_id", 0)
        // The string fields are overwritten only when the extra exists, so they otherwise keep
        // their empty defaults.
        if (intent.getStringExtra("comment_user_name") != null) {
            comment_user_name = intent.getStringExtra("comment_user_name")!!
        }
        if (intent.getStringExtra("category") != null) {
            newsCategory = intent.getStringExtra("category")!!
        }
        mItemId = intent.getIntExtra("mItem", 0)
        to_comment = intent.getBooleanExtra("to_comment", false)
        isanswer = intent.getBooleanExtra("isanswer", false)

        val single_news_rv = findViewById<RecyclerView>(R.id.single_news_rv)
        val swipeContainer = binding.swipeContainer
        // Pull-to-refresh starts switched off.
        swipeContainer.setEnabled(false)

        binding.avatar.setOnClickListener {

            // With a reply target the name is put before the text, e.g. reply_for_name "Name" and
            // text "hi" give "Name, hi", so such a comment is never empty.
            val comment = if (reply_for_name == "") binding.editText.text.toString() else reply_for_name + ", " + binding.editText.text

            if (comment == "" && images_pk.isEmpty()){
                toast(this, "Введите текст сообщения или добавьте изображение.")
            }else{
                // The input and attachments are cleared right after the request is issued, without
                // waiting for the server's answer.
                commentManager.addComment(mItemId!!, reply_for, comment, images_pk, NewsJsonCallback(this , single_news_rv))
                binding.editText.setText("")
                images_bm.clear()
                images_pk.clear()
                val scrollView = binding.horizontalScrollView
                scrollView.hide()
                binding.singleNewsImagesLl.removeAllViewsInLayout()
            }
        }

        single_news_rv.layoutManager = LinearLayoutManager(this)
        // Clearing first ensures only one NewsScrollListener is attached to the list.
        single_news_rv.clearOnScrollListeners()
        val mLayoutManager = single_news_rv.layoutManager

        single_news_rv.addOnScrollListener(NewsScrollListener(this, mLayoutManager))
        single_news_rv.adapter = newsAdapter

        // Like events posted to the bus from other screens update the like state and count of the
        // adapter item at it.pos.
        personDisposable = RxBus.listen(RxEvent.EventLikeClickIn::class.java).subscribe {
            newsAdapter.gotLikeInside(it.pos, it.active, it.count)
        }

        setUser(authUser)
        // Removes the three stored push keys once the news screen opens.
        pref.edit().remove("PUSHNEWS").apply()
        pref.edit().remove("PUSHMESSG").apply()
        pref.edit().remove("PUSHMESSGID").apply()

        // Clears the list and reloads the news item
        fun goData(view: RecyclerView, layout: SwipeRefreshLayout) {

            // Clearing the adapter and the recycled view pool before refetching keeps stale
            // holders from being reused for the reloaded rows.
            newsAdapter.clear()
            view.recycledViewPool.clear()
            newsAdapter.notifyDataSetChanged()

            getNews(mItemId!!, GoDataNewsCallback(this, view, layout))
        }

        goData(single_news_rv, swipeContainer)
        swipeContainer.setOnRefreshListener {
            goData(single_news_rv, swipeContainer)
            // The refresh spinner is stopped after three seconds no matter whether the load has
            // finished.
            Handler().postDelayed({ swipeContainer.isRefreshing = false }, 3000)
        }
        swipeContainer.setColorSchemeResources(android.R.color.black)


        binding.imageButton.setOnClickListener {

            // Asks for camera and storage permissions; only when all are granted does
            // permissionlistener open the picker.
            TedPermission.create().setPermissionListener(permissionlistener)
                .setDeniedMessage(
                    "Если вы не дадите разрешение\n\nПожалуйста установите их в [Настройки] > [Permission]"
                )
                .setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .check()
        }

        setRecyclerViewItemTouchListener()

        // After 800 ms the comment card stops clipping to its outline and gets its outline from
        // NewsOutlineProvider.
        delay(800){
            binding.cardNewsComm.clipToOutline = false
            binding.cardNewsComm.outlineProvider = NewsOutlineProvider(this)
        }

        val decorView = window.decorView
        // Dark status bar icons are requested so they stay visible on the white status bar set
        // next.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE

        delay(500, ScrollBackLong(single_news_rv))

        // Clears the reply target and hides the reply banner, undoing senFun.
        binding.cancelResend.setOnClickListener {
            reply_for = 0
            reply_for_name = ""
            val resendContainer = binding.resendContainer
            resendContainer.hide()
            binding.nameResend.setText("")
        }

    }

    /**
     * Sets the comment being replied to and shows its author name in the reply banner; the next
     * send passes id as reply_for and puts name before the text.
     */
    fun senFun(id: Int, name: String) {
        reply_for = id
        reply_for_name = name
        val resendContainer = binding.resendContainer
        resendContainer.show()
        binding.nameResend.setText(name)
    }

    private fun setRecyclerViewItemTouchListener() {

        // Drag is disabled because onMove always returns false.
        val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                return 0
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                val adapterPosition = viewHolder.adapterPosition
                // The cast throws ClassCastException for any holder that is not a comment row; the
                // deletion result goes to a callback with the row's adapter position.
                val comment_id = (viewHolder as CommentDelegateAdapter.CommentViewHolder).id
                commentManager.delComment(comment_id, OnSwipedDeleteCallback(this@NewsActivity, adapterPosition))
            }
        }

        val itemTouchHelper = ItemTouchHelper(itemTouchCallback)

        itemTouchHelper.attachToRecyclerView(binding.singleNewsRv)
    }

    override fun onDestroy() {
        // The bus subscription is released before the activity is destroyed, so no more like
        // events reach the adapter.
        personDisposable?.dispose()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Clears the reply state the same way the cancel button does before going back.
        reply_for = 0
        reply_for_name = ""
        val resendContainer = binding.resendContainer
        resendContainer.hide()
        binding.nameResend.setText("")
        onBackPressed()
        return true
    }

    @SuppressLint("CheckResult")
    fun goComment(v: View? = null) {
        // Scrolls to the last row and repeats the scroll after 200 ms, so the list still ends at
        // the bottom if rows were added or laid out during the first scroll.
        binding.singleNewsRv.smoothScrollToPosition(newsAdapter.itemCount-1)
        setTimeout(200){
            binding.singleNewsRv.smoothScrollToPosition(newsAdapter.itemCount-1)
        }
    }

    /**
     * Loads one page of comments from a full URL and passes the parsed list to callback; unlike
     * the id variant it does not update comment_list.
     */
    fun startFuel(url: String, callback: (MutableList<Comment>) -> Unit) {
        Fuel.get(url).responseString { request, response, result ->
            when (result) {
                is Result.Failure -> {
                    val _url = url
                    // On failure the same request is issued again after ten seconds, with no limit
                    // on the number of retries.
                    setTimeout(10000) { startFuel(_url, callback) }
                }
                is Result.Success -> {
                    val jobj = result.component1().toString()


                    try {
                        val json = JSONObject(jobj)
                        // getString throws when next is absent, so that response goes to the catch
                        // and callback is not called.
                        this.next = json.getString("next")

                        val results = json.getJSONArray("results")
                        var items = ArrayList<Comment>()

                        // An empty results array gives an empty range, so callback receives an
                        // empty list.
                        for (i in 0..results.length() - 1) {
                            val item = results.get(i) as JSONObject
                            items.add(Comment(user_id, item))
                        }
                        callback(items)
                    } catch (e: Exception) {
                        // Parse errors are only printed; callback is never called for that
                        // response.
                        e.printStackTrace()

                        if (e is JSONException) {
                            println("JSONException: ${e.message}")
                        } else if (e is NullPointerException) {
                            println("NullPointerException: ${e.message}")
                        } else {
                            println("An exception [${e::class.java.simpleName}\"] was thrown")
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the first comment page for news nid through the item query parameter and also saves
     * the parsed list in comment_list before calling callback.
     */
    fun startFuel(nid: Int, callback: (MutableList<Comment>) -> Unit) {
        val url = "https://backend.example/api/comments/"+"?item=$nid"
        Fuel.get(url).responseString { request, response, result ->
            when (result) {
                is Result.Failure -> {
                    val _url = url
                    setTimeout(10000) { startFuel(_url, callback) }
                }
                is Result.Success -> {
                    val jobj = result.component1().toString()

                    try {
                        val json = JSONObject(jobj)
                        this.next = json.getString("next")

                        val results = json.getJSONArray("results")
                        var items = ArrayList<Comment>()

                        for (i in 0..results.length() - 1) {
                            val item = results.get(i) as JSONObject
                            items.add(Comment(user_id, item))
                        }

                        this.comment_list = items
                        callback(items)
                    } catch (e: Exception) {
                        e.printStackTrace()

                        if (e is JSONException) {
                            println("JSONException: ${e.message}")
                        } else if (e is NullPointerException) {
                            println("NullPointerException: ${e.message}")
                        } else {
                            println("An exception [${e::class.java.simpleName}\"] was thrown")
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches one news item by id, builds News with the current user_id and hands it to callback;
     * failures retry after ten seconds and parse errors are only logged.
     */
    internal fun getNews(nid: Int, callback: (News) -> Unit) {
        val url = "https://backend.example/api/news/$nid/"
        Fuel.get(url).responseString { request, response, result ->
            when (result) {
                is Result.Failure -> {
                    val _url = nid
                    // The retry repeats with the same id and callback.
                    setTimeout(10000) { getNews(_url, callback) }
                }
                is Result.Success -> {
                    val jobj = result.component1().toString()

                    try {
                        val json = JSONObject(jobj)

                        val item = News(json, false, user_id)
                        callback(item)

                    } catch (e: Exception) {
                        e.printStackTrace()

                        if (e is JSONException) {
                            println("JSONException: ${e.message}")
                        } else if (e is NullPointerException) {
                            println("NullPointerException: ${e.message}")
                        } else {
                            println("An exception [${e::class.java.simpleName}\"] was thrown")
                        }
                    }
                }
            }

        }
    }

    /**
     * Registered as a property initializer, since the Activity Result API requires launchers to be
     * registered before the activity reaches STARTED.
     */
    private val startForProfileImageResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A success result without a data URI throws here.
                    val fileUri = data?.data!!
                    // The full image is decoded from the content URI and uploaded, with the URI
                    // passed on to the upload callback.
                    ava_bm = MediaStore.Images.Media.getBitmap(contentResolver, fileUri)
                    photoManager.uploadPhoto(ava_bm!!, ProfileImageResultCallback(this, fileUri))
                }
                // The picker's own error message is shown; any other result code counts as
                // cancelled.
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

}
