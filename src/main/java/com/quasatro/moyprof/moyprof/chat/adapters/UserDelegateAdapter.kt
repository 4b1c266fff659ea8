/*
 * Creates and fills user list rows with a name, a grade and an avatar, and a tap on a row passes
 * that user to the listener. UserAdapter registers this class for its user view type.
 */
package com.quasatro.moyprof.moyprof.chat.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.models.User
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.inflate
import com.squareup.picasso.Picasso

class UserDelegateAdapter(val context :UserAdapter.onUserListener): ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmptyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        // These casts throw ClassCastException if the holder or item of another view type is
        // routed here.
        holder as EmptyViewHolder
        holder.bind(item as User)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    inner class EmptyViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.users_list_item)) {
        private val name = itemView.findViewById<TextView>(R.id.name)
        private val grade = itemView.findViewById<TextView>(R.id.grade)
        private val imageView22 = itemView.findViewById<ImageView>(R.id.imageView22)

        fun bind(item: User) {
            name.text = item.fullName
            grade.text = item.grade
            // An empty avatar cancels any Picasso load still pending for this recycled ImageView,
            // so an earlier user's picture cannot arrive later, and then clears the image.
            if(item.avatar != "") {
                // The image is resized to 100 by 100 and center-cropped before the transformation.
                // A progress drawable shows while it loads and a user icon shows if the load
                // fails.
                Picasso.get()
                        .load(item.avatar)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.ic_user)
                        .resize(100, 100)
                        .centerCrop()
                        .transform(CircularTransformations(50))
                        .into(imageView22)
            } else {
                Picasso.get().cancelRequest(imageView22)
                imageView22.setImageDrawable(null)
            }
            // The click listener is set again on every bind so a recycled row reports the user it
            // currently shows.
            itemView.setOnClickListener{
                this@UserDelegateAdapter.context.onUserClicked(item)
            }
        }
    }

}
