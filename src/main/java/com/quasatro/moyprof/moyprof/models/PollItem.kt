/*
 * Parses a poll news item the same way as PolbidItem but without count_total_quant or logging:
 * choices are wrapped as ChoiceItem for the viewing user, votes becomes a list of ids, and active
 * is derived from it. Any missing key makes construction throw.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.iteratorAny
import org.json.JSONObject

class PollItem(
    val user_id: Int,
    val obj: JSONObject
) : ViewType {

    val id          = obj.getInt("id")
    val question    = obj.getString("question")
    val choices     = collectChoices()
    val votes       = collectVotes()
    /**
     * For example votes [3, 7] with user_id 7 gives true, and with user_id 5 gives false.
     */
    val active      = votes.contains(user_id)
    val count_total_votes = obj.getInt("count_total_votes")
    val date        = obj.getString("created")
    val description = obj.getString("description")

    override fun getViewType(): Int = AdapterConstants.NEWS_ITEM_POLL

    fun collectChoices(): ArrayList<ChoiceItem> {
        val choices     = obj.getJSONArray("choices").iterator()
        val choicesList = ArrayList<ChoiceItem>()

        for (i in choices) run {
            choicesList.add(
                ChoiceItem(user_id, i)
            )
        }

        return choicesList
    }

    fun collectVotes(): ArrayList<Int> {

        val voitesObjList = ArrayList<Int>()

        obj.getJSONArray("votes")
            .iteratorAny()
            .forEach {
                // A vote entry that is not an Int makes this cast throw.
                voitesObjList.add(it as Int)
            }

        return voitesObjList

    }
}
