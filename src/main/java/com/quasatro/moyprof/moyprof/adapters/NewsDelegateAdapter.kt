/*
 * Renders news rows for a RecyclerView delegate adapter: each row shows the title, author, avatar,
 * image, tags as tappable links, and like, comment and share buttons, plus an optional poll or
 * polbid block. onCreateViewHolder builds a NewsViewHolder, and onBindViewHolder calls bind, then
 * wires an overflow popup whose items send a report through abs_menu_clk and send_abuse. Votes go
 * to newsManager together with result handler objects, and result fetches and reports are Fuel
 * form POSTs that carry the saved token. Reports are guarded by one adapter-wide flag and votes by
 * a flag on each holder. bindCount and rowDisposables let a rebound holder drop delayed retries
 * and RxBus subscriptions left from its previous item.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.httpPost
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.UserActivity
import com.quasatro.moyprof.moyprof.managers.NewsManager
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.models.PolbidItem
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.RxBus
import com.quasatro.moyprof.moyprof.utils.RxEvent
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.onNewsSelectedListener
import com.quasatro.moyprof.moyprof.utils.delay
import com.quasatro.moyprof.moyprof.utils.getPluralComments
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toNewsDate
import com.quasatro.moyprof.moyprof.utils.toast
import com.squareup.picasso.Picasso

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.DecimalFormat

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

import unnamed.PreferenceHelper

/**
 * cont is used for preferences, the window manager, assets, colors and every view the holders
 * create in code, so it must outlive the adapter's rows.
 */
class NewsDelegateAdapter(val viewActions: onNewsSelectedListener, val cont: Context) : ViewTypeDelegateAdapter {

    /**
     * Read once, when the adapter is constructed. A user or token saved later is not reflected in
     * userr, which supplies the user_id for every report.
     */
    val preff = PreferenceHelper.defaultPrefs(cont)
    val userr = AuthUser.fromSave(preff.getString(PreferenceHelper.USER_USER, "")!!, preff.getString(PreferenceHelper.USER_TOKEN, "")!!)

    /**
     * This is separate from NewsViewHolder.inProgress, which guards votes on a single row.
     */
    var inProgress = false

    /**
     * Posts a report as form fields with the saved token. The callback runs only on a successful
     * response, with the body parsed as JSON. On failure, or a body that is not JSON, only the
     * progress flag is cleared.
     */
    fun send_abuse(user_id: String, news_id: String, reason: String, callback: (JSONObject) -> Unit) {

        // The form fields are token, user_id, news_id and reason. The token is read from
        // preferences at call time, and a null value is sent as an empty string.
        val bodyParams = mutableListOf<Pair<String, Any>>()
        bodyParams += Pair("token", preff.getString(PreferenceHelper.USER_TOKEN, "") ?: "")
        bodyParams += Pair("user_id", user_id)
        bodyParams += Pair("news_id", news_id)
        bodyParams += Pair("reason", reason)

        "https://union-api.example/post/alert/".httpPost(bodyParams).responseString { _, _, result ->
            result.fold({ data -> try { callback(JSONObject(data)) } catch (e: JSONException) { inProgress = false } }, { inProgress = false })
        }
    }

