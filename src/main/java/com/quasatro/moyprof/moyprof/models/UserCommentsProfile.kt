/*
 * Builds one comment from a user's history out of a JSON object. It parses images into an
 * ImageList and keeps the raw likes array. Each key read in init is required, and only parent is
 * optional.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType

import org.json.JSONArray
import org.json.JSONObject

data class UserCommentsProfile(
        val obj: JSONObject
) : ViewType {
        val id: Int
        val item: Int
        val news_title: String
        val text: String
        val is_usefull: String
        val created: String
        val images: ImageList
        val likes_list: JSONArray
        val likes_count : Int

        init {
                id = obj.getInt("id")
                item = obj.getInt("item")
                news_title = obj.getString("news_title")
                text = obj.getString("text")
                is_usefull = obj.getString("is_usefull")
                created = obj.getString("created")
                images = ImageList(obj.getJSONArray("images"))
                likes_list = obj.getJSONArray("likes_list")
                // Computed once from the array length, so three entries give 3.
                likes_count = likes_list.length()
        }
        override fun getViewType(): Int = AdapterConstants.USER_ITEM
        /**
         * Returns -1 when parent is absent or is not an integer.
         */
        fun getParente() :Int {
                try {
                        return obj.getInt("parent")
                } catch(e: Exception) {
                        return -1
                }
        }
}
