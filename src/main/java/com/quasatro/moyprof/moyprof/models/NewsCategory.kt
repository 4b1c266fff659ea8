/*
 * Wraps a news category JSON object and reads id and title from it at construction, so a missing
 * key throws; forSave nests the raw object under "obj" and fromSave unwraps that key to rebuild
 * it.
 */
package com.quasatro.moyprof.moyprof.models

import org.json.JSONObject

class NewsCategory(var obj: JSONObject) {
    var id = obj.getInt("id")
    var title = obj.getString("title")

    fun forSave(): String {
        return JSONObject(mapOf("obj" to obj)).toString()
    }

    override fun toString(): String {
        return "News Category jtem numbrr "
    }

    companion object {
        fun fromSave(jsonStr: String): NewsCategory {
            val o = JSONObject(jsonStr).getJSONObject("obj")
            return NewsCategory(o)
        }
    }

}
