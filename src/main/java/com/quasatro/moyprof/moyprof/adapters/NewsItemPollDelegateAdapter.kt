/*
 * Renders poll entries in a RecyclerView list, either as numbered options the user can tap or as a
 * table of results per option. bind picks the form from the item's active flag. When the flag is
 * false, each option becomes a CheckBox. A tap sends the vote through
 * NewsActivity.newsManager.addVote and, on success, replaces the options with results worked out
 * locally from the item's counts plus the new vote. When the flag is true, poll_request asks the
 * server which option this user chose and publishes it on RxBus, and each results row subscribes
 * and highlights itself on a match. The holder keeps per-row state (inProgress, checked_pk,
 * rowDisposables) that bind resets or reuses when the holder is recycled, and both branches end by
 * loading the rounded background through backgro.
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
import com.quasatro.moyprof.moyprof.models.PollItem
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
 * viewActions is cast to Context throughout and to NewsActivity on the voting path, so the
 * listener passed in must be that activity; any other object makes those casts throw
 * ClassCastException.
 */
class NewsItemPollDelegateAdapter(val viewActions: onNewsItemListener) :
        ViewTypeDelegateAdapter {

    /**
     * Returns the display size in pixels from the WindowManager of viewActions, which must
     * therefore also be a Context.
     */
    fun getPoint(): Point {
        val wm = ((this.viewActions) as Context)
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val disp = wm.defaultDisplay
        val size = Point()
        disp.getSize(size)

        return size;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        holder as NewsViewHolder
        holder.bind(item as PollItem)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Posts the user's token and the poll id as form fields. On success it passes the "choice"
     * field of the JSON reply to callback as a string, so a body of {"choice": 7} yields
     * callback("7"). A failed request is ignored. Any exception raised while parsing is only
     * printed, and that includes one thrown by callback itself, since callback runs inside the
     * try. In both cases callback is not called. bind does not keep the returned Request.
     */
    fun poll_request(id: Int,
                     url: String = "https://poll-server.example/post/get_poll/",
                     ctx: Context,
                     callback: (String) -> Unit
    ): Request {

        // A missing token is sent as the empty default; the request is still made.
        val prefs = PreferenceHelper.defaultPrefs(ctx)
        val user_token = prefs.getString(PreferenceHelper.USER_TOKEN, "")!!

        return Fuel.post(url, listOf("token" to user_token, "poll_id" to id))
                .responseString { request, response, result ->
                    when (result) {
                        is Result.Success -> {
                            val (bytes, _) = result
                            try {
                                // JSONObject.get throws JSONException when "choice" is absent, and
                                // that exception lands in the catch below.
                                callback(JSONObject(bytes.toString())["choice"].toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (e is JSONException) {
                                    println("JSONException: ${e.message}")
                                } else if (e is NullPointerException) {
                                    println("NullPointerException: ${e.message}")
                                } else {
                                    println("An exception [${e.javaClass.simpleName}\"] was thrown")
                                }
                            }
                        }
                        is Result.Failure -> {
                        }
                    }
                }
    }

    /**
     * One poll row. Its child views are built in code at bind time, not in the layout, so they are
     * rebuilt every time the holder is rebound.
     */
    inner class NewsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.single_news_poll)) {

        private val question: TextView = itemView.findViewById(R.id.question) as TextView
        val choices_ll: LinearLayout = itemView.findViewById(R.id.choices) as LinearLayout
        val results_ll: LinearLayout = itemView.findViewById(R.id.results) as LinearLayout
        val text14: TextView = itemView.findViewById(R.id.textView14) as TextView
        private val imageBcgr: ImageView = itemView.findViewById(R.id.imageView) as ImageView
        val conslay_wdth: ConstraintLayout = itemView.findViewById(R.id.poll_conslay) as ConstraintLayout
        val button5: TextView = itemView.findViewById(R.id.button5) as TextView
        val progress: ProgressBar = itemView.findViewById(R.id.progress) as ProgressBar
        /**
         * Set when a vote is sent and cleared in the addVote callback. Taps in between are
         * ignored, so each holder has at most one vote request in flight.
         */
        var inProgress = false

        private val checkboxes = ArrayList<CheckBox>()

        /**
         * Holds the server id of the tapped option. It is passed to addVote and then used to add
         * the new vote into the displayed counts.
         */
        val checked_pk = ArrayList<Int>()

        private var personDisposable: Disposable? = null
        /**
         * Collects the RxBus subscriptions of the results rows so the next bind can drop them all
         * at once.
         */
        private val rowDisposables = CompositeDisposable()


        fun bind(item: PollItem) {
            // Clearing first stops subscriptions left from a previous item on this recycled holder
            // from highlighting rows of the new item.
            rowDisposables.clear()
            question.text = item.question

            val id = item.id
            val end = item.active


            // An active flag of false selects the voting form; true selects the read-only results
            // with the user's own choice highlighted.
            if (!end) {

                results_ll.hide()
                choices_ll.show()
                text14.hide()
                // Drops the views of any earlier bind, because the loop below adds fresh ones each
                // time.
                choices_ll.removeAllViewsInLayout()
                var cntr = 0

                for (choice in item.choices) {
                    val rb = CheckBox(viewActions as Context)
                    val divider = ImageView(viewActions)

                    // Declared inside the loop, so each option's click listener captures its own
                    // copy of the total. The increment made in the callback does not carry over
                    // between options.
                    var sze = item.count_total_votes

                    divider.setImageResource(R.drawable.my_divider_transparent)

                    rb.setPadding(20, 16, 10, 16)
                    cntr += 1
                    rb.setBackgroundResource(R.drawable.checkbox_bg)
                    rb.setTypeface(Typeface.createFromAsset((viewActions as Context).getAssets(), "open_sans2.ttf"))
                    rb.setTextSize(12f)
                    rb.setButtonDrawable(R.drawable.my_divider_transparent)
                    rb.setTextColor(ColorStateList.valueOf((viewActions as Context).resources.getColor(R.color.whaet)))
                    rb.text = "$cntr. ${choice.choice}"

                    // The view id doubles as the option's server id, which the click listener
                    // reads back.
                    rb.id = choice.id

                    checkboxes.add(rb)

                    choices_ll.addView(rb)
                    choices_ll.addView(divider)

                    rb.setOnClickListener {
                        // The spinner is shown before the guard, so a repeated tap while a vote is
                        // pending still leaves it visible.
                        progress.show()

                        if (inProgress) return@setOnClickListener

                        // Only the latest tapped id is kept in this list, and the result loop
                        // below counts every id in it.
                        checked_pk.clear()
                        checked_pk.add(rb.id)

                        inProgress = true

                        (viewActions as NewsActivity).newsManager.addVote(checked_pk, {
                            inProgress = false
                            progress.hide()
                            text14.show()
                            results_ll.removeAllViewsInLayout()

                            // Both outcomes hide the spinner and clear old results first. Only a
                            // "success" result swaps the options for results; any other value
                            // leaves the options in place and shows a toast.
                            if (it.getString("result") == "success") {
                                results_ll.show()
                                choices_ll.hide()
                                button5.hide()

                                // cntr is the same variable the option loop used, so it is reset
                                // here to number the results from 1 again.
                                cntr = 0
                                // The item's counts are from before this vote: the total gains one
                                // per chosen option before any percentage is taken.
                                sze += item.choices.count { checked_pk.contains(it.id) }
                                for (choice2 in item.choices) {
                                    cntr += 1
                                    var vv = choice2.count_votes
                                    Log.i("gogocy", choice2.count_votes.toString())

                                    // The chosen option gains one as well.
                                    if (checked_pk.contains(choice2.id)) {
                                        vv += 1
                                    }

                                    val choices = TextView(viewActions)
                                    val res_divider = ImageView(viewActions)

                                    val divider = RelativeLayout(viewActions)

                                    val t2 = TextView(viewActions)

                                    val font = Typeface.createFromAsset(viewActions.assets, "open_sans2.ttf")

                                    t2.setPadding(0, 10, 15, 10)

                                    val rd = cntr.toString()+". "+choice2.choice + "<font color=#FBABABA> - $vv чел.</font>"

                                    var params = RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT
                                    )

                                    // Pins the percentage to the row's right edge while the option
                                    // text sits at the left.
                                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, choices.id);
                                    text14.text = "Проголосовали $sze человек"
                                    t2.setTextColor(ColorStateList.valueOf((viewActions as Context).resources.getColor(R.color.whaet)))
                                    var percentage: String

                                    // Worked example: with 9 earlier votes and the tapped option
                                    // at 2, sze becomes 10 and vv becomes 3, so 3 / 10 * 100 gives
                                    // "30.00%". An untapped option at 4 shows "40.00%". The
                                    // pattern always prints two decimals and at least one integer
                                    // digit.
                                    percentage = (DecimalFormat("#0.00").format(vv.toFloat() / sze.toFloat() * 100) + "%")

                                    t2.text = percentage

                                    divider.setBackgroundResource(R.drawable.checkbox_bg)

                                    res_divider.setImageResource(R.drawable.my_divider_transparent)

                                    choices.setMaxWidth(500)
                                    choices.setBackgroundResource(R.drawable.checkbox_bg)
                                    choices.setTypeface(font)
                                    choices.setTextSize(11f)
                                    choices.setPadding(20, 16, 10, 16)
                                    choices.setTextColor(ColorStateList.valueOf((viewActions as Context).resources.getColor(R.color.whaet)))

                                    // The one-argument fromHtml result is replaced by the flagged
                                    // overload on API 24 and later. In both cases the font tag
                                    // makes the vote count render in its own colour.
                                    choices!!.text = Html.fromHtml(rd)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        choices!!.text = Html.fromHtml(rd, 63)
                                    }

                                    divider.addView(choices)
                                    divider.addView(t2, params)
                                    results_ll.addView(divider)
                                    results_ll.addView(res_divider)


                                }

                            } else {
                                (viewActions as Context).toast("Что-то пошло не так. Попробуйте позже.")
                            }

                        })
                    }

                }

                // Runs after the options are added, so the background is requested once per bind
                // whether or not the container has been measured yet.
                backgro()
            } else





            {

                // The chosen id reaches the rows only through RxBus, and this request starts
                // before the loop below subscribes. A non-numeric choice makes toInt throw inside
                // poll_request's try, so nothing is published.
                poll_request(id, ctx=viewActions as Context, callback= { chosen_option ->
                    val chosen_option_pk = (chosen_option).toInt();

                    RxBus.publish(RxEvent.EventLike(chosen_option_pk))

                })

                // Here the item's counts are shown unchanged; no vote is added locally as in the
                // voting path.
                val cntr = item.count_total_votes
                results_ll.show()
                text14.show()
                choices_ll.hide()
                button5.hide()



                results_ll.removeAllViewsInLayout()

                var index = 0

                for (choice2 in item.choices) {
                    index += 1
                    val choices = TextView(viewActions as Context)
                    val divider = ImageView(viewActions as Context)
                    val res_constrLayout = RelativeLayout(viewActions as Context)
                    val t2 = TextView(viewActions as Context)
                    val font = Typeface.createFromAsset((viewActions as Context).assets, "open_sans2.ttf")

                    t2.setPadding(0, 10, 15, 10)
                    val rd = index.toString()+". "+choice2.choice + "<font color=#FBABABA> - ${choice2.count_votes} чел.</font>"

                    var params = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    )

                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, choices.id);

                    text14.text = "Проголосовали $cntr человек"


                    t2.setTextColor(ColorStateList.valueOf((viewActions as Context).resources.getColor(R.color.whaet)))

                    var percentage = ""

                    // A zero total is a float division, so nothing is thrown; the quotient is NaN,
                    // and DecimalFormat prints its NaN symbol followed by a percent sign.
                    percentage = (DecimalFormat("#0.00").format(choice2.count_votes.toFloat() / cntr.toFloat() * 100) + "%")

                    t2.text = percentage

                    res_constrLayout.setBackgroundResource(R.drawable.checkbox_bg)

                    val choice2pk = choice2.id

                    // highlight the option the user voted for once the server reports it
                    personDisposable =
                            RxBus.listen(RxEvent.EventLike::class.java).subscribe {
                                // Each subscription captures its own row's id and layout, so only
                                // the row whose id equals the published one changes background.
                                if (choice2pk == it.pos) {
                                    res_constrLayout.setBackgroundResource(R.drawable.checkbox_bg_checked)
                                }
                            }
                    // personDisposable is overwritten on every pass, so rowDisposables is what
                    // actually holds the subscription of every row.
                    personDisposable?.let { rowDisposables.add(it) }

                    divider.setImageResource(R.drawable.my_divider_transparent)

                    choices.setMaxWidth(500)
                    choices.setTypeface(font)
                    choices.setTextSize(12f)
                    choices.setPadding(20, 16, 10, 16)
                    choices.setTextColor(ColorStateList.valueOf((viewActions as Context).resources.getColor(R.color.whaet)))

                    choices!!.text = Html.fromHtml(rd)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        choices!!.text = Html.fromHtml(rd, 63)
                    }

                    res_constrLayout!!.addView(choices)
                    res_constrLayout!!.addView(t2, params)

                    results_ll.addView(res_constrLayout)

                    results_ll.addView(divider)

                }

                backgro()
            }

        }

        /**
         * Picasso's resize needs a target size above zero, so the rounded background is only
         * loaded once the container has a width.
         */
        fun backgro() {

            // The width is 0 before the first layout pass, which is the usual state right after
            // bind.
            if (conslay_wdth.width != 0) {
                Picasso
                        .get()
                        .load(R.drawable.backgroundmenu2)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.ic_user)
                        .resize(conslay_wdth.width, conslay_wdth.height)
                        .centerCrop()
                        .transform(RoundTransformations(16))
                        .into(imageBcgr)
            } else {
                // Retries after delay(2000) until the container has been measured. Each retry
                // schedules the next one, so this repeats for as long as the width stays 0.
                delay(2000) { conslay_wdth.invalidate(); backgro() }
            }
        }

    }


}
