/*
 * Builds a discount offer from a JSON object by copying eight fields as they arrive. Unlike the
 * user models, it stores avatar without passing it through withBaseHost. Any missing key makes
 * construction throw.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType

import org.json.JSONObject

data class UserDiscountsProfile(
        val obj: JSONObject
) : ViewType {
        val id: Int
        val amount: String
        val title: String
        val text: String
        val avatar: String
        val created: String
        val url: String
        val phone: String

        init {
                id = obj.getInt("id")
                amount = obj.getString("amount")
                title = obj.getString("title")
                text = obj.getString("text")
                avatar = obj.getString("avatar")
                created = obj.getString("created")

                url = obj.getString("url")
                phone = obj.getString("phone")
        }
        override fun getViewType(): Int = AdapterConstants.USER_ITEM
}
