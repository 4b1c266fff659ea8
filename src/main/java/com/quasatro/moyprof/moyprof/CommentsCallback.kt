/*
 * Receives a loaded batch of the user's comments, appends it to the caller-owned commlist, and
 * then puts a new LinearLayoutManager and a new anonymous adapter on activity.rvComm. The adapter
 * reads commlist directly for its count and for every row, so each call shows all comments
 * gathered so far, not just the latest batch. Rows show the author from us, the comment date, the
 * news title, the HTML text, the like state and a medal. Tapping the row or the medal opens
 * another screen, and the like button goes through activity.onLikeClicked.
 */
package com.quasatro.moyprof.moyprof

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.adapters.setActiveLikeNew
import com.quasatro.moyprof.moyprof.adapters.setUnActiveLikeNew
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.UserCommentsProfile
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.setHtml
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toNewsDate
import com.squareup.picasso.Picasso

internal class CommentsCallback(private val commlist: MutableList<UserCommentsProfile>,
                                private val activity: UserActivity,
                                private val us: AuthUser)
    : (List<UserCommentsProfile>)-> Unit {
    override fun invoke(list: List<UserCommentsProfile>) {
        // Appending before the adapter is built makes getItemCount include this batch.
        commlist.addAll(list)
        activity.rvComm.layoutManager = LinearLayoutManager(activity)
        activity.rvComm.adapter = object : RecyclerView.Adapter<UserActivity.CommItemHolder>(){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserActivity.CommItemHolder {
                return activity.CommItemHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.user_profile_comment,
                        parent,false))
            }

            override fun getItemCount(): Int {
                return commlist.size }

            @SuppressLint("SetTextI18n")
            override fun onBindViewHolder(holder: UserActivity.CommItemHolder, position: Int) {

                val context = holder.itemView.context

                // Name and avatar come from us, not from the comment, so every row shows the same
                // author.
                holder.comment_username.text = "${us.first_name} ${us.last_name}"
                holder.comment_date.text = toNewsDate(commlist[position].created)

                // An empty avatar string skips the image request entirely.
                if (us.avatar != "") {
                    // The 50x50 center-cropped image is passed through CircularTransformations
                    // with 25, which is half that size.
                    Picasso.get().load("https://union-server.example/${us.avatar}")
                        .placeholder(R.drawable.progress_animation)
                        .resize(50, 50)
                        .centerCrop()
                        .transform(
                            CircularTransformations(
                                25
                            )
                        )
                        .into(holder.comment_avatar)
                }

                holder.textView8.text = commlist[position].news_title

                holder.comment_text.setHtml(commlist[position].text)

                // A non-zero count such as 3 lights the icon and shows "3", while zero hides the
                // number and uses the inactive icon.
                if (commlist[position].likes_count != 0) {
                    setActiveLikeNew(holder.likbutImg)
                    holder.likbutTxt.show()
                    holder.likbutTxt.text = commlist[position].likes_count.toString()
                } else {
                    holder.likbutTxt.hide()
                    setUnActiveLikeNew(holder.likbutImg)
                }

                // is_usefull is a string, so only the exact text "true" shows the medal.
                if (commlist[position].is_usefull == "true") {
                    holder.medal.show()
                } else {
                    holder.medal.hide()
                }
                holder.medal.setOnClickListener {
                    val intent = Intent(context, KonkursActivity::class.java)
                    context.startActivity(intent)
                }


                holder.card_comment_profile.setOnClickListener {
                    val intent = Intent(context, NewsActivity::class.java)
                    // The news item is sent under "mItem" together with to_comment set to true.
                    intent.putExtra("mItem", commlist[position].item)
                    intent.putExtra("to_comment", true)
                    context.startActivity(intent)
                }

                holder.likebut.setOnClickListener {
                    activity.onLikeClicked(commlist[position]){
                        // The reply from onLikeClicked drives the UI. Its count string, when not
                        // "0", replaces the shown number, and its active flag picks the icon, so
                        // the row reflects that reply rather than commlist.
                        if(it.getString("count")!="0"){
                            holder.likbutTxt.show()
                            holder.likbutTxt.text = it.getString("count")
                        }
                        else
                            holder.likbutTxt.hide()
                        if(it.getBoolean("active"))
                            setActiveLikeNew(holder.likbutImg)
                        else
                            setUnActiveLikeNew(holder.likbutImg)
                    } }
            }

        }
    }
}
