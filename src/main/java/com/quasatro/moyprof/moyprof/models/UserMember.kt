/*
 * Builds a member entry from a JSON object. Most fields are read directly and throw if missing.
 * Avatar and authed go through helpers that catch lookup failures, so a member without those keys
 * can still be built.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.withBaseHost

import org.json.JSONObject

data class UserMember(
        val obj: JSONObject
) : ViewType {
        val first_name:  String
        val last_name:  String
        val avatar: String
        val avatar100: String
        val isppo : String
        val authed : String
        val chat_room : String
        val id : Int
        val grade : String
        init {
                first_name = obj.getString("first_name")
                last_name = obj.getString("last_name")
                // Runs in init before the later fields are set. The helper reads only its
                // argument, so this order does not matter.
                avatar = go_ava(obj)
                avatar100 =   withBaseHost(obj.getString("avatar100"))
                isppo = obj.getString("is_ppo")
                authed = goAu(obj)
                chat_room = obj.getString("chat_room")
                id = obj.getInt("id")
                grade = obj.getString("grade")
        }
        /**
         * Replaces an empty avatar string with a fixed default image address, and passes any other
         * value through withBaseHost. The first getString call only checks that the key exists.
         */
        fun go_ava(a: JSONObject):String {
                var ava = ""
                try {
                        a.getString("avatar")
                        ava = if(a.getString("avatar") =="") {"https://avatars.example/media/medialibrary/2018/10/19/ae_avatar.jpg"} else {
                                withBaseHost(a.getString("avatar"))
                        }
                }
                catch(e: Exception){
                        println(e)
                        return "Divide by zero not allowed"
                }
                return ava
        }

        /**
         * If the lookup fails, it prints the exception and returns a fixed string in place of the
         * authed value.
         */
        fun goAu(a: JSONObject):String {
                var au = ""
                try {
                        au = a.getString("authed")
                }
                catch(e: Exception){
                        println(e)
                        return "Divide by zero not allowed"
                }
                return au
        }
        override fun getViewType(): Int = AdapterConstants.USER_ITEM
        val fullName get() = "$first_name $last_name"


}
