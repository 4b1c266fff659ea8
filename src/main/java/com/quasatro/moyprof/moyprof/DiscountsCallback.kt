/*
 * Appends a batch of discounts to the shared commlist and replaces the layout manager and adapter
 * of activity.rvComm with ones that render the whole list. Each row shows the discount amount as a
 * percentage, the title, and a picture scaled to the screen width. Tapping the picture opens
 * DiscountActivity with the discount id.
 */
package com.quasatro.moyprof.moyprof

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.models.UserDiscountsProfile
import com.quasatro.moyprof.moyprof.utils.PicassoAlpha
import com.quasatro.moyprof.moyprof.utils.RoundTransformations
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.squareup.picasso.Picasso

internal class DiscountsCallback(private val commlist: MutableList<UserDiscountsProfile>,
                                 private val activity: UserActivity, private val ctx: Context)
    :(List<UserDiscountsProfile>)-> Unit {
    override fun invoke(list: List<UserDiscountsProfile>) {
        commlist.addAll(list)
        activity.rvComm.layoutManager = LinearLayoutManager(activity)
        activity.rvComm.adapter = object : RecyclerView.Adapter<UserActivity.DiscItemHolder>(){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserActivity.DiscItemHolder {
                return activity.DiscItemHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.fragment_discount_new,
                        parent,false))
            }

            override fun getItemCount(): Int {
                return commlist.size
            }

            override fun onBindViewHolder(holder: UserActivity.DiscItemHolder, position: Int) {

                // An amount of 15 is shown as "-15%".
                holder.discText.text = "-${commlist[position].amount}%"
                holder.discTitle.text = commlist[position].title

                // The width is the screen width from getScreenMeasure minus 30 px, and a height of
                // 0 lets Picasso keep the aspect ratio. RoundTransformations(20) runs before
                // PicassoAlpha(10, ctx), in call order.
                Picasso.get().load(commlist[position].avatar)
                    .placeholder(R.drawable.progress_animation)
                    .resize(activity.getScreenMeasure().x - 30,0)
                    .transform(RoundTransformations(20))
                    .transform(PicassoAlpha(10, ctx))
                    .into(holder.discAvatar)

                holder.discAvatar.setOnClickListener {
                    val intent = Intent(ctx, DiscountActivity::class.java)
                    // Only the id is passed under "mItem", and DiscountActivity gets no other
                    // discount data from here.
                    intent.putExtra("mItem", commlist[position].id)
                    ctx.startActivity(intent)
                }
            }

        }
    }
}
