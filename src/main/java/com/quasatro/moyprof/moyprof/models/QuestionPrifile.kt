/*
 * Turns one JSON object into a question-and-answer list item that reports the question view type
 * to the adapter. A missing id becomes -1 and a missing question or answer becomes an empty
 * string, but is_right is read directly and throws if it is absent.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType

import org.json.JSONObject

class QuestionPrifile(sourc: JSONObject) : ViewType {
    val id: Int
    val question: String
    val answer: String
    val is_right: Boolean

    override fun getViewType(): Int = AdapterConstants.NEWS_ITEM_QUESTION

    init {
        id = getInte(sourc, "id")
        question = getStr(sourc, "question")
        answer = getStr(sourc, "answer")
        is_right = sourc.getBoolean("is_right")
    }

    private fun getJs(o: JSONObject?): JSONObject? {
        return try {
            o!!.getJSONObject("question")
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Catches every exception, including a null object failing at !!, and returns -1 for it.
     */
    private fun getInte(o: JSONObject?, q: String): Int {
        return try {
            o!!.getInt(q)
        } catch (e: Exception) {
            -1
        }

    }

    private fun getStr(o: JSONObject?, q: String): String {
        return try {
            o!!.getString(q)
        } catch (e: Exception) {
            ""
        }

    }
}
