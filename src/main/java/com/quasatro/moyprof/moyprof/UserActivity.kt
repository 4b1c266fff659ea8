/*
 * Shows a member's profile screen and connects its buttons to lists, external links, reports and a
 * local block list. onCreate reads the member id and the is_edit flag from the intent and installs
 * the custom toolbar and every click handler. It then either loads the own profile through helper
 * objects or calls getMember, which fills the views in zapolnen and then requests comments. Every
 * list button goes through getList, which shows progressBar2, GETs a results array, converts each
 * element and hands the list to a callback object built with this activity. The block state is
 * kept in preferences under BLACKLIST.
 */
package com.quasatro.moyprof.moyprof

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.databinding.ActivitySingleUserBinding
import com.quasatro.moyprof.moyprof.databinding.FragmentNewsProfileBinding
import com.quasatro.moyprof.moyprof.databinding.MyToolbarProfileBinding
import com.quasatro.moyprof.moyprof.intro.AvatarActivity
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.Documents
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.models.QuestionPrifile
import com.quasatro.moyprof.moyprof.models.UserCommentsProfile
import com.quasatro.moyprof.moyprof.models.UserDiscountsProfile
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.asAppConfig
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.internal.Ref
import unnamed.PreferenceHelper
import unnamed.set

/**
 * Profile of the member in extra "mItem"; "is_edit" marks the user's own profile.
 */
class UserActivity : NeedAuthActivity() {
    /**
     * Inflated on first access. setContentView in onCreate is that first access, and later lazy
     * views such as rvComm resolve against the same inflated tree.
     */
    val activitySingleUserBinding: ActivitySingleUserBinding by lazy {
        ActivitySingleUserBinding.inflate(layoutInflater)
    }
    private val myToolbarProfileBinding: MyToolbarProfileBinding by lazy {
        MyToolbarProfileBinding.inflate(layoutInflater)
    }
    val fragmentNewsProfileBinding: FragmentNewsProfileBinding by lazy {
        FragmentNewsProfileBinding.inflate(layoutInflater)
    }
    val rvComm: RecyclerView by lazy { activitySingleUserBinding.rvMessages }
    val mLinearLayMan: RecyclerView.LayoutManager by lazy { LinearLayoutManager(this) }
    val point: Point by lazy { getScreenMeasure() }

    /**
     * Stays 0 when the extra is missing, and every uid-based request below then asks for member 0.
     */
    var mItemId: Int = 0
    var isEdit = false
    // The shown member; set before zapolnen runs.
    val us = Ref.ObjectRef<AuthUser>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendScreen("profile")
        setContentView(activitySingleUserBinding.root)
        applySystemWindowInsets(activitySingleUserBinding.root, 100)

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setCustomView(myToolbarProfileBinding.root)
        // The parent exists only after setCustomView.
        (myToolbarProfileBinding.root.parent as Toolbar).setContentInsetsAbsolute(0, 0)

        // MainActivity sends the id as a Serializable Integer; getIntExtra reads it as well.
        mItemId = intent.getIntExtra("mItem", 0)
        // This flag chooses the whole branch at the end of onCreate: the own profile with ticket
        // number and avatar editing, or another member's profile with reporting and blocking.
        isEdit = intent.getBooleanExtra("is_edit", false)

        setUser(getAuthUser())
        Picasso.get().load(user?.organization?.avatar).placeholder(R.drawable.progress_animation)
            .resize(100, 100).centerInside().into(myToolbarProfileBinding.headerLogo)
        myToolbarProfileBinding.backMenuLl.setOnClickListener { onBackPressed() }

        // The app config is cached as JSON in preferences under CONFIG. The "{}" fallback keeps
        // the JSONObject parse from throwing, and asAppConfig supplies link_vk, link_wb and
        // link_yt for the social buttons below.
        val config = JSONObject(pref.getString(AdapterConstants.CONFIG, "{}")!!).asAppConfig()

