/*
 * Maps a coupon JSON object: allocation data sits at the top level and the offer details sit
 * inside the company object. Text fields use optString, so missing ones become empty strings. The
 * company object and a numeric coup_com_id must be present, or construction throws.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.withBaseHost
import org.json.JSONObject

public data class Coupon(val obj: JSONObject) : ViewType {
    val allocation = obj.optString("allocation")
    val title = obj.optJSONObject("company").optString("title")
    val description = obj.optJSONObject("company").optString("description")
    val price = obj.optJSONObject("company").optString("price")
    val add_price = obj.optJSONObject("company").optString("add_price")
    val limit_for_one = obj.optJSONObject("company").optString("limit_for_one")
    /**
     * parseInt of the string value; an absent key yields an empty string, which throws
     * NumberFormatException.
     */
    val coup_com_id : Int = Integer.parseInt(obj.optString("coup_com_id"))
    val is_prityaj = obj.optString("is_prityaj")
    val avatar = go_ava(obj)
    val chat_room = obj.optString("chat_room")
    val id = obj.getInt("id")

    /**
     * Returns a fixed default image address when the company avatar is empty, otherwise that
     * avatar passed through withBaseHost.
     */
    fun go_ava(bu: JSONObject): String {
        return try{
            var avs: String = "https://union-portal.example/media/medialibrary/2018/10/19/ae_avatar.jpg"
            val data : JSONObject = bu.optJSONObject("company")
            if(data.optString("avatar") == ""){
                avs
            }else{
               avs = data.optString("avatar")
                avs.withBaseHost()
            }

        } catch  ( e: Exception) {
            println(e)
            val d = "Divide by zero not allowed"

            d




        }
    }


    override fun getViewType(): Int {
        return AdapterConstants.COUPON
    }

    fun getFullName(): String {
        return "$id $title"
    }


}
