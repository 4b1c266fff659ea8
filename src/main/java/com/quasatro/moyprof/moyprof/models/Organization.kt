/*
 * Builds the organization row model from a JSON object, reading every field once at construction
 * and giving 0 or an empty string for any missing key. The two extensions turn a JSON array into a
 * list of these models, putting an all-default organization in place of any object whose
 * construction throws.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Equality and hashCode come only from obj, the single constructor property, not from the parsed
 * fields.
 */
data class Organization(
    val obj: JSONObject
) : ViewType {
    /**
     * has only checks presence, so a key that is present but holds the wrong type (for example
     * "pk" set to "abc") still makes getInt throw.
     */
    val pk          = if (obj.has("pk")) obj.getInt("pk") else 0
    val title       = if (obj.has("title")) obj.getString("title") else ""
    val description = if (obj.has("description")) obj.getString("description") else ""
    val avatar      = if (obj.has("avatar")) obj.getString("avatar") else ""

    var first_row = if (obj.has("first_row")) obj.getString("first_row") else ""
    var main_first_row = if (obj.has("main_first_row")) obj.getString("main_first_row") else ""
    var main_second_row = if (obj.has("main_second_row")) obj.getString("main_second_row") else ""
    var main_third_row = if (obj.has("main_third_row")) obj.getString("main_third_row") else ""

    var second_row = if (obj.has("second_row")) obj.getString("second_row") else ""

    var link_wb = if (obj.has("link_wb")) obj.getString("link_wb") else ""
    var link_in = if (obj.has("link_in")) obj.getString("link_in") else ""
    var link_vk = if (obj.has("link_vk")) obj.getString("link_vk") else ""
    var link_fb = if (obj.has("link_fb")) obj.getString("link_fb") else ""
    var link_yt = if (obj.has("link_yt")) obj.getString("link_yt") else ""

    override fun getViewType(): Int = AdapterConstants.ORGANIZATION_ITEM
}

// Falls back to an empty organization when the object can't be parsed
fun JSONObject.asOrganization(): Organization {
    return try {
        Organization(this)
    } catch (e: Exception) {
        Organization(JSONObject())
    }
}

fun JSONArray.asOrganizationList(): List<Organization> {
    val list = mutableListOf<Organization>()
    for (i in 0 until this.length()) {
        // A non-object element makes the cast throw outside asOrganization's try, so the whole
        // list call fails rather than defaulting that entry.
        list.add((this[i] as JSONObject).asOrganization())
    }

    return list
}
