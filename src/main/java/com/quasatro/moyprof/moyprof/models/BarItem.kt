/*
 * Models the bar under a news item: likes, active flag, comment count and tags, alongside its raw
 * JSON and parent News. It tells adapters to render it as NEWS_ITEM_BAR.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType

import org.json.JSONArray
import org.json.JSONObject

/**
 * Model for the news item bar
 */
data class BarItem(
        var likes_count: Int,
        var active: Boolean,
        val id: Int,
        val comment_count: Int,
        val tags: JSONArray,
        val obj: JSONObject,
        val news: News
                    ): ViewType{
    override fun getViewType(): Int = AdapterConstants.NEWS_ITEM_BAR
}
