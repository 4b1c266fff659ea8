/*
 * Builds and fills contact rows for ContactAdapter. Each holder shows a person's name, position
 * text and round avatar, and forwards row taps to the onUserListener. The phone button treats that
 * same listener as an Activity, so it must be an Activity whose application is an
 * AnalyticsApplication.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.AnalyticsApplication
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.models.Personal
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.inflate
import com.squareup.picasso.Picasso

class ContactDelegateAdapter(val context: ContactAdapter.onUserListener) :
    ViewTypeDelegateAdapter {
    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        EmptyViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        (holder as EmptyViewHolder).bind(item as Personal)
    }

    inner class EmptyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.contact_list_iten)) {
        private val name = itemView.findViewById<TextView>(R.id.name)
        private val grade = itemView.findViewById<TextView>(R.id.grade)
        private val imageView22 = itemView.findViewById<ImageView>(R.id.imageView22)
        private val imageButton3 = itemView.findViewById<ImageButton>(R.id.imageButton3)


        fun bind(item: Personal) {

            name.text = item.work_fio
            grade.text = item.work_name
            // Holders are reused, so both branches reset the avatar and the click listener. Only
            // rows that have an avatar become clickable.
            if(item.avatar != ""){
                // Picasso shows progress_animation while loading and ic_user on failure. The 50
                // passed to CircularTransformations is half of the 100x100 resize.
                Picasso.get().load(item.avatar)
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.ic_user)
                    .resize(100,100)
                    .centerCrop()
                    .transform(CircularTransformations(50))
                    .into(imageView22)

                itemView.setOnClickListener {
                    context.onUserClicked(item)
                }
            } else {
                // Cancelling first stops a load started for an earlier item from overwriting the
                // default icon.
                Picasso.get().cancelRequest(imageView22)
                imageView22.setImageResource(R.drawable.ic_user)
                itemView.setOnClickListener(null)
            }

            imageButton3.setOnClickListener {
                // The dial action is handed to the application with this row's work_phone. It is
                // set on every bind, unlike the row click.
                val application = ((context as Activity).application as AnalyticsApplication)
                application.onClickPhone(context as Activity, item.work_phone)
            }


        }

    }
}