    /**
     * Returns the default display size in pixels. bind divides its x by item_size to pick the
     * width Picasso resizes the news image to.
     */
    fun getPoint(): Point {

        val display = (cont.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        display.getSize(point)
        return point
    }

    /**
     * viewType is ignored, so every view type routed to this delegate gets the same
     * fragment_news_new layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsViewHolder(parent)
    }

    /**
     * Both casts throw ClassCastException unless the caller routes only NewsViewHolder instances
     * and News items to this delegate.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        val titleHolder = holder as NewsViewHolder

        val item = item as News
        titleHolder.bind(item)

        // A new listener replaces the old one on every bind, so the popup always reports the item
        // currently shown in this row.
        var menu_btn = holder.itemView.findViewById<ImageView>(R.id.news_image_2)
        menu_btn.setOnClickListener {

            val popup = PopupMenu(holder.itemView.context, menu_btn)
            popup.inflate(R.menu.abuse_menu)
            // Each abuse_menu id maps to one fixed reason string, which is sent as the report
            // text. The lambda returns true for any id, so every click counts as handled.
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.getItemId()) {
                    R.id.abuse_adult -> {
                        abs_menu_clk(menu_btn, this@NewsDelegateAdapter, item, "Материалы для взрослых")
                    }

                    R.id.abuse_zapret -> {
                        abs_menu_clk(menu_btn, this@NewsDelegateAdapter, item, "Запрещенный товар")
                    }

                    R.id.abuse_nasilie -> {
                        abs_menu_clk(menu_btn, this@NewsDelegateAdapter, item, "Насилие и вражда")
                    }

                    R.id.abuse_neorig -> {
                        abs_menu_clk(menu_btn, this@NewsDelegateAdapter, item, "Неоригинальный контент")
                    }

                    R.id.abuse_obman -> {
                        abs_menu_clk(menu_btn, this@NewsDelegateAdapter, item, "Обман")
                    }

                    R.id.abuse_spam -> {
                        abs_menu_clk(menu_btn, this@NewsDelegateAdapter, item, "Спам")
                    }
                }
                true
            }
            popup.show()
        }
    }

    /**
     * inProgress is adapter-wide, so only one report can be pending across all rows. The flag and
     * the button are reset inside the send_abuse callback, which runs on a successful
     * response. A failed request clears only the flag.
     */
    private fun abs_menu_clk(
        menu_btn: ImageView,
        newsDelegateAdapter: NewsDelegateAdapter,
        item: News,
        mess: String
    ) {
        // While any report is pending, a tap only shows a toast. Nothing is queued.
        if (inProgress) {
            toast(cont, "Процесс занят")
        } else {
            // The button is disabled before the request starts. It is re-enabled only from the
            // send_abuse callback.
            menu_btn.setEnabled(false)
            inProgress = true
            // Both ids go over the wire as their toString forms. The lambda resets the flag
            // through newsDelegateAdapter, which is this adapter when called from
            // onBindViewHolder.
            send_abuse(userr.id.toString(), item.id.toString(), mess) {
                newsDelegateAdapter.inProgress = false
                menu_btn.setEnabled(true)
            }
        }
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * As an inner class it reaches viewActions, cont and getPoint of the enclosing adapter. Every
     * holder inflates its own fragment_news_new.
     */
    inner class NewsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.fragment_news_new)) {

        /**
         * Set to true when a poll or polbid vote is sent. bind does not reset it, so it carries
         * across rebinds of the same holder.
         */
        var inProgress = false

        private val news_image: ImageView = itemView.findViewById(R.id.news_image)
        private val news_title: TextView = itemView.findViewById(R.id.single_news_title)
        private val news_content: TextView = itemView.findViewById(R.id.single_news_preview)
        private val news_time: TextView = itemView.findViewById(R.id.single_news_time)
        private val user_ava: ImageView = itemView.findViewById(R.id.single_news_avatar)
        private val news_user_layout: LinearLayout = itemView.findViewById(R.id.news_user_layout)
        private val user_name: TextView = itemView.findViewById(R.id.news_avatar_user)
        private val comebtn: LinearLayout = itemView.findViewById(R.id.combut)
        private val vieebtn: LinearLayout = itemView.findViewById(R.id.viebut)
        private val likebtn: LinearLayout = itemView.findViewById(R.id.likbut)
        val likebtnImg: ImageView = itemView.findViewById(R.id.likbutImg)
        val likebtnTxt: TextView = itemView.findViewById(R.id.likbutTxt)
        private val comebtnTxt: TextView = itemView.findViewById(R.id.combutTxt)
        private val buttons: LinearLayout = itemView.findViewById(R.id.buttons)
        private val flag_star: ImageView = itemView.findViewById(R.id.flag_star)
        private val flag_star_green: ImageView = itemView.findViewById(R.id.flag_star_green)
        private val cardn: CardView = itemView.findViewById(R.id.card_news)
        private val tagsv: TextView = itemView.findViewById(R.id.tagsv)
        private val question: TextView = itemView.findViewById(R.id.question)
        val choices_ll: LinearLayout = itemView.findViewById(R.id.choices)
        val results_ll: LinearLayout = itemView.findViewById(R.id.results)
        val button5: TextView = itemView.findViewById(R.id.button5)
        val text14: TextView = itemView.findViewById(R.id.textView14)
        val ttl_quan: TextView = itemView.findViewById(R.id.ttl_quan)
        private val icon_ppo: TextView = itemView.findViewById(R.id.icon_ppo)
        val imageBcgr = itemView.findViewById<ImageView>(R.id.imageView)
        val pollsnews = itemView.findViewById<ConstraintLayout>(R.id.polls_news)
        val progress = itemView.findViewById<ProgressBar>(R.id.progress)

        /**
         * Every choice CheckBox that bind creates, for polls and for polbids, is appended here.
         */
        private val checkboxes: ArrayList<CheckBox> = arrayListOf()
        /**
         * Created by the factory object the first time a vote is sent from this holder, then
         * reused for later votes.
         */
        val newsManager by lazy(NewsViewHolderNewsManagerFactory(this@NewsDelegateAdapter))
        /**
         * Holds the choice ids sent with a vote. Both vote paths clear it first, so each request
         * carries exactly one id.
         */
        val checked_pk: ArrayList<Int> = arrayListOf()

        val pref = PreferenceHelper.defaultPrefs(news_image.context)
        /**
         * Built with the holder's context, reading the same saved user and token keys as the
         * adapter's userr.
         */
        val us = AuthUser.fromSave(pref.getString(PreferenceHelper.USER_USER, "")!!, pref.getString(PreferenceHelper.USER_TOKEN, "")!!)
        /**
         * Only the most recent RxBus subscription is kept here. Every subscription is also added
         * to rowDisposables, which is what disposes them.
         */
        private var personDisposable: Disposable? = null
        private val rowDisposables = CompositeDisposable()
        /**
         * backgro and backgrobid capture this value before scheduling a retry. A later bind
         * changes it, so the stale retry does nothing.
         */
        private var bindCount = 0

        /**
         * Sets every view from item, replaces all click listeners, and rebuilds the poll or polbid
         * block from scratch. A recycled holder therefore shows nothing left over from its
         * previous item, apart from the vote flag and the checkboxes list.
         */
        fun bind(item: News) {
            // Disposes the choice-row subscriptions from the previous item, so rows that were just
            // removed stop reacting to EventLike events.
            rowDisposables.clear()
            bindCount++
            cardn.clipToOutline = false
            // The rounded outline shapes the card's shadow. Because clipToOutline is false, the
            // children are not clipped to the rounded corners.
            cardn.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cardn.radius)
                }
            }
            news_title.text = item.title
            // a post without a title has "null" here
            if (item.title != "null") news_title.show() else news_title.hide()
            likebtnTxt.text = item.likes_count.toString()
            // The comment count is passed to getPluralComments as a string.
            comebtnTxt.text = getPluralComments(item.comment_count.toString())

            news_time.text = item.date_published.toNewsDate()
            news_content.text = item.preview_trunc

            // The first and last name are joined with one space.
            user_name.text = item.first_name + " " + item.last_name

            // isppo is a string. Any value other than "false", including "null", shows the icon.
            if (item.isppo != "false") {
                icon_ppo.show()
            } else {
                icon_ppo.hide()
            }

            // Avatars are loaded at 100x100 with a center crop and a circular transform, and fall
            // back to ic_user on error.
            if (item.avatar != "null") {
                Picasso.get()
                    .load(item.avatar)
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.ic_user)
                    .resize(100, 100).centerCrop()
                    .transform(CircularTransformations(50))
                    .into(user_ava)
            } else {
                // A recycled holder may still have a pending load for the previous avatar.
                // Cancelling it stops that load from overwriting the default icon.
                Picasso.get().cancelRequest(user_ava)
                user_ava.setImageResource(R.drawable.ic_user)
            }

            // Example: if the quotient is 0 or 1, item_size is 1 and the image is resized to the
            // full display width. If it is 2, the image gets half that width. The clamp keeps the
            // divisor at least 1.
            val width = news_image.context.getScreenMeasure().x / AdapterConstants.GRID_WIDTH

            val item_size = if (width > 1) width else 1

            if (item.image != "null") {
                news_image.show()
                // A target height of 0 lets Picasso keep the image's aspect ratio while scaling it
                // to that width.
                Picasso.get()
                    .load(item.image)
                    .placeholder(R.drawable.progress_animation)
                    .resize(getPoint().x / item_size, 0)
                    .into(news_image)
            } else {
                news_image.hide()
            }

            // adapterPosition is read when the row is clicked, so it reflects moves made after
            // bind.
            itemView.setOnClickListener { viewActions.onItemSelected(item, adapterPosition) }

            if (item.active) {
                // item.active holds the like state at bind time. A later like click updates the
                // icon from the server reply.
                likebtnImg.setActiveLikeNew()
            } else {
                likebtnImg.setUnActiveLikeNew()
            }

            likebtn.setOnClickListener {
                // The icon and count change only after the reply arrives. The reply must have
                // "count" and "active" keys, or the getString and getBoolean calls throw
                // JSONException.
                viewActions.onLikeClicked(item) { updated ->
                    likebtnTxt.text = updated.getString("count")
                    if (updated.getBoolean("active")) {
                        likebtnImg.setActiveLikeNew()
                    } else {
                        likebtnImg.setUnActiveLikeNew()
                    }
                }
            }

            comebtn.setOnClickListener {
                // position here is the holder's own position property, read when the button is
                // clicked.
                viewActions.onCommClicked(item, position)
            }

            vieebtn.setOnClickListener {
                // The shared text is the quoted title, a newline, the preview, then a newline and
                // a portal link ending in the item id.
                val shares = "\"" + item.title + "\"\n" + item.preview_trunc +"\nhttps://union-portal.example/news/#news-item:"+ item.id
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, item.title)
                intent.putExtra(Intent.EXTRA_TEXT, shares)
                news_image.context.startActivity(Intent.createChooser(intent, "Поделиться новостью"))
            }

            // The avatar and the author row both open UserActivity with the owner id under "mItem"
            // and is_edit set to false.
            user_ava.setOnClickListener {
                val user_intent = Intent(news_image.context, UserActivity::class.java)
                user_intent.putExtra("mItem", item.owner.id)
                user_intent.putExtra("is_edit", false)

                news_image.context.startActivity(user_intent)
            }
            news_user_layout.setOnClickListener {
                val user_intent2 = Intent(news_image.context, UserActivity::class.java)
                user_intent2.putExtra("mItem", item.owner.id)
                user_intent2.putExtra("is_edit", false)

                news_image.context.startActivity(user_intent2)
            }

            // The or here evaluates both sides. Questions and critical posts get a star, green
            // once answered, and other posts get none.
            if (item.is_question or item.is_critical) {
                if (item.is_answered) {
                    flag_star_green.show()
                    flag_star.hide()
                } else {
                    flag_star.show()
                    flag_star_green.hide()
                }

            } else {
                flag_star.hide()
                flag_star_green.hide()
            }

            if (item.tags.length() != 0) {

                tagsv.show()
                var tags_html = ""
                // item.tags is a JSON array walked with the project's iterator extension. Each
                // element is read with ["title"] and ["id"].
                for (i in item.tags) {
                    // Every leading and trailing # is trimmed, and the link text then adds exactly
                    // one back. For example, "##news" becomes "news", which is shown as "#news".
                    var tagtitle = (i!!["title"].toString()).trim('#')
                    val tagid = i["id"]
                    // The title and id are escaped with htmlEncode before they go into the
                    // anchor's href and text, so markup in a tag cannot break the generated HTML.
                    var tag = "<a href=\"sherif-activity2://myactivity2?tagtitle=" + TextUtils.htmlEncode((tagtitle).toString()) + "&tagid=" + TextUtils.htmlEncode((tagid).toString()) + "\">#" + TextUtils.htmlEncode((tagtitle).toString()) + "</a>" + " &nbsp"
                    tags_html = tags_html + tag
                    // The growing HTML string is parsed again on every pass, and only the text
                    // from the last pass remains. LinkMovementMethod is what makes the anchors
                    // respond to taps.
                    var currentTags = Html.fromHtml(tags_html)
                    tagsv.text = currentTags
                    tagsv.movementMethod = LinkMovementMethod.getInstance()
                }

            } else {
                tagsv.hide()
            }

            // comment_close is compared as the string "true". Closed posts hide the whole like,
            // comment and share row.
            if (item.comment_close == "true") {
                buttons.hide()
            } else {
                buttons.show()
            }

            // When poll.active is true, results are drawn as percentage rows. Otherwise choices
            // are drawn as checkboxes to vote with.
            if (item.poll != null) {
                question.text = item.poll!!.question
                if (item.poll!!.active) {
                    // The reply arrives asynchronously. A body that is not a number is stored as
                    // 0.
                    val resmassiv = Ref.IntRef()
                    poll_request(item.poll!!.id, ctx = news_image.context, callback = { response ->
                        resmassiv.element = response.toIntOrNull() ?: 0
                    })

                    val count_total_votes = item.poll!!.count_total_votes

                    results_ll.show()
                    text14.show()
                    choices_ll.hide()
                    button5.hide()
                    // The containers are shared with the polbid branch, so rows from the previous
                    // bind are removed before new ones are added.
                    results_ll.removeAllViewsInLayout()

                    item.poll!!.choices.forEachIndexed { index, choiceitem ->

                        val rl = RelativeLayout(this@NewsDelegateAdapter.cont)
                        val tv = TextView(this@NewsDelegateAdapter.cont)
                        val vi = TextView(this@NewsDelegateAdapter.cont)
                        val vi2 = ImageView(this@NewsDelegateAdapter.cont)

                        var typeface = Typeface.createFromAsset(this@NewsDelegateAdapter.cont.assets, "open_sans2.ttf")

                        var grav = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                        // tv has no id, so tv.id is View.NO_ID (-1), which equals
                        // RelativeLayout.TRUE. The rule therefore just pins the percentage label
                        // to the right edge.
                        grav.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, tv.id)

                        // Set inside the loop, but with the same text on every pass, so the value
                        // does not depend on the number of choices.
                        val tex = "Проголосовали $count_total_votes человек"
                        text14.text = tex

                        rl.setBackgroundResource(R.drawable.checkbox_bg)
                        vi2.setImageResource(R.drawable.my_divider_transparent)

                        vi.setPadding(0, 10, 15, 10)
                        vi.setTextColor(ColorStateList.valueOf(this@NewsDelegateAdapter.cont.resources!!.getColor(R.color.whaet)))
                        // Float division, then times 100, formatted with at least one integer
                        // digit and two decimals. For example, 3 of 12 votes gives "25.00%", and 1
                        // of 200 gives "0.50%".
                        vi.text = (DecimalFormat("#0.00").format((choiceitem.count_votes.toFloat() / count_total_votes) * 100) + "%")

                        // The choice text and vote count are htmlEncoded before being wrapped in
                        // the numbered HTML line. Numbering starts at 1 from index.
                        val textwithnum = ((index + 1).toString() + ". " + TextUtils.htmlEncode(choiceitem.choice.toString()) + "<font color=#FBABABA> - " + TextUtils.htmlEncode(choiceitem.count_votes.toString()) + " чел.</font>")

                        tv.text = Html.fromHtml(textwithnum)
                        // On API 24 and newer, the text set just above is replaced by a parse in
                        // compact mode.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tv.text =
                                Html.fromHtml(textwithnum, Html.FROM_HTML_MODE_COMPACT)
                        }
                        tv.maxWidth = 500
                        tv.setPadding(20, 16, 10, 16)
                        tv.setTextColor(ColorStateList.valueOf(this@NewsDelegateAdapter.cont.resources!!.getColor(R.color.whaet)))
                        tv.typeface = typeface
                        tv.textSize = 12F


                        // When an EventLike arrives whose pos equals this choice's id, this row
                        // switches to the checked background. Rows of other choices keep theirs.
                        personDisposable = RxBus.listen(RxEvent.EventLike::class.java).subscribe {
                            if (choiceitem.id == it.pos) {
                                rl.setBackgroundResource(R.drawable.checkbox_bg_checked)
                            }
                        }
                        personDisposable?.let { rowDisposables.add(it) }


                        rl.addView(tv)
                        rl.addView(vi, grav)
                        results_ll.addView(rl)
                        results_ll.addView(vi2)
                    }
                    // Called after all rows are added, so the block's height includes them when
                    // backgro sizes the background image.
                    backgro()
                } else {

                    results_ll.hide()
                    choices_ll.show()
                    choices_ll.removeAllViewsInLayout()

                    // Numbers the choices 1, 2, 3 as they are created. After the loop it holds the
                    // number of choices, and the same IntRef is handed to the result handler.
                    val count = Ref.IntRef()

                    item.poll!!.choices.forEach {
                        val cb = CheckBox(this@NewsDelegateAdapter.cont)
                        var vi = ImageView(this@NewsDelegateAdapter.cont)
                        vi.setImageResource(R.drawable.my_divider_transparent)
                        cb.setPadding(20, 16, 10, 16)

                        count.element++
                        val num = count.element

                        cb.setBackgroundResource(R.drawable.checkbox_bg)
                        var typeface = Typeface.createFromAsset(this@NewsDelegateAdapter.cont.assets, "open_sans2.ttf")
                        cb.typeface = typeface
                        cb.textSize = 12F

                        cb.setButtonDrawable(R.drawable.my_divider_transparent);
                        cb.setTextColor(ColorStateList.valueOf(this@NewsDelegateAdapter.cont.resources!!.getColor(R.color.whaet)))
                        cb.text = num.toString()+ ". "+it.choice

                        // The choice id is stored as the view id, so the click listener reads the
                        // chosen id back from cb.
                        cb.id = it.id
                        checkboxes.add(cb)
                        choices_ll.addView(cb)
                        choices_ll.addView(vi)

                        cb.setOnClickListener {
                            // The spinner is shown before the busy check, so it also appears when
                            // a vote is already pending.
                            progress.show()
                            if (inProgress) return@setOnClickListener
                            // checked_pk is cleared first, so each vote sends only the choice id
                            // clicked now.
                            checked_pk.clear()
                            checked_pk.add(cb.id)
                            inProgress = true
                            // The handler receives the poll, this holder, the choice counter and
                            // the adapter. Nothing in bind clears inProgress after the vote.
                            newsManager.addVote(checked_pk, NewsViewHolderPollResultHandler(item.poll!!, this@NewsViewHolder, count, this@NewsDelegateAdapter))

                        }
                    }

                    backgro()
                }
            } else {
                pollsnews.hide()
            }

            // This block mirrors the poll branch and adds the remaining quantity in ttl_quan. If
            // an item has both a poll and a polbid, this runs second: it overwrites the question
            // text and clears the shared containers the poll branch filled.
            if (item.polbid != null) {
                question.text = item.polbid!!.question
                if (item.polbid!!.active) {
                    val resmassiv2 = Ref.IntRef()
                    polbid_request(item.polbid!!.id, ctx = news_image.context, callback = { response ->
                        resmassiv2.element = response.toIntOrNull() ?: 0
                    })
                    val count_total_votes = item.polbid!!.count_total_votes
                    val count_total_quant = item.polbid!!.count_total_quant

                    results_ll.show()
                    text14.show()
                    choices_ll.hide()
                    button5.hide()
                    results_ll.removeAllViewsInLayout()

                    item.polbid!!.choices.forEachIndexed { index, choiceitem ->

                        val rl = RelativeLayout(this@NewsDelegateAdapter.cont)
                        val tv = TextView(this@NewsDelegateAdapter.cont)
                        val vi = TextView(this@NewsDelegateAdapter.cont)
                        val vi2 = ImageView(this@NewsDelegateAdapter.cont)

                        var typeface = Typeface.createFromAsset(this@NewsDelegateAdapter.cont.assets, "open_sans2.ttf")

                        var grav = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                        grav.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, tv.id)
                        val tex = "Проголосовали $count_total_votes человек"

                        text14.text = tex
                        ttl_quan.show()
                        // The remaining quantity is appended straight after the colon. For
                        // example, 5 shows as "Осталось:5".
                        ttl_quan.text = "Осталось:" + count_total_quant

                        rl.setBackgroundResource(R.drawable.checkbox_bg)
                        vi2.setImageResource(R.drawable.my_divider_transparent)

                        vi.setPadding(0, 10, 15, 10)
                        vi.setTextColor(ColorStateList.valueOf(this@NewsDelegateAdapter.cont.resources!!.getColor(R.color.whaet)))
                        // Same percentage rule as the poll rows: 3 of 12 votes shows "25.00%".
                        vi.text = (DecimalFormat("#0.00").format((choiceitem.count_votes.toFloat() / count_total_votes) * 100) + "%")

                        val textwithnum = ((index + 1).toString() + ". " + TextUtils.htmlEncode(choiceitem.choice.toString()) + "<font color=#FBABABA> - " + TextUtils.htmlEncode(choiceitem.count_votes.toString()) + " чел.</font>")

                        tv.text = Html.fromHtml(textwithnum)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tv.text =
                                Html.fromHtml(textwithnum, Html.FROM_HTML_MODE_COMPACT)
                        }
                        tv.maxWidth = 500
                        tv.setPadding(20, 16, 10, 16)
                        tv.setTextColor(ColorStateList.valueOf(this@NewsDelegateAdapter.cont.resources!!.getColor(R.color.whaet)))
                        tv.typeface = typeface
                        tv.textSize = 12F


                        personDisposable = RxBus.listen(RxEvent.EventLike::class.java).subscribe {
                            if (choiceitem.id == it.pos) {
                                rl.setBackgroundResource(R.drawable.checkbox_bg_checked)
                            }
                        }
                        personDisposable?.let { rowDisposables.add(it) }


                        rl.addView(tv)
                        rl.addView(vi, grav)
                        results_ll.addView(rl)
                        results_ll.addView(vi2)
                    }
                    backgrobid()
                } else {

                    results_ll.hide()
                    choices_ll.show()
                    choices_ll.removeAllViewsInLayout()

                    val count = Ref.IntRef()

                    item.polbid!!.choices.forEach {
                        val cb = CheckBox(this@NewsDelegateAdapter.cont)
                        var vi = ImageView(this@NewsDelegateAdapter.cont)
                        val count_total_quant = item.polbid!!.count_total_quant

                        vi.setImageResource(R.drawable.my_divider_transparent)
                        cb.setPadding(20, 16, 10, 16)

                        count.element++
                        val num = count.element

                        cb.setBackgroundResource(R.drawable.checkbox_bg)
                        var typeface = Typeface.createFromAsset(this@NewsDelegateAdapter.cont.assets, "open_sans2.ttf")
                        cb.typeface = typeface
                        cb.textSize = 12F

                        cb.setButtonDrawable(R.drawable.my_divider_transparent)
                        cb.setTextColor(ColorStateList.valueOf(this@NewsDelegateAdapter.cont.resources!!.getColor(R.color.whaet)))
                        cb.text = num.toString()+ ". "+it.choice
                        cb.id = it.id

                        ttl_quan.show()
                        ttl_quan.text = "Осталось:" + count_total_quant

                        checkboxes.add(cb)
                        choices_ll.addView(cb)
                        choices_ll.addView(vi)

                        // The listener object carries this holder, the checkbox, the polbid, the
                        // counter, the adapter and the 1-based number of this choice.
                        cb.setOnClickListener(NewsViewHolderCheckClickListener(this, cb, item.polbid!!, count, this@NewsDelegateAdapter, num))
                    }

                    backgrobid()
                }
            } else if (item.poll == null) {
                pollsnews.hide()
            }
        }

        /**
         * The polbid counterpart of the poll checkbox listener: it shows the spinner, stops if a
         * vote is pending, and sends only box.id. It also gives the handler the polbid's
         * count_total_quant.
         */
        fun handleCheckClick(box: CheckBox, item: PolbidItem, ref: Ref.IntRef, adapter: NewsDelegateAdapter, i: Int, v: View) {
            progress.show()
            if (inProgress) return
            checked_pk.clear()
            checked_pk.add(box.id)
            inProgress = true
            newsManager.addVotebid(checked_pk, NewsViewHolderPolbidResultHandler(item, this, ref, adapter, item.count_total_quant))
        }

        /**
         * Even when the width is still 0 and a retry is scheduled, this pass continues to show the
         * block and size the image. Retries repeat until the block has been laid out or the holder
         * is bound again.
         */
        fun backgro() {
            val bound = bindCount
            // Before the first layout pass the poll block has no width yet, so check again later
            if (pollsnews.width == 0) {
                delay(2000) { if (bound == bindCount) backgro() }
            }
            pollsnews.show()
            // After 200 ms, the background image takes the poll block's current height, so it
            // stretches behind the rows that were just added.
            delay(200) {
                imageBcgr.layoutParams.height = pollsnews.height
                imageBcgr.requestLayout()
            }
        }

        /**
         * Same width retry as backgro, but the background image is not resized.
         */
        fun backgrobid() {
            val bound = bindCount
            if (pollsnews.width == 0) {
                delay(2000) { if (bound == bindCount) backgrobid() }
            }
            pollsnews.show()
        }

        /**
         * POSTs the token and poll_id, and passes the raw response body to callback. A failed
         * request ends silently and never calls callback. The returned Request lets a caller
         * cancel it.
         */
        fun poll_request(id: Int, url: String = "https://union-portal.example/post/get_poll/", ctx: Context, callback: (String) -> Unit): Request {
            val bodyParams = mutableListOf<Pair<String, Any>>()

            val defPass = PreferenceHelper.defaultPrefs(ctx)

            val TOKEN = defPass.getString(PreferenceHelper.USER_TOKEN, "")!!

            bodyParams += Pair("token", TOKEN)
            bodyParams += Pair("poll_id", id)
            return url.httpPost(bodyParams).responseString { _, _, result ->
                result.fold({ data -> callback(data) }, { })
            }
        }

        /**
         * The same as poll_request, but the id is sent as polbid_id to the polbid endpoint.
         */
        fun polbid_request(
            id: Int,
            url: String = "https://union-portal.example/post/get_polbid/",
            ctx: Context,
            callback: (String) -> Unit
        ): Request {

            val bodyParams = mutableListOf<Pair<String, Any>>()

            val defPass = PreferenceHelper.defaultPrefs(ctx)

            // getString uses "" as its default for a missing token. The !! throws only if it still
            // returns null.
            val TOKEN = defPass.getString(PreferenceHelper.USER_TOKEN, "")!!

            bodyParams += Pair("token", TOKEN)
            bodyParams += Pair("polbid_id", id)
            return url.httpPost(bodyParams).responseString { _, _, result ->
                result.fold({ data -> callback(data) }, { })
            }
        }
    }
}
