/*
 * Applies a like response to the holder. It shows the JSON count as the like label and switches
 * the like icon on or off by the active flag. It then publishes EventLikeClick with those values,
 * the holder's adapter position and the saved news category.
 */
package com.quasatro.moyprof.moyprof.adapters

import com.quasatro.moyprof.moyprof.utils.RxBus
import com.quasatro.moyprof.moyprof.utils.RxEvent
import org.json.JSONObject
import unnamed.PreferenceHelper

class NewsViewHolderLikeClickHandler(private val holder: NewsDelegateAdapter.NewsViewHolder) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        // getString and getBoolean throw JSONException if the key is missing, so no event is
        // published then.
        holder.likebtnTxt.setText(json.getString("count"))
        if (json.getBoolean("active")) {
            holder.likebtnImg.setActiveLikeNew()
        } else {
            holder.likebtnImg.setUnActiveLikeNew()
        }
        val active = json.getBoolean("active")
        val likeCount = json.getString("count")
        val position = holder.getAdapterPosition()
        val category = holder.pref.getString(PreferenceHelper.NEWS_CATEGORY, "")!!
        RxBus.publish(RxEvent.EventLikeClick(active, likeCount, position, category))
    }
}
