/*
 * Reads one poll choice from its JSON object at construction, so a missing key or wrong type
 * throws JSONException right away.
 */
package com.quasatro.moyprof.moyprof.models

import org.json.JSONObject

class ChoiceItem(val user_id: Int, val obj: JSONObject) {
    val id: Int = obj.getInt("id")
    val count_votes: Int = obj.getInt("count_votes")
    val percent: Long = obj.getLong("percent")
    val choice: String = obj.getString("choice")
    val dead_souls: Int = obj.getInt("dead_souls")
    val poll: Int = obj.getInt("poll")
}
