/*
 * Renders one poll entry of a RecyclerView list and lets the user vote through one of two views in
 * the same inflated layout. bind chooses by item.active: an active poll shows result rows with
 * vote counts and percentages and asks the server which choice the user picked, while any other
 * poll shows one checkbox per choice. The server's pick reaches the result rows through RxBus:
 * poll_request's callback publishes an EventLike carrying the choice id, and each row's
 * subscription highlights itself when the id matches. A checkbox tap sends the vote through
 * NewsActivity.newsManager and, on success, redraws the result rows locally with the new vote
 * added.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.NewsActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.models.PolbidItem
import com.quasatro.moyprof.moyprof.utils.RoundTransformations
import com.quasatro.moyprof.moyprof.utils.RxBus
import com.quasatro.moyprof.moyprof.utils.RxEvent
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.delay
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.onNewsItemListener
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import com.squareup.picasso.Picasso

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.DecimalFormat

import org.json.JSONException
import org.json.JSONObject

import unnamed.PreferenceHelper

/**
 * viewActions is cast to Context when any view is built and to NewsActivity only when a checkbox
 * is tapped, so a listener of another type fails with ClassCastException at whichever cast it
 * reaches first.
 */
class NewsItemPolbidDelegateAdapter(val viewActions: onNewsItemListener) : ViewTypeDelegateAdapter {

