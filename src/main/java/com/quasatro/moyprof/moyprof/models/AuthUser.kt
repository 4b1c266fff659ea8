/*
 * Holds the signed-in user's profile and converts it to and from JSON. fromJson builds an instance
 * from a JSON object, with the token passed separately. forSave writes most fields, including the
 * token, to a JSON string, and fromSave(JSONObject) reads that token back before delegating to
 * fromJson. header() turns the token into the Authorization header for requests.
 */
package com.quasatro.moyprof.moyprof.models

import org.json.JSONObject

/**
 * Authorized user
 */
class AuthUser(
        val token: String,
        val first_name: String,
        val last_name: String,
        val phone: String,
        val avatar: String,
        val new_news: Int,
        val new_chat: Int,
        val new_comments: Int,
        val new_discount: Int,
        val is_staff: Boolean,
        val is_ot: Boolean,
        val call_phone: String,
        val chat_count: Int,
        val chat_room: String,
        val grade: String,
        val users_count: Int,
        val chat_current: Int,
        val id: Int,
        val grade_ppo: String,
        var organization: Organization,
        var group_ot: String,
        var protocol: String,
        var ot_number: String,
        var ot_date: String,
        var critical_control: Int,
        var critical_finished: Int
                    ) {
    /**
     * Generate header for authenticated user
     */
    fun header(): Map<String, String>{
        // For token "abc" this yields Authorization: Token abc, and the space after Token is part
        // of the value.
        return mapOf(
                "Authorization" to "Token " +token
        )
    }

    /**
     * Convert object to json
     */
    fun forSave(): String{
        // phone is not written here, so a profile restored from this string gets an empty phone
        // from the fallback in fromJson. organization is stored as its obj JSON.
        val profile_data = mapOf(
                "token" to token,
                "first_name" to first_name,
                "last_name" to last_name,
                "avatar" to avatar,
                "new_news" to new_news,
                "new_chat" to new_chat,
                "new_discount" to new_discount,
                "new_comments" to new_comments,
                "is_staff" to is_staff,
                "is_ot" to is_ot,
                "call_phone" to call_phone,
                "chat_count" to chat_count,
                "chat_room" to chat_room,
                "grade" to grade,
                "users_count" to users_count,
                "chat_current" to chat_current,
                "id" to id,
                "grade_ppo" to grade_ppo,
                "organization" to organization.obj,
                "group_ot" to group_ot,
                "protocol" to protocol,
                "ot_number" to ot_number,
                "ot_date" to ot_date,
                "critical_control" to critical_control,
                "critical_finished" to critical_finished
        )

        val json_object = JSONObject(profile_data)

        return json_object.toString()
    }

    /**
     * Get users full name
     */
    fun get_full_name(): CharSequence {
        return first_name + " " + last_name
    }

    companion object CREATOR{
        /**
         * Every key except phone, grade_ppo and organization is read with getString, getInt or
         * getBoolean, which throw JSONException when the key is missing or mistyped, so the JSON
         * must carry all of them.
         */
        fun fromJson(data: JSONObject, token: String): AuthUser {
            val first_name = data.getString("first_name")
            val last_name = data.getString("last_name")
            val phone = if(data.has("phone")) data.getString("phone") else ""
            val avatar = data.getString("avatar")
            val new_news = data.getInt("new_news")
            val new_chat = data.getInt("new_chat")
            val new_comments = data.getInt("new_comments")
            val new_discount = data.getInt("new_discount")
            val is_staff = data.getBoolean("is_staff")
            val is_ot = data.getBoolean("is_ot")
            val call_phone = data.getString("call_phone")
            val chat_count = data.getInt("chat_count")
            val chat_room = data.getString("chat_room")
            val grade = data.getString("grade")
            val users_count = data.getInt("users_count")
            // The JSON key chat_current fills the chat_current property by constructor position,
            // although the local name differs.
            val chat_listen = data.getInt("chat_current")
            val id = data.getInt("id")
            val grade_ppo = if(data.has("grade_ppo")) data.getString("grade_ppo") else ""
            // A missing organization becomes an empty JSONObject before conversion, so
            // asOrganization is always called on an object.
            val organization = if(data.has("organization")) data.getJSONObject("organization") else JSONObject()
            val org_local = organization.asOrganization()
            val group_ot = data.getString("group_ot")
            val protocol = data.getString("protocol")
            val ot_number = data.getString("ot_number")
            val ot_date = data.getString("ot_date")

            val critical_control = data.getInt("critical_control")
            val critical_finished = data.getInt("critical_finished")

            return AuthUser(token, first_name, last_name, phone, avatar,
                        new_news, new_chat, new_comments, new_discount,
                        is_staff, is_ot, call_phone,
                        chat_count, chat_room, grade,
                        users_count, chat_listen, id, grade_ppo, org_local,
                        group_ot, protocol, ot_number, ot_date,
                        critical_control, critical_finished
                        )
        }

        /**
         * Parses a stored string but ignores any token inside it and uses the given one instead.
         */
        fun fromSave(data_str: String, token: String): AuthUser {
            return fromJson(JSONObject(data_str), token)
        }


        /**
         * Reads the token from the object itself, matching the token key that forSave writes.
         */
        fun fromSave(data: JSONObject): AuthUser {
            val token = data.getString("token")
            return fromJson(data, token)
        }
    }
}
