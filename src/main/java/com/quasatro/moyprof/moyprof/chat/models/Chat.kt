/*
 * Wraps one chat-list entry parsed from JSON: the nested chat's id and title, the unread count and
 * an optional last message, shown with the chat-list row type.
 */
package com.quasatro.moyprof.moyprof.chat.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import org.json.JSONObject

class Chat(
        val user_id: Int,
        val obj: JSONObject
): ViewType {
    val chat = obj.getJSONObject("chat")
    val new_count = obj.getInt("new_count")

    val id = chat.getInt("id")
    val title = chat.getString("title")
    val last_message = getMessage(obj)

    /**
     * Returns null when last_message has a null id; a missing last_message key throws instead.
     */
    private fun getMessage(obj: JSONObject): Message? {
        if (! obj.getJSONObject("last_message").isNull("id")) {
            return Message(user_id, obj.getJSONObject("last_message"))
        }
        return null
    }

    override fun getViewType(): Int = AdapterConstants.CHAT_LIST_ITEM



}