    /**
     * Recomputed on every read: asks the window manager for the default display and fills a new
     * Point with its size in pixels, x for width and y for height.
     */
    val point: Point
        get() {
            val wm = (viewActions as Context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }

    /**
     * Every holder inflates single_news_poll; viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsViewHolder(parent)
    }

    /**
     * Both casts are unchecked, so a holder from another delegate or an item other than PolbidItem
     * fails here with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        holder as NewsViewHolder
        val user = item as PolbidItem

        holder.bind(user)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Declared inner so it can reach the adapter's viewActions and poll_request.
     */
    inner class NewsViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(parent.inflate(R.layout.single_news_poll)) {
        private val question = itemView.findViewById(R.id.question) as TextView
        val choices_ll = itemView.findViewById(R.id.choices) as LinearLayout

        val results_ll = itemView.findViewById(R.id.results) as LinearLayout
        val text14 = itemView.findViewById(R.id.textView14) as TextView
        val ttl_quan = itemView.findViewById(R.id.ttl_quan) as TextView
        private val imageBcgr = itemView.findViewById(R.id.imageView) as ImageView
        val conslay_wdth = itemView.findViewById(R.id.poll_conslay) as ConstraintLayout
        val button5 = itemView.findViewById(R.id.button5) as TextView
        val progress = itemView.findViewById(R.id.progress) as ProgressBar

        /**
         * Every checkbox that bind builds is appended here.
         */
        private var checkboxes = arrayListOf<CheckBox>()
        /**
         * Choice ids sent with a vote; after the reply they also decide which rows get the extra
         * vote.
         */
        var checked_pk = arrayListOf<Int>()

        /**
         * True while a vote request is pending, so further taps are ignored until the reply
         * arrives.
         */
        var inProgress: Boolean = false
        /**
         * Holds only the most recent row subscription; rowDisposables owns all of them.
         */
        private var personDisposable: Disposable? = null
        private val rowDisposables = CompositeDisposable()



        fun bind(item: PolbidItem) {
            // Disposes the RxBus subscriptions from the previous binding, so rows of a recycled
            // holder stop reacting to events for the earlier poll.
            rowDisposables.clear()
            question.text = item.question

            // This is the poll's own id, later sent as polbid_id, not a choice id.
            val answer_pk = item.id
            val active = item.active
            var likeIdanim = 0
            if (active) {
                // The reply comes back asynchronously; the callback turns the returned choice
                // string into an Int and publishes it for the rows built below. A non-numeric
                // string makes toInt throw NumberFormatException, which poll_request's catch
                // handles.
                poll_request(
                    answer_pk,
                    ctx = viewActions as Context,
                    callback = { li ->
                        likeIdanim = li.toInt()
                        RxBus.publish(RxEvent.EventLike(likeIdanim))
                    })
                var count = 0
                val count_votes = item.count_total_votes
                val count_quant = item.count_total_quant

                // Active polls only show results, so the checkboxes and button5 are hidden.
                results_ll.show()
                text14.show()
                choices_ll.hide()
                button5.hide()

                // Drops rows from an earlier binding before one row per choice is rebuilt; count
                // numbers them from 1.
                results_ll.removeAllViewsInLayout()

                for (l in item.choices) {
                    count += 1
                    val res_constrLayout = RelativeLayout(viewActions as Context)

                    val resText = TextView(viewActions)
                    val resTextPercent = TextView(viewActions)
                    val viewGorizontal = ImageView(viewActions)

                    // The font is loaded from assets again for each row.
                    val myTypeface = Typeface.createFromAsset((viewActions as Context).assets, "open_sans2.ttf")
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Pins the percentage to the row's right edge; for this rule RelativeLayout
                    // only checks that the second argument is non-zero, and an unassigned view id
                    // is View.NO_ID, which is -1.
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, resText.id)

                    // Header and remaining count are rewritten on every pass with the same values.
                    text14.text = "Проголосовали: $count_votes человек"
                    ttl_quan.show()
                    ttl_quan.text = "Осталось:$count_quant"
                    res_constrLayout.setBackgroundResource(R.drawable.checkbox_bg)
                    viewGorizontal.setImageResource(R.drawable.my_divider_transparent)
                    resTextPercent.setPadding(0, 10, 15, 10)
                    resTextPercent.setTextColor(
                        ColorStateList.valueOf(
                            viewActions.resources.getColor(
                                R.color.whaet
                            )
                        )
                    )

                    // Share of all votes with two decimals: 3 of 12 votes gives 3 / 12 * 100 =
                    // 25.00%. The division is in Float, so a total of 0 yields NaN or Infinity
                    // instead of throwing.
                    val df = DecimalFormat("#0.00")
                    resTextPercent.text = df.format(l.count_votes.toFloat() / count_votes * 100) + "%"
                    // The vote count is wrapped in a font tag so Html.fromHtml renders it in a
                    // colour apart from the choice text.
                    val coffeText =
                        "$count. ${l.choice}<font color=#FBABABA>" + " - ${l.count_votes} чел." + "</font>"
                    resText.text = Html.fromHtml(coffeText)

                    // On Android N and later the text is parsed again with FROM_HTML_MODE_COMPACT,
                    // replacing the result of the single-argument call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        resText.text = Html.fromHtml(coffeText, Html.FROM_HTML_MODE_COMPACT)
                    }


                    // maxWidth is in pixels and keeps long choice text from spreading across the
                    // whole row.
                    resText.maxWidth = 500
                    resText.setPadding(20, 16, 10, 16)
                    resText.setTextColor(ColorStateList.valueOf(viewActions.resources.getColor(R.color.whaet)))
                    resText.typeface = myTypeface
                    resText.textSize = 12f
                    // Captured per row, so each subscription below compares the event against its
                    // own choice.
                    val choice_pk = l.id
                    // Highlight the choice once the server reports it as the user's vote
                    personDisposable = RxBus.listen(RxEvent.EventLike::class.java)
                        .subscribe { it ->
                            val _it = it as RxEvent.EventLike
                            if (choice_pk == _it.pos) {
                                res_constrLayout.setBackgroundResource(R.drawable.checkbox_bg_checked)
                            }
                        }
                    // Added to rowDisposables so the next bind disposes it.
                    personDisposable?.let { rowDisposables.add(it) }


                    // Label first, then the right-aligned percentage, then a transparent divider
                    // below the row.
                    res_constrLayout.addView(resText)
                    res_constrLayout.addView(resTextPercent, params)
                    results_ll.addView(res_constrLayout)
                    results_ll.addView(viewGorizontal)

                }
            } else {
                // Voting view: results hidden, checkboxes shown.
                results_ll.hide()
                choices_ll.show()
                // Drops checkboxes of an earlier binding from the layout before one is built per
                // choice.
                choices_ll.removeAllViewsInLayout()

                var count_opros = 0


                for (l in item.choices) {

                    val cb = CheckBox(viewActions as Context)
                    val viewGorizontal = ImageView(viewActions)
                    // A var local to each iteration, so every checkbox's tap handler owns its own
                    // copy of the total and its increment touches no other.
                    var count_votes = item.count_total_votes
                    val count_quant = item.count_total_quant

                    viewGorizontal.setImageResource(R.drawable.my_divider_transparent)

                    cb.setPadding(20, 16, 10, 16)
                    count_opros += 1
                    cb.setBackgroundResource(R.drawable.checkbox_bg)
                    cb.typeface = Typeface.createFromAsset((viewActions as Context).assets, "open_sans2.ttf")
                    cb.textSize = 12F
                    cb.setButtonDrawable(R.drawable.my_divider_transparent)
                    cb.setTextColor(ColorStateList.valueOf(viewActions.resources.getColor(R.color.whaet)))
                    cb.text = "$count_opros. ${l.choice}"

                    // The checkbox id is the choice id, so the tap handler reads the picked choice
                    // from cb.id.
                    cb.id = l.id
                    ttl_quan.show()
                    ttl_quan.text = "Осталось:$count_quant"

                    checkboxes.add(cb)
                    choices_ll.addView(cb)
                    choices_ll.addView(viewGorizontal)

                    cb.setOnClickListener {
                        Log.i("gogogo huip", "cb.id")
                        progress.show()
                        // A tap during a pending vote is dropped here, after the spinner has
                        // already been shown.
                        if (inProgress) return@setOnClickListener
                        // checked_pk holds only the choice tapped now, and that list is sent with
                        // the request.
                        checked_pk.clear()
                        checked_pk.add(cb.id)
                        // Set before the request so a second tap cannot send another vote in the
                        // meantime.
                        inProgress = true

                        (viewActions as NewsActivity).newsManager.addVotebid(checked_pk) { json ->
                            inProgress = false
                            progress.hide()
                            text14.show()
                            // Result rows are cleared on both outcomes; on failure they stay empty
                            // and only the toast appears.
                            results_ll.removeAllViewsInLayout()
                            // getString throws JSONException when result is absent; any value
                            // other than success counts as failure.
                            if (json.getString("result") == "success") {

                                results_ll.show()
                                choices_ll.hide()
                                button5.hide()
                                var counter = 0
                                // The counts in item were taken before this vote, so the total
                                // gains one per picked choice before any percentage is taken.
                                count_votes += item.choices.count { checked_pk.contains(it.id) }
                                // Rebuilds the result rows as the active branch does, but from the
                                // locally adjusted counts instead of the server's.
                                for (l in item.choices) {
                                    counter += 1
                                    // Each picked choice gets +1 too. Example: a picked choice with
                                    // 4 of 9 votes, as the only pick, shows "5 чел." and 5 / 10 =
                                    // 50.00%.
                                    var totalCount = l.count_votes
                                    Log.i("gogocy", "${l.count_votes}")
                                    if (checked_pk.contains(l.id)) {
                                        totalCount += 1
                                    }
                                    val res_tv = TextView(viewActions as Context)
                                    val viewGorizontal = ImageView(viewActions)
                                    val res_constrLayout = RelativeLayout(viewActions)
                                    val resTextPercent = TextView(viewActions)
                                    val myTypeface =
                                        Typeface.createFromAsset(
                                            viewActions.assets,
                                            "open_sans2.ttf"
                                        )

                                    // Label text uses the adjusted totalCount, not the stored
                                    // count.
                                    val res = "$counter. ${l.choice}<font color=#FBABABA>" + " - $totalCount чел." + "</font>"

                                    val params = RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT
                                    )

                                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, res_tv.id)

                                    // The header shows the total that now includes this vote.
                                    text14.text = "Проголосовали: $count_votes человек"
                                    ttl_quan.show()
                                    ttl_quan.text = "Осталось:$count_quant"
                                    resTextPercent.setPadding(0, 10, 15, 10)
                                    resTextPercent.setTextColor(
                                        ColorStateList.valueOf(
                                            viewActions.resources.getColor(
                                                R.color.whaet
                                            )
                                        )
                                    )
                                    // Percentage from the adjusted numbers, so the picked choice's
                                    // share rises at once.
                                    val df = DecimalFormat("#0.00")
                                    resTextPercent.text = df.format(
                                        totalCount.toFloat() / count_votes * 100
                                    ) + "%"

                                    res_constrLayout.setBackgroundResource(R.drawable.checkbox_bg)
                                    viewGorizontal.setImageResource(R.drawable.my_divider_transparent)
                                    res_tv.maxWidth = 500
                                    // Unlike the active branch, the label itself also gets
                                    // checkbox_bg.
                                    res_tv.setBackgroundResource(R.drawable.checkbox_bg)
                                    res_tv.typeface = myTypeface
                                    res_tv.textSize = 11f
                                    res_tv.setPadding(20, 16, 10, 16)
                                    res_tv.setTextColor(ColorStateList.valueOf(viewActions.resources.getColor(R.color.whaet)))
                                    res_tv.text = Html.fromHtml(res)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        res_tv.text = Html.fromHtml(res, Html.FROM_HTML_MODE_COMPACT)
                                    }
                                    res_constrLayout.addView(res_tv)
                                    res_constrLayout.addView(resTextPercent, params)
                                    results_ll.addView(res_constrLayout)
                                    results_ll.addView(viewGorizontal)
                                }
                            } else {
                                // Shown for any reply whose result is not success.
                                toast(viewActions as Context, "Что-то пошло не так. Попробуйте позже.")
                            }
                        }


                    }


                }
            }


        }


        /**
         * Picasso's resize needs a positive size, so the image is only requested once the layout
         * has been measured; it is then cropped to the layout's size and rounded by
         * RoundTransformations(16).
         */
        fun backgro() {
            if (conslay_wdth.width != 0) {
                Picasso.get()
                    .load(R.drawable.backgroundmenu2)
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.ic_user)
                    .resize(conslay_wdth.width, conslay_wdth.height)
                    .centerCrop()
                    .transform(RoundTransformations(16))
                    .into(imageBcgr)
            } else {
                // Not laid out yet: after 2000 ms the layout is invalidated and the check runs
                // again, repeating for as long as the width stays 0.
                delay(2000L) {
                    conslay_wdth.invalidate()
                    backgro()
                }
            }

        }

    }
    

    /**
     * Posts token and polbid_id as form parameters and passes the reply's choice field, as a
     * string, to callback. Returns the Fuel Request; bind discards it.
     */
    fun poll_request(
        id: Int,
        url: String="https://union-app.example/post/get_polbid/",
        ctx: Context,
        callback: (String) -> Unit
    ): Request {
        // Token read from preferences, falling back to an empty string.
        val token = PreferenceHelper.defaultPrefs(ctx).getString(PreferenceHelper.USER_TOKEN, "")!!

        return Fuel.post(url, listOf("token" to token,"polbid_id" to id)).
        responseString { request, response, result ->

            when (result) {
                is Result.Failure -> {

                }
                is Result.Success -> {

                    Log.i("gogog uiui", "${result.component1()}")
                    try {

                        // component1 is the success value, the response body as a string.
                        val res = JSONObject("${result.component1()}")

                        // get throws JSONException when choice is missing, and a JSON null becomes
                        // the string "null". An exception thrown inside callback, such as
                        // NumberFormatException from toInt in bind, also lands in the catch below.
                        callback(res.get("choice").toString())
                    } catch (e: Exception) {
                        e.printStackTrace();

                        // Only prints; the caller gets no signal that anything failed.
                        when (e) {
                            is JSONException -> println("JSONException: " + e.message)
                            is NullPointerException -> println("NullPointerException: " + e.message)
                            else -> println("An exception [" + e.javaClass.simpleName + "\"] was thrown")
                        }
                    }
                }
            }
        }
    }

}
