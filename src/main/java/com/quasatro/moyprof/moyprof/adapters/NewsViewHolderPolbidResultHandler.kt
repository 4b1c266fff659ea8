/*
 * Turns the server's reply to a vote into the result view for a polbid item. The spinner is hidden
 * and inProgress cleared whatever the reply. On success it hides the choices and button and
 * rebuilds results_ll with one row per choice: number, text, vote count and percentage. It also
 * sets the voter total and a remaining line from totl. Any other reply only shows a toast. The
 * shared cntr counter numbers the rows.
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
import com.quasatro.moyprof.moyprof.models.PolbidItem
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class NewsViewHolderPolbidResultHandler(private val polbid: PolbidItem,
                                                  private val holder: NewsDelegateAdapter.NewsViewHolder,
                                                  private val cntr: Ref.IntRef,
                                                  private val adapter: NewsDelegateAdapter,
                                                  private val totl: Int) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        // A local copy, so raising it below leaves polbid unchanged.
        var total = polbid.count_total_votes
        holder.inProgress = false
        holder.progress.hide()
        holder.text14.show()
        // Cleared before the result check, so a failed reply leaves results_ll empty.
        holder.results_ll.removeAllViewsInLayout()
        if (json.getString("result") == "success") {
            holder.results_ll.show()
            holder.choices_ll.hide()
            holder.button5.hide()
            // Reset before the loop, so rows are numbered from 1 on every call.
            cntr.element = 0
            // The total gains one per checked choice before any percentage is taken.
            total += polbid.choices.count { holder.checked_pk.contains(it.id) }
            for (ch in polbid.choices) {
                cntr.element++
                var votes = ch.count_votes
                // A checked choice counts one extra vote, matching the raised total; for example,
                // 4 stored votes show as 5.
                if (holder.checked_pk.contains(ch.id)) {
                    votes++
                }
                val text = TextView(adapter.cont)
                val image = ImageView(adapter.cont)
                val linear = RelativeLayout(adapter.cont)
                val percent = TextView(adapter.cont)
                // The font is loaded from assets again for each row.
                val typeface = Typeface.createFromAsset(adapter.cont.assets, "open_sans2.ttf")
                // For example, a second choice "Yes" with 5 votes gives "2. Yes" followed by the
                // vote count in a font tag.
                val str = "" + cntr.element.toString() + ". " + ch.choice + "<font color=#FBABABA> - ${votes} чел.</font>"
                val param = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT)
                val idx1 = text.id
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, idx1)
                // Set on every pass with the same total, so the text after the loop is the voter
                // line for the raised total.
                val datTot : String = "Проголосовали " + total.toString() + " человек"
                holder.text14.text = datTot
                holder.ttl_quan.show()
                // totl is shown as given, not derived from the votes.
                val mesj : String = "Осталось:" + totl.toString()
                holder.ttl_quan.setText(mesj)
                percent.setPadding(0, 10, 15, 10)
                percent.setTextColor(ColorStateList.valueOf(adapter.cont.getResources().getColor(R.color.whaet)))
                // Divides by the new total. For example, 5 of 20 gives "25.00%". A total of 0
                // gives NaN.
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
                // On Android N and later, the text is set again in compact HTML mode, replacing
                // the line above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    text.setText(Html.fromHtml(str, FROM_HTML_MODE_COMPACT))
                }
                // The text goes in first and the percent second with the right-aligned params, and
                // each row is followed by a divider image.
                linear.addView(text)
                linear.addView(percent, param)
                holder.results_ll.addView(linear)
                holder.results_ll.addView(image)
            }
        } else {
            // Only a toast is shown, and the choices and button are left as they were.
            adapter.cont.toast("Что-то пошло не так. Попробуйте позже.")
        }
    }
}
