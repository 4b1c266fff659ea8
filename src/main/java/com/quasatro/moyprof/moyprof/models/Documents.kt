/*
 * Wraps a JSON object as a list row of the DOCUMENT view type, reading id, file, title and
 * category eagerly, so a missing key fails at construction.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType

import org.json.JSONObject

public data class Documents(val obj: JSONObject): ViewType {
    val id: Int = obj.getInt("id")
    val file: String = obj.getString("file")
    val title: String = obj.getString("title")
    val category: String = obj.getString("category")
    override fun getViewType(): Int = AdapterConstants.DOCUMENT
}
