/*
 * Models a poll news item parsed from its JSON object during construction: choices become
 * ChoiceItem objects bound to the viewing user, votes becomes a list of ids, and active tells
 * whether user_id is in that list. Property initializers run top to bottom, so collectVotes must
 * finish before active is computed, and any missing key makes construction throw. Each parsing
 * step also writes to the Android log.
 */
package com.quasatro.moyprof.moyprof.models

import android.util.Log
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.iteratorAny
import org.json.JSONObject

class PolbidItem(
    val user_id: Int,
    val obj: JSONObject
) : ViewType {

    val id          = obj.getInt("id")
    val question    = obj.getString("question")
    val choices     = collectChoices()
    val votes       = collectVotes()
    val active      = votes.contains(user_id)
    val count_total_votes = obj.getInt("count_total_votes")
    val count_total_quant = obj.getInt("count_total_quant")

    val date        = obj.getString("created")
    val description = obj.getString("description")

    override fun getViewType(): Int = AdapterConstants.NEWS_ITEM_POLBID

    fun collectChoices(): ArrayList<ChoiceItem> {
        val choices     = obj.getJSONArray("choices").iterator()
        val choicesList = ArrayList<ChoiceItem>()

        for (i in choices) run {
            Log.i( "gogo pollbid2", i.toString())
            choicesList.add(
                ChoiceItem(user_id, i)
            )
        }

        Log.i( "gogo pollbid1", choicesList.toString())

        return choicesList
    }

    fun collectVotes(): ArrayList<Int> {
        Log.i( "gogo pollbid3", active.toString())
        val voitesObjList = ArrayList<Int>()

        obj.getJSONArray("votes")
            .iteratorAny()
            .forEach {
                Log.i("gogo pollbid2", it.toString())
                // Each vote entry must already be an Int; any other type makes the cast throw and
                // aborts construction.
                voitesObjList.add(it as Int)
            }
        Log.i( "gogo pollbid5", voitesObjList.toString())

        return voitesObjList

    }
}
