/*
 * Maps one of the user's coupon records: amount, status and the record's own id sit at the top
 * level, while the coupon details sit under allocation and its nested company. Both nested objects
 * must exist, or the chained reads throw during construction. It reports the same COUPON view type
 * as Coupon, so adapters treat both as the same row type.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.withBaseHost
import org.json.JSONObject

public data class CouponMy(val obj: JSONObject) : ViewType {
    val amount = obj.optString("amount")
    val status = obj.optString("status")
    /**
     * The record's own id, kept as a string; the int id below is the allocation's id.
     */
    val id_my = obj.optString("id")
    val allocation = obj.optJSONObject("allocation").optString("allocation")
    val title = obj.optJSONObject("allocation").optJSONObject("company").optString("title")
    val description = obj.optJSONObject("allocation").optJSONObject("company").optString("description")
    val price = obj.optJSONObject("allocation").optJSONObject("company").optString("price")
    val add_price = obj.optJSONObject("allocation").optJSONObject("company").optString("add_price")
    val limit_for_one = obj.optJSONObject("allocation").optJSONObject("company").optString("limit_for_one")
    val avatar = go_ava(obj)
    val chat_room = obj.optJSONObject("allocation").optString("chat_room")
    val id = obj.optJSONObject("allocation").getInt("id")

    fun go_ava(bu: JSONObject): String {
        return try{
            var avs: String = "https://union-portal.example/media/medialibrary/2018/10/19/ae_avatar.jpg"
            // Walks allocation, then company. An empty avatar gives the fixed default image
            // address; otherwise the avatar goes through withBaseHost.
            val data : JSONObject = bu.optJSONObject("allocation").optJSONObject("company")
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
