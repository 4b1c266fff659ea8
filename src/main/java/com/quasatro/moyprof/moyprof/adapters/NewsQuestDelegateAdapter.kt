/*
 * Shows one quiz question as a RecyclerView item, for use as a delegate adapter. bind picks one of
 * two panels from the question's score: the answer list while the test runs, or the result panel
 * once a score exists. The answer checkboxes are rebuilt on every click, so exactly one choice
 * stays checked. Its text is held in whatChecked, which the continue button sends to the
 * fragment's startTest. Both buttons cast viewActions to NewsWithCategoryFragment, so the listener
 * passed in must be that fragment.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.fragments.NewsWithCategoryFragment
import com.quasatro.moyprof.moyprof.models.Question
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.onNewsSelectedListener
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.toast

class NewsQuestDelegateAdapter   (

    val viewActions: onNewsSelectedListener,
    val cont : Context) : ViewTypeDelegateAdapter {

    /**
     * Gets the default display's size in pixels from the window manager and returns it as a Point.
     */
    fun getPoint() : Point{
        val display = (cont.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        return size

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuestViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        // Both casts throw ClassCastException on any other holder or item type, so this delegate
        // must only receive Question items.
        holder as QuestViewHolder
        val quest = item as Question
        holder.bind(quest)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Looks up the child views once per holder, since holders are reused across positions.
     */
    inner class QuestViewHolder (parent : ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.fragment_news_quest_new)){

        private val quest_num: TextView = itemView.findViewById(R.id.news_avatar_user)
        private val quest_title: TextView = itemView.findViewById(R.id.single_news_title)
        private val choices: LinearLayout = itemView.findViewById(R.id.choices)
        private val continue_btn: TextView = itemView.findViewById(R.id.continue_btn)
        private val qLay: ConstraintLayout = itemView.findViewById(R.id.questLayout)
        private val rLay: ConstraintLayout = itemView.findViewById(R.id.resultLayout)
        private val ball: TextView = itemView.findViewById(R.id.ball)
        private val pravilnyh: TextView = itemView.findViewById(R.id.pravilyh)
        private val popytka: TextView = itemView.findViewById(R.id.popytka)
        private val btn_replay: TextView = itemView.findViewById(R.id.replay_btn)

        // Answer text of the currently checked choice, empty when nothing is chosen
        private var whatChecked  = ""

        fun bind(s : Question) = with(itemView){

            quest_num.text = "Вопрос #".plus(s.q_num)
            quest_title.text = s.title

            // Clears the previous question's checkboxes and choice because this holder may have
            // shown another item before.
            choices.removeAllViewsInLayout()
            whatChecked = ""

            // A non-negative score means the test is finished: show the result panel
            if (s.scores>=0)
            {

                    qLay.hide()
                    rLay.show()
                // Replay shows only while attempts remain. For example, current_num 2 with total 3
                // shows it, but 3 of 3 hides it. A replay calls startTest with an empty answer.
                if(s.current_num<s.total)
                {
                    btn_replay.show()
                    btn_replay.setOnClickListener {
                        (viewActions as NewsWithCategoryFragment).startTest("https://union.example/post/get-ot-test/", "")

                    }
                }
                else
                {
                    btn_replay.hide()
                }
                 ball.text= s.result_str.toString()
                pravilnyh.text = s.scores.toString() + " правильных ответов"
                popytka.text = "Попытка " + s.current_num.toString() + " из " + s.total.toString()

            } else {
                qLay.show()
                rLay.hide()
                btn_replay.hide()
                // Called with no clicked view, so every answer starts unchecked.
                paintResult(s)
            }

            // This listener is set for both panels. After a choice is sent, whatChecked is
            // cleared, so tapping again without choosing shows the toast.
            continue_btn.setOnClickListener {
                if(whatChecked!="")
                {
                    (viewActions as NewsWithCategoryFragment).startTest("https://union.example/post/get-ot-test/", whatChecked)
                    whatChecked=""
                }else
                {
                    cont.toast("Выберите вариант ответа")
                }

            }
        }

        // Builds the answer checkboxes; the one whose text matches the clicked view gets checked
        private fun paintResult(s: Question, obj: View?=null) {

            // Adds a checkbox and then a transparent divider for each answer, so choices holds two
            // views per answer.
            for (i in s.answers){

                val choiceClass = CheckBox(cont)
                var divider = ImageView(cont)
                divider.setImageResource(R.drawable.my_divider_transparent)

                choiceClass.setPadding(20,16,10,16)
                choiceClass.setTypeface(Typeface.createFromAsset(cont.getAssets(), "open_sans2.ttf"))

                choiceClass.textSize=13F
                choiceClass.setButtonDrawable(R.drawable.checkbox_my)
                choiceClass.setTextColor(ColorStateList.valueOf(cont.resources.getColor(R.color.blaek)))

                // The checked box is found by comparing text. If two answers have the same text,
                // both get checked, and whatChecked holds that shared text.
                if(obj!=null)
                {
                    obj as TextView
                    if (i == obj.text) {
                        choiceClass.text = i
                        choiceClass.isChecked = true
                        whatChecked = i
                    } else {
                        choiceClass.text = i
                    }
                }
                else
                {
                    choiceClass.text = i
                }

                choices.addView(choiceClass)
                choices.addView(divider)

                // A click empties the list and rebuilds it around the clicked view. This makes the
                // checkboxes act as a single choice. Clicking the box that is already checked
                // still leaves it checked, because the rebuild matches by text.
                choiceClass.setOnClickListener {
                    choices.removeAllViewsInLayout()
                    paintResult(s, it)
                }

            }

        }

    }

}
