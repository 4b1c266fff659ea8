/*
 * Turns the server's reply to a vote into the result view for a poll item. Whatever the reply, the
 * spinner is hidden and inProgress cleared. On success it hides the choices and button and fills
 * results_ll with one row per choice holding its number, text, vote count and percentage, plus the
 * voter total. Any other reply only shows a toast. The shared cntr counter numbers the rows.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.models.PollItem
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class NewsViewHolderPollResultHandler(private val poll: PollItem,
                                      private val holder: NewsDelegateAdapter.NewsViewHolder,
                                      private val cntr: Ref.IntRef,
                                      private val adapter: NewsDelegateAdapter) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        // A local copy, so the raised total does not change poll.
        var total = poll.count_total_votes
        holder.inProgress = false
        holder.progress.hide()
        holder.text14.show()
        // Emptied before checking the result, so a failed reply leaves no rows.
        holder.results_ll.removeAllViewsInLayout()
        if (json.getString("result") == "success") {
            holder.results_ll.show()
            holder.choices_ll.hide()
            holder.button5.hide()
            // Reset so each call numbers rows from 1.
            cntr.element = 0
            // The total gains one per checked choice before any percentage is taken.
            total += poll.choices.count { holder.checked_pk.contains(it.id) }
            for (ch in poll.choices) {
                cntr.element++
                var votes = ch.count_votes
                // The user's own checked choice gets one more vote than stored, for example 2
                // becomes 3.
                if (holder.checked_pk.contains(ch.id)) {
                    votes++
                }
                val text = TextView(adapter.cont)
                val image = ImageView(adapter.cont)
                val linear = RelativeLayout(adapter.cont)
                val percent = TextView(adapter.cont)
                // The asset font is loaded again for every row.
                val typeface = Typeface.createFromAsset(adapter.cont.assets, "open_sans2.ttf")
                // For example, the first choice "No" with 3 votes gives "1. No" and then the vote
                // count in a font tag.
                val str = "" + cntr.element.toString() + ". " + ch.choice + "<font color=#FBABABA> - ${votes} чел.</font>"
                val param = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT)
                val idx1 = text.id
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, idx1)
                // Rewritten on every pass with the same value, so it ends as the voter line for
                // the raised total.
                val datTot : String = "Проголосовали " + total.toString() + " человек"
                holder.text14.text = datTot
                percent.setPadding(0, 10, 15, 10)
                percent.setTextColor(ColorStateList.valueOf(adapter.cont.getResources().getColor(R.color.whaet)))
                // Uses the new total. For example, 3 of 10 gives "30.00%". A total of 0
                // gives NaN, not an exception.
                percent.text = DecimalFormat("#0.00").format(votes.toFloat() / total.toFloat() * 100) + "%"
                linear.setBackgroundResource(R.drawable.checkbox_bg)
                image.setImageResource(R.drawable.my_divider_transparent)
                text.setMaxWidth(500)
                text.setBackgroundResource(R.drawable.checkbox_bg)
                text.setTypeface(typeface)
                text.setTextSize(11f)
                text.setPadding(20, 16, 10, 16)
                text.setTextColor(ColorStateList.valueOf(adapter.cont.getResources().getColor(R.color.whaet)))
                text.setText(Html.fromHtml(str))
                // From Android N on, the HTML is parsed again in compact mode and replaces the
                // earlier text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    text.setText(Html.fromHtml(str, FROM_HTML_MODE_COMPACT))
                }
                // The choice text is added before the percent view, and a divider image follows
                // each row in results_ll.
                linear.addView(text)
                linear.addView(percent, param)
                holder.results_ll.addView(linear)
                holder.results_ll.addView(image)
            }
        } else {
            // Only a toast here; the choices and button keep their current visibility.
            adapter.cont.toast("Что-то пошло не так. Попробуйте позже.")
        }
    }
}
