package com.quasatro.moyprof.moyprof.chat.adapters

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.chat.ChatListFragment
import com.quasatro.moyprof.moyprof.chat.models.Chat
import com.quasatro.moyprof.moyprof.fragments.DiscountFragment
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.setHtml
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toChatListDate
import com.squareup.picasso.Picasso

/**
 * getPoint casts this listener to Context, so the object passed in must also be a Context, or
 * getPoint throws ClassCastException.
 */
class ChatListDelegateAdapter(fragment: ChatListFragment, val context: DiscountFragment.OnListFragmentInteractionListener) :
    ViewTypeDelegateAdapter {
    val fragment : ChatListFragment = fragment
    /**
     * Returns the default display size in pixels.
     */
    fun getPoint(): Point {
        val display = (context as Context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display1 = display.defaultDisplay
        val ps = Point()
        display1.getSize(ps)
        return ps
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ChatViewHolder(parent)

    /**
     * Both casts throw ClassCastException unless this delegate is only given Chat items and its
     * own holders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        holder as ChatViewHolder
        holder.bind(item as Chat)

    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    inner class ChatViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.chat_list_item)) {
        private val title = itemView.findViewById(R.id.title) as TextView
        private val chat_lastmessage = itemView.findViewById(R.id.chat_lastmessage) as TextView
        private val chat_date = itemView.findViewById(R.id.chat_date) as TextView
        private val chat_username = itemView.findViewById(R.id.chat_username) as TextView
        private val chat_image_count = itemView.findViewById(R.id.chat_image_count) as TextView
        private val chat_avatar = itemView.findViewById(R.id.chat_avatar) as ImageView
        private val new_count = itemView.findViewById(R.id.new_count) as TextView
        lateinit var id:Any
        /**
         * Holders are reused, so the badge and image count are set to shown or hidden on every
         * bind, not only in one case.
         */
        fun bind(item: Chat) = with(itemView) {
            id = item.id
            title.text = item.title

            // Runs only when the chat has a last message.
            item.last_message?.let {
                if (chat_lastmessage !== null){
                    chat_lastmessage.setHtml(it.text, true, false, false)
                }else {
                    chat_lastmessage.hide()
                }

                    chat_date.text = toChatListDate(it.created)
                    chat_username.text = it.owner.fullName
                    if (it.images.image.isNotEmpty()) {
                        chat_image_count.show()
                        // With 3 attached images this reads "+ 3 фото".
                        chat_image_count.text = "+ ${it.images.image.size} фото"
                    } else {
                        chat_image_count.hide()
                    }
                    // An empty avatar string shows ic_user without loading. Otherwise Picasso
                    // shows the placeholder while loading and ic_user on error, cropped to a
                    // circle.
                    if (it.owner.avatar != "") {
                        Picasso
                            .get()
                            .load(it.owner.avatar)
                            .placeholder(R.drawable.progress_animation2)
                            .error(R.drawable.ic_user)
                            .transform(CircularTransformations(50))
                            .into(chat_avatar)
                    } else {
                        Picasso.get().cancelRequest(chat_avatar)
                        chat_avatar.setImageResource(R.drawable.ic_user)
                    }

            }
            // A count of 0 hides the badge. Any other value shows it with the number, e.g. 5 shows
            // "5".
            if (item.new_count == 0){
                new_count.hide()
            } else{
                new_count.show()
                new_count.text = item.new_count.toString()
            }
            // Opening a chat passes both the id and the title to the listener.
            setOnClickListener{
                this@ChatListDelegateAdapter.context.openChat(item.id, item.title)
            }
        }
    }
}