        activitySingleUserBinding.apply {
            btnComments.setOnClickListener { showComments() }
            // Discounts and tests are filtered by uid, while the documents request sends only the
            // token payload.
            btnDisc.setOnClickListener {
                getList(AdapterConstants.getUrl("api/user-discounts/"),
                    AdapterConstants.getPayload(token, "uid" to mItemId),
                    { UserDiscountsProfile(it) }, DiscountsCallback(mutableListOf(), this@UserActivity, this@UserActivity))
            }
            btnDokument.setOnClickListener {
                getList(AdapterConstants.getUrl("api/documents/"), AdapterConstants.getPayload(token),
                    { Documents(it) }, DocumentsCallback(mutableListOf(), this@UserActivity))
            }
            btnTests.setOnClickListener {
                getList(AdapterConstants.getUrl("api/user-tests/"),
                    AdapterConstants.getPayload(token, "uid" to mItemId),
                    { QuestionPrifile(it) }, TestsCallback(mutableListOf(), this@UserActivity))
            }
            // Remarks: resolved (zam ok) and still open (zam neok).
            btnZamOk.setOnClickListener {
                // page_size=10 limits each remark list to ten entries. The params are null here,
                // so unlike the other lists no getPayload entries are sent.
                getList(AdapterConstants.getUrl("api/news/?page_size=10&owner=$mItemId&is_critical=1&is_answered=1"), null,
                    { News(it, user_id = user_id) }, UserActivityShowZamOkHandler(mutableListOf(), this@UserActivity))
            }
            btnZamNeok.setOnClickListener {
                getList(AdapterConstants.getUrl("api/news/?page_size=10&owner=$mItemId&is_critical=1&is_answered=0"), null,
                    { News(it, user_id = user_id) }, NewsListBinder(mutableListOf(), this@UserActivity))
            }

            imgListMember.setOnClickListener { openMembers() }
            imgAllcouponList.setOnClickListener { openCoupons(0) }
            imgMycouponList.setOnClickListener { openCoupons(2) }
            supportProf.setOnClickListener {
                startActivity(Intent(this@UserActivity, ContactListActivity::class.java))
            }
            supportProfAktiv.setOnClickListener {
                startActivity(Intent(this@UserActivity, ContactListAktivActivity::class.java))
            }
            howTakePartyBtn.setOnClickListener {
                UserActivityTakePartyTextColor(this@UserActivity)()
                startActivity(Intent(this@UserActivity, KonkursActivity::class.java))
            }

            socVk.setOnClickListener { openLink(config.link_vk) }
            socWeb.setOnClickListener { openLink(config.link_wb) }
            socYt.setOnClickListener { openLink(config.link_yt) }

            // The body button and the toolbar icon open the same report menu, anchored to
            // whichever one was tapped.
            abuseUserBtn.setOnClickListener { showAbuseMenu(abuseUserBtn) }
            blockUserBtn.setOnClickListener { toggleBlock() }
        }
        myToolbarProfileBinding.ivAbuse.setOnClickListener { showAbuseMenu(myToolbarProfileBinding.ivAbuse) }

        if (isEdit) {
            // No report or block on one's own profile.
            myToolbarProfileBinding.ivAbuse.hide()
            activitySingleUserBinding.abuseUserBtn.hide()
            activitySingleUserBinding.blockUser.hide()
            activitySingleUserBinding.blockUserBtn.hide()
            // The own avatar opens the avatar screen in edit mode.
            activitySingleUserBinding.singleUserAvatar.setOnClickListener {
                startActivity(Intent(this, AvatarActivity::class.java).putExtra("is_edit", true))
            }
            // The ticket number cached under PROFBILET is shown at once, before the api/bilet/
            // request answers.
            activitySingleUserBinding.singleUserBilet.text = pref.getString(PreferenceHelper.PROFBILET, "")
            Fuel.get(AdapterConstants.getUrl("api/bilet/"), AdapterConstants.getPayload(token, "uid" to mItemId))
                .responseString(UserActivityBiletSaver(pref, this))
            // getMember is not called on this path. The loader receives us, pref, this activity
            // and the member id as a string.
            UserActivityAuthUserLoader(us, pref, this)(mItemId.toString())
        } else {
            // Another member's profile hides the ticket number and labels the block button from
            // the stored BLACKLIST before the member data arrives.
            activitySingleUserBinding.singleUserBilet.hide()
            setBlockText()
            getMember()
        }

