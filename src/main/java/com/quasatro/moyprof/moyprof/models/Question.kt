/*
 * Parses a question entry from a JSON response without throwing: the nested "question" object
 * supplies id, title and answers, while the outer object supplies the number, score, result and
 * progress fields. Every read goes through a helper that turns a missing key, wrong type or null
 * object into -1, an empty string or null. question is declared before the fields that read it,
 * since initializers run in order.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.iteratorAny
import org.json.JSONObject

class Question(sourc: JSONObject): ViewType {

    override fun getViewType(): Int = AdapterConstants.NEWS_ITEM_QUESTION

    val question: JSONObject? = getJs(sourc)

    val id = getInte(question,  "id")
    val answers = collectAnsw()
    val title = getStr(question,  "title")
    val sour = sourc

    val q_num = getInte(sourc, "question_num")
    val scores = getInte(sourc, "scores")
    val result_str = getStr(sourc, "result_str")
    val total = getInte(sourc, "total")
    val current_num = getInte(sourc, "num")

    private fun getJs(o: JSONObject?): JSONObject? {
        return try {
            return o!!.getJSONObject("question")
        } catch (e: Exception) {
            null
        }
    }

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

    /**
     * A failure part way keeps what was already added, so answers ["a", 5, "b"] yields just ["a"].
     */
    private fun collectAnsw(): ArrayList<String> {
        val voitesObjList = ArrayList<String>()

        try {
            question?.getJSONArray("answers")
                ?.iteratorAny()
                ?.forEach {
                    voitesObjList.add(it as String)
                }
        } catch (e: Exception) {}
        return voitesObjList
    }
}
