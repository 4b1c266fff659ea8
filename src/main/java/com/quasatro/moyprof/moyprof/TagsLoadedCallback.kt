/*
 * Fills the activity's tag state from a "results" array and shows the titles in termsTextView as
 * links built by makeLinks.
 */
package com.quasatro.moyprof.moyprof

import android.widget.TextView
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.show
import org.json.JSONObject

class TagsLoadedCallback(
    private val activity: AddNewsActivity,
    private val termsTextView: TextView) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        val resultsArray = json.getJSONArray("results")
        // All three are reset first, so a repeated load replaces the old tags rather than
        // appending to them.
        activity.tagList.clear()
        activity.linkList.clear()
        activity.tagStri = ""
        for (resultItem in resultsArray) {
            activity.tagList.add(resultItem.getString("title"))
            activity.linkList.add(activity.spanLink(Integer.parseInt(resultItem.getString("id"))))
            // Each title is followed by two spaces, so "A" and "B" give "A  B  ".
            activity.tagStri =
                "${activity.tagStri}${resultItem.getString("title")}  "
        }
        termsTextView.text = activity.tagStri
        activity.makeLinks(termsTextView, activity.tagList, activity.linkList)
        termsTextView.show()
    }

}
