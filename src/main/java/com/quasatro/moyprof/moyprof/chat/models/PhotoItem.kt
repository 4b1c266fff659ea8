/*
 * Holds one photo record read eagerly from JSON: ids, content type, timestamps, a base avatar and
 * five sized avatar variants. A missing key throws during construction.
 */
package com.quasatro.moyprof.moyprof.chat.models

import org.json.JSONObject

data class PhotoItem(
        val obj: JSONObject
) {

    val id = obj.getInt("id")
    val avatar_1170x594 = obj.getString("avatar_1170x594")
    val avatar_980x498 = obj.getString("avatar_980x498")
    val avatar_768x390 = obj.getString("avatar_768x390")
    val avatar_480x244 = obj.getString("avatar_480x244")
    val avatar_320x163 = obj.getString("avatar_320x163")
    val created = obj.getString("created")
    val modify = obj.getString("modify")
    val avatar = obj.getString("avatar")
    val object_id = obj.getInt("object_id")
    val content_type = obj.getInt("content_type")

}
