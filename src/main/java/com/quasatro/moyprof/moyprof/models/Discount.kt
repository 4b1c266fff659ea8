/*
 * Wraps a discount offer JSON object. Every field uses a get call, so any missing key makes
 * construction throw JSONException.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import org.json.JSONObject

class Discount(obj: JSONObject, isList: Boolean = true) : ViewType {

    val isListItem = isList
    val id = obj.getInt("id")
    val url = obj.getString("url")
    val phone = obj.getString("phone")
    val text = obj.getString("text")
    val title = obj.getString("title")
    val image = obj.getString("avatar_1170x594")
    val image_crop = obj.getString("avatar_768x390")
    val address = obj.getString("address")
    val amount = obj.getString("amount")
    val economy = obj.getString("economy")
    val followers = obj.getJSONArray("followers")

    override fun getViewType(): Int {
        // isList defaults to true; passing false makes the same offer report the detail view type
        // instead of the list item.
        return if (isListItem) AdapterConstants.DISCOUNT_LIST_ITEM else AdapterConstants.DISCOUNT_ITEM
    }

    override fun toString(): String {
        return "$title"
    }
}
