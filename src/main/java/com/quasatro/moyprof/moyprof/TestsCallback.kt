/*
 * Appends a batch of test answers to commlist and binds a snapshot of the whole list to rvMessages
 * through fast_list. Each answer is marked right or wrong with one of two star views.
 */
package com.quasatro.moyprof.moyprof

import android.view.View
import android.widget.TextView
import com.quasatro.moyprof.moyprof.models.QuestionPrifile
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.show
import com.list.rados.fast_list.bind

internal class TestsCallback(private val commlist: MutableList<QuestionPrifile>,
                             private val activity: UserActivity) :
    (List<QuestionPrifile>)-> Unit {
    override fun invoke(list: List<QuestionPrifile>) {
        commlist.addAll(list)

        // toList() copies the list, so later changes to commlist appear only after the next invoke
        // rebinds.
        activity.activitySingleUserBinding.rvMessages.bind(commlist.toList(),
            R.layout.fragment_tests_profile
        ){
                view, news, _ ->

            val testTitle = view.findViewById<TextView>(R.id.test_title)
            val testTxt = view.findViewById<TextView>(R.id.test_txt)
            val flagStarQ = view.findViewById<View>(R.id.flag_star_q)
            val flagStarGreenQ = view.findViewById<View>(R.id.flag_star_green_q)

            testTitle.text = news.question
            testTxt.text = news.answer.capitalize()

            // Exactly one star is visible per row: the green one for a right answer and the plain
            // one otherwise.
            if(news.is_right){
                flagStarQ.hide()
                flagStarGreenQ.show()
            }
            else {
                flagStarQ.show()
                flagStarGreenQ.hide()
            }
        }.layoutManager(activity.mLinearLayMan)
    }
}
