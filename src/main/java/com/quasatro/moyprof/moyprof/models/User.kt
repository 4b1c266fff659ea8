/*
 * Builds a user profile from a JSON object. Each field is read in the constructor, so a missing or
 * mistyped key makes construction throw. Avatar paths pass through withBaseHost. The organization
 * name is read later by getGroup, which stores it in mgroup.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.withBaseHost

import org.json.JSONObject

data class User(val obj: JSONObject) : ViewType {
        val id: Int
        val is_staff: Boolean
        val first_name: String
        val last_name: String
        val avatarFull: String
        val avatar: String
        val avatar100: String
        val chat_room: String
        val grade: String
        val isppo : String
        val grade_ppo : String
        var mgroup: String
        val group_ot: String
        val protocol : String
        val ot_number: String
        val is_ot: Boolean
        var critical_control: Int
        var critical_finished: Int
        init {
                id = obj.getInt("id")
                is_staff = obj.getBoolean("is_staff")
                first_name = obj.getString("first_name")
                last_name = obj.getString("last_name")
                avatarFull = withBaseHost(obj.getString("avatar"))
                avatar = withBaseHost(obj.getString("avatar100"))
                avatar100 = withBaseHost(obj.getString("avatar100"))
                chat_room = obj.getString("chat_room")
                grade = obj.getString("grade")
                isppo = obj.getString("is_ppo")
                grade_ppo = obj.getString("grade_ppo")
                // Starts empty, and only getGroup fills it.
                mgroup = ""
                group_ot = obj.getString("group_ot")
                protocol = obj.getString("protocol")
                ot_number = obj.getString("ot_number")
                is_ot = obj.getBoolean("is_ot")
                critical_control = obj.getInt("critical_control")
                critical_finished = obj.getInt("critical_finished")
        }
        /**
         * Joins the two names with one space, so an empty last name leaves a trailing space, as in
         * "Ann ".
         */
        val fullName get() = "$first_name $last_name"
         /**
          * Reads organization_name again on each call. If the key is missing, the exception is
          * swallowed and the previous mgroup value is returned; before any successful read that
          * value is empty.
          */
         fun getGroup() :String {
                 try {
                        mgroup = obj.getString("organization_name")
                 } catch(e: Exception) {
                 }
                 return mgroup
                 }
        override fun getViewType(): Int = AdapterConstants.USER_ITEM
 }
