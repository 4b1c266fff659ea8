/*
 * Builds a commenter entry from a JSON object plus an icon string that the caller passes in rather
 * than one read from the JSON. Construction throws if id, name, avatar or avatar200 is missing.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.withBaseHost

import org.json.JSONObject

data class UserCommentator(
        val obj: JSONObject, val ic: String
) : ViewType {
        val id: Int
        val name: String
        val avatar : String
        val avatar200 : String
        val icon : String

        init {
                id = obj.getInt("id")
                name = obj.getString("name")
                avatar =   withBaseHost(obj.getString("avatar"))
                avatar200 =   withBaseHost(obj.getString("avatar200"))
                icon = ic
        }
        override fun getViewType(): Int = AdapterConstants.USER_ITEM
 }
