/*
 * Date separator row; forSave writes only a date key, which Message.fromSave checks to rebuild a
 * DateItem.
 */
package com.quasatro.moyprof.moyprof.chat.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import org.json.JSONObject

data class DateItem(
        val date: String
): ViewType {
    override fun getViewType(): Int = AdapterConstants.CHAT_DATE

    fun forSave(): String = JSONObject(mapOf(
            "date" to date
    )).toString()
}
