/*
 * Parses one chat message from JSON, with its owner, an optional nested forwarded message and the
 * like list. The viewer's user_id picks the row type, and forSave and fromSave round-trip messages
 * and date rows as strings.
 */
package com.quasatro.moyprof.moyprof.chat.models

import com.quasatro.moyprof.moyprof.models.ImageList
import com.quasatro.moyprof.moyprof.models.User
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.contains
import org.json.JSONArray
import org.json.JSONObject

data class Message(
        val user_id: Int,
        val obj: JSONObject
): ViewType {
    // Set by getLikes() while the properties below are initialized
    var active = false

    val owner = getUser(obj)
    /**
     * Forwarded messages are built recursively with the same viewer id; a non-object value yields
     * null.
     */
    val forvard = getForvardMessage()

    val id = obj.getInt("id")
    val owner_id = owner.id
    /**
     * active must stay declared above this line, so its false initializer runs before getLikes may
     * set it true when user_id is in the list.
     */
    val likes_list = getLikes()

    val text = obj.getString("text")
    val created = obj.getString("created")

    val first_name = owner.first_name
    val last_name = owner.last_name
    val avatar = owner.avatar
    val images = ImageList(obj.getJSONArray("images"), true)


    private fun getUser(obj: JSONObject): User {
        return User(obj.getJSONObject("owner"))
    }
    private fun getForvardMessage(): Message? {
        if (obj.isNull("forvard")) { return null }
        return if (obj.get("forvard") is JSONObject) {
            Message(user_id, obj.getJSONObject("forvard"))
        } else {
            null
        }
    }

    private fun getLikes(): JSONArray? {
        if (obj.isNull("likes_list")) { return null }
        val likes = obj.getJSONArray("likes_list")
        active = contains(likes, user_id)
        return likes
    }


    /**
     * Example: viewer 5 reading a message whose owner id is 5 gets MESSAGE_LIST_ITEM_OWN.
     */
    override fun getViewType(): Int {
        return if (user_id == owner_id) {
            AdapterConstants.MESSAGE_LIST_ITEM_OWN
        } else {
            AdapterConstants.MESSAGE_LIST_ITEM
        }
    }

    fun forSave(): String = JSONObject(mapOf(
            "obj" to obj,
            "user_id" to user_id
    )).toString()

    companion object {
        // A missing or null date key yields a Message; otherwise a DateItem.
        fun fromSave(jsonStr: String): ViewType {
            val json = JSONObject(jsonStr)
            return if (json.isNull("date")) {
                Message(
                        json.getInt("user_id"),
                        json.getJSONObject("obj")
                )
            } else {
                DateItem(json.getString("date"))
            }
        }
    }
}
