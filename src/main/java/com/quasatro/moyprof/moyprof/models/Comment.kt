/*
 * Turns one comment JSON object into a list row. Owner, text, date, likes and images are read at
 * construction, so a missing required key throws JSONException there. Matching user_id against the
 * owner's id picks the own-comment row type.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import org.json.JSONObject

public data class Comment(val user_id: Int , val obj: JSONObject) : ViewType {

    val owner = User(obj.getJSONObject("owner"))
    val id = obj.getInt("id")
    val owner_id = owner.id
    val likes_list = obj.getJSONArray("likes_list")
    var likes_count = likes_list.length()
    val text = obj.getString("text")
    val date = obj.getString("created")
    val first_name = owner.first_name
    val last_name = owner.last_name
    val is_usefull = obj.getString("is_usefull")
    val avatar = owner.avatar100
    val isppo = owner.isppo
    val images = ImageList(obj.getJSONArray("images"))
    var active : Boolean? = null
    var firsttime : Boolean = false


    override fun getViewType(): Int {
        return if (user_id == owner_id) AdapterConstants.COMMENT_LIST_ITEM_OWN else AdapterConstants.COMMENT_LIST_ITEM
    }


    /**
     * Read again on each access. Gives -1 when "parent" is absent or not a number.
     */
    val parente: Int get() {
        return try {
            obj.getInt("parent")
        }catch (e: Exception){
            -1
        }
    }
}
