/*
 * Holds one comment together with its item id and news title, parsed eagerly from JSON so that
 * missing required keys throw; likes come from the likers array. The viewer's user_id sets the
 * initial like state and picks the own or ordinary row type.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.contains
import org.json.JSONObject

data class CommentSingle(val user_id: Int, val obj: JSONObject) : ViewType {
    val owner = User(obj.getJSONObject("owner"))
    val id = obj.getInt("id")
    val item = obj.getInt("item")
    val owner_id = owner.id
    val likes_list = obj.getJSONArray("likers")
    var likes_count = likes_list.length()
    /**
     * Starts from the utils contains check of likers against user_id. It is a var so it can be
     * toggled later.
     */
    var active = likes_list.contains(user_id)
    val text = obj.getString("text")
    val news_title = obj.getString("news_title")
    val date = obj.getString("created")
    val first_name = owner.first_name
    val is_usefull = obj.getString("is_usefull")
    val last_name = owner.last_name
    val isppo = owner.isppo
    val avatar = owner.avatar100
    val images = ImageList(obj.getJSONArray("images"))


    override fun getViewType(): Int {
        return if (user_id == owner_id) AdapterConstants.COMMENT_LIST_ITEM_OWN else AdapterConstants.COMMENT_LIST_ITEM
    }
    val parente: Int get() {
        return try {
            obj.getInt("parent")
        }catch (e: Exception){
            -1
        }
    }
}
