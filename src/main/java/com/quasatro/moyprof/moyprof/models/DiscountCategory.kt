/*
 * Reads an id and title from a JSON object once at construction; a missing key makes the getter
 * throw.
 */
package com.quasatro.moyprof.moyprof.models

import org.json.JSONObject

public class DiscountCategory constructor(obj: JSONObject) {
    public var id: Int = 0
    public var title: String = ""
    init {
        this.id = obj.getInt("id")
        this.title = obj.getString("title")
    }
    override fun toString(): String {
        return "DiscountCategory jtem numbrr "
    }
}