        // The light-status-bar flag draws dark icons, which stay visible on the white bar set
        // next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE
    }

    /**
     * Another member's profile; the AuthUser gets no token.
     */
    private fun getMember() {
        Fuel.get(AdapterConstants.getUrl("api/users/$mItemId/"), AdapterConstants.getPayload(token))
            .responseString { _, _, result ->
                when (result) {
                    is Result.Success -> {
                        try {
                            // us is set before zapolnen, so showComments, which zapolnen calls
                            // last, passes this member to CommentsCallback. If parsing or zapolnen
                            // throws, the error is only logged and progressProfile stays visible.
                            us.element = AuthUser.fromJson(JSONObject(result.get()), "")
                            zapolnen(us.element)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (e is JSONException) println("JSONException: ${e.message}")
                            else println("An exception [${e::class.java.simpleName}\"] was thrown")
                        }
                    }
                    is Result.Failure -> {
                        toast("Возникла ошибка, попробуйте позже.")
                    }
                }
            }
    }

    /**
     * Fills the profile views from u, then opens the comments list.
     */
    fun zapolnen(u: AuthUser) {
        activitySingleUserBinding.apply {
            // The spinner is hidden only here, so it stays up until a member has been parsed
            // successfully.
            progressProfile.hide()
            singleUserName.text = u.get_full_name()
            singleUserGrade.text = u.grade
            singleUserGroup.text = u.group_ot
            singleUserWorkplace.text = u.chat_room
            singleUserOtNumber.text = u.ot_number
            singleUserProtocol.text = u.protocol
            // The two counters are shown through toString.
            singleUserKontrol.text = u.critical_control.toString()
            singleUserUstranen.text = u.critical_finished.toString()
            // AuthUser.avatar is a path without the host; "" means no avatar.
            if (u.avatar != "") {
                // The image is resized and center-cropped to 200 by 200 before the circular
                // transform, and ic_user replaces it if loading fails.
                Picasso.get().load("https://union-portal.example/${u.avatar}")
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.ic_user)
                    .resize(200, 200)
                    .centerCrop()
                    .transform(CircularTransformations(100))
                    .into(singleUserAvatar)
            }
        }
        // Comments are requested only after the profile fields are filled. They read us.element,
        // which the caller sets first.
        showComments()
    }

    fun setBilet(n: String) {
        activitySingleUserBinding.singleUserBilet.text = n
    }

    private fun showComments() {
        getList(AdapterConstants.getUrl("api/user-comments/"), AdapterConstants.getPayload(token, "uid" to mItemId),
            { UserCommentsProfile(it) }, CommentsCallback(mutableListOf(), this, us.element))
    }

    /**
     * GETs a {"results":[...]} list and passes the parsed items to callback; nocomments shows
     * when the list is empty.
     */
    private fun <T> getList(url: String, params: List<Pair<String, Any?>>?, item: (JSONObject) -> T, callback: (List<T>) -> Unit) {
        // progressBar2 is hidden at the top of the response handler, before the result is
        // examined, so it also goes away on failure.
        activitySingleUserBinding.progressBar2.show()
        Fuel.get(url, params).responseString { _, _, result ->
            activitySingleUserBinding.progressBar2.hide()
            when (result) {
                is Result.Success -> {
                    try {
                        // An element that is not an object makes getJSONObject throw. Neither
                        // nocomments nor callback is then updated, and the error is only logged.
                        val results = JSONObject(result.get()).getJSONArray("results")
                        val list = mutableListOf<T>()
                        for (i in 0 until results.length()) {
                            list.add(item(results.getJSONObject(i)))
                        }
                        // nocomments is shared by every list on this screen, so it reflects
                        // whichever response arrived last.
                        if (list.isEmpty()) activitySingleUserBinding.nocomments.show()
                        else activitySingleUserBinding.nocomments.hide()
                        // Exceptions thrown inside callback are caught and logged by the same
                        // handler.
                        callback(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (e is JSONException) println("JSONException: ${e.message}")
                        else println("An exception [${e::class.java.simpleName}\"] was thrown")
                    }
                }
                is Result.Failure -> {
                    toast("Возникла ошибка, попробуйте позже.")
                }
            }
        }
    }

    fun onLikeClicked(item: UserCommentsProfile, func: (JSONObject) -> Unit) {
        // Both like requests send the item's id under nid and leave the handling of the response
        // to a callback object that receives func.
        Fuel.post(AdapterConstants.getUrl("post/like/comment/"), AdapterConstants.getPayload(token, "nid" to item.id))
            .responseString(UserActivityLikeNewsCallback(func))
    }

    fun onLikeClickedNews(item: News, func: (JSONObject) -> Unit) {
        Fuel.post(AdapterConstants.getUrl("post/like/news/"), AdapterConstants.getPayload(token, "nid" to item.id))
            .responseString(UserActivityLikeNewsNewsCallback(func))
    }

    /**
     * Saves the team list to MEMBERLIST, which MembersActivity reads, then opens it. The icon is
     * dimmed while the request runs.
     */
    private fun openMembers() {
        // The dimming filter is set before the request. UserActivityTransparentFilter runs first
        // in the handler whatever the result.
        activitySingleUserBinding.imgListMember.setColorFilter(resources.getColor(R.color.black_overlaey))
        // This request sends user_id under nid rather than mItemId, so the team list does not
        // depend on the member shown.
        Fuel.get(AdapterConstants.getUrl("api/my-team/"), AdapterConstants.getPayload(token, "nid" to user_id))
            .responseString { _, _, result ->
                UserActivityTransparentFilter(this)()
                when (result) {
                    is Result.Success -> {
                        // The list is saved before startActivity, so MembersActivity already finds
                        // it in preferences when it starts.
                        UserActivityMemberListSaver(pref)(result.get())
                        startActivity(Intent(this, MembersActivity::class.java))
                    }
                    is Result.Failure -> {
                        toast("Возникла ошибка, попробуйте позже.")
                    }
                }
            }
    }

    /**
     * tab: the UserCouponActivity page to open (0 all coupons, 2 my coupons).
     */
    private fun openCoupons(tab: Int) {
        val intent = Intent(this, UserCouponActivity::class.java)
        intent.putExtra("mItem", tab)
        startActivity(intent)
    }

    private fun openLink(link: String) {
        try {
            // ActivityNotFoundException, raised when no app can open the link, is the only
            // exception caught, and it ends in a toast.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            toast("Возникла ошибка.")
        }
    }

    private fun showAbuseMenu(anchor: View) {
        val popup = PopupMenu(this, anchor)
        popup.inflate(R.menu.abuse_menu)
        // The listener returns true for every item, so a click always counts as handled, and an id
        // not listed sends nothing.
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.abuse_adult -> sendAbuse("Материалы для взрослых")
                R.id.abuse_zapret -> sendAbuse("Запрещенный товар")
                R.id.abuse_nasilie -> sendAbuse("Насилие и вражда")
                R.id.abuse_neorig -> sendAbuse("Неоригинальный контент")
                R.id.abuse_obman -> sendAbuse("Обман")
                R.id.abuse_spam -> sendAbuse("Спам")
            }
            true
        }
        popup.show()
    }

    /**
     * The report carries mItemId and the chosen reason text, and both outcomes end in a toast.
     */
    private fun sendAbuse(reason: String) {
        Fuel.post(AdapterConstants.getUrl("post/alert/"),
            AdapterConstants.getPayload(token, "user_id" to mItemId, "reason" to reason))
            .responseString { _, _, result ->
                when (result) {
                    is Result.Success -> UserActivityToastCallback(this)("Жалоба отправлена")
                    is Result.Failure -> UserActivityToastCallback(this)("Возникла ошибка, попробуйте позже.")
                }
            }
    }

    /**
     * Adds or removes this member in the local BLACKLIST (ids each followed by a comma, as
     * CommentDelegateAdapter writes it).
     */
    private fun toggleBlock() {
        // Splitting "12,34," gives ["12", "34", ""], and the filter drops the empty tail. Example:
        // with "12,34," stored and mItemId 34, the list becomes [12] and is saved as "12,".
        val list = pref.getString(PreferenceHelper.BLACKLIST, "")!!.split(",").filter { it != "" }.toMutableList()
        val owner = mItemId.toString()
        if (list.contains(owner)) {
            // removeAll drops every copy of the id, so duplicates left in the stored string are
            // cleared in one step.
            list.removeAll { it == owner }
            toast("Пользователь удален из черного списка!")
        } else {
            list.add(owner)
            toast("Пользователь внесён в Ваш черный список")
        }
        // Each id gets a trailing comma, the last one included, which matches the format split
        // above.
        pref[PreferenceHelper.BLACKLIST] = list.joinToString("") { "$it," }
        setBlockText()
    }

    private fun setBlockText() {
        // The empty piece after the last comma never equals the string form of an Int, so no
        // filter is needed here.
        val blocked = pref.getString(PreferenceHelper.BLACKLIST, "")!!.split(",").contains(mItemId.toString())
        activitySingleUserBinding.blockUserBtn.text =
            if (blocked) "Разблокировать пользователя" else "Заблокировать пользователя"
    }

    /**
     * Each row view is looked up once when the holder is created, so binding code can read these
     * fields without calling findViewById again.
     */
    inner class CommItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val comment_username: TextView = v.findViewById(R.id.comment_username)
        val comment_date: TextView = v.findViewById(R.id.comment_date)
        val comment_avatar: ImageView = v.findViewById(R.id.comment_avatar)
        val textView8: TextView = v.findViewById(R.id.textView8)
        val comment_text: TextView = v.findViewById(R.id.comment_text)
        val likbutTxt: TextView = v.findViewById(R.id.likbutTxt)
        val likbutImg: ImageView = v.findViewById(R.id.likbutImg)
        val medal: ImageView = v.findViewById(R.id.medal)
        val card_comment_profile: View = v.findViewById(R.id.card_comment_profile)
        val likebut: View = v.findViewById(R.id.likebut)
    }

    inner class DiscItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val discText: TextView = v.findViewById(R.id.disc_text)
        val discTitle: TextView = v.findViewById(R.id.disc_title)
        val discAvatar: ImageView = v.findViewById(R.id.disc_avatar)
    }

    inner class DocItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val documTitle: TextView = v.findViewById(R.id.docum_title)
        val documUrl: View = v.findViewById(R.id.docum_url)
    }
}
