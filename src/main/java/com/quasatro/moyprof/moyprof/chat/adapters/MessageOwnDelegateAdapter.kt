/*
 * Fills a chat row for a message sent by the current user: the body text, an optional quoted reply
 * with its author's avatar, a date line and an image grid. The outer chat adapter creates holders
 * through onCreateViewHolder and passes each item to onBindViewHolder, which casts it to Message
 * and hands it to ChatViewHolder.bind. Long presses and image taps are passed on to the
 * MessageListener given to the constructor.
 */
package com.quasatro.moyprof.moyprof.chat.adapters

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.chat.models.Message
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.addImagesAsGrid
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.setHtml
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toChatDate
import com.squareup.picasso.Picasso

/**
 * The constructor parameter named context is the message listener, and every callback from the
 * rows goes to it.
 */
class MessageOwnDelegateAdapter(val context :ChatItemAdapter.MessageListener) : ViewTypeDelegateAdapter {

    // Screen size; the listener is expected to be a Context
    fun getPoint(): Point {
        // The cast throws ClassCastException when the listener is not a Context. getSize writes
        // the display size into the new Point.
        val windowManager = (context as Context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        return point
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        // Both casts throw ClassCastException if the outer adapter routes a holder or item of
        // another view type here.
        holder as ChatViewHolder
        holder.bind(item as Message)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * This is an inner class so that bind can reach the outer listener through
     * this@MessageOwnDelegateAdapter.
     */
    inner class ChatViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(parent.inflate(R.layout.chat_message_own_item)) {
        private val text_chat_mes_ow = itemView.findViewById<TextView>(R.id.text_chat_mes_ow)
        private val reply_contain = itemView.findViewById<RelativeLayout>(R.id.reply_contain)
        private val text2= itemView.findViewById<TextView>(R.id.text2)
        private val username_reply= itemView.findViewById<TextView>(R.id.username_reply)
        private val chat_mes_avatar2 = itemView.findViewById<ImageView>(R.id.chat_mes_avatar2)
        private val chat_mes_ow_date = itemView.findViewById<TextView>(R.id.chat_mes_ow_date)
        private val images_chat = itemView.findViewById<GridLayout>(R.id.images_chat)

        fun bind(item: Message) {
            // Every view is set in both branches because holders are recycled and would otherwise
            // keep the previous message's visibility.
            if (item.text != "") {
                text_chat_mes_ow.show()
                text_chat_mes_ow.setHtml(item.text, false, false)
            }
            else{
                text_chat_mes_ow.hide()
            }
            if(item.forvard !== null){
                reply_contain.show()
                text2.text = item.forvard.text
                username_reply.text = item.forvard.owner.fullName
                // The quoted author's avatar shows a placeholder while loading and an error
                // drawable if the load fails.
                Picasso.get()
                        .load(item.forvard.avatar)
                        .placeholder(R.drawable.abc_dialog_material_background)
                        .error(R.drawable.abc_btn_check_material)
                        .transform(CircularTransformations(50))
                        .into(chat_mes_avatar2)
            }
            else{
                reply_contain.hide()
            }
            chat_mes_ow_date.text = "Я, ${item.created.toChatDate()}"

            if(item.images.image.size >0) {
                // For each image, the callback builds a click listener that passes that image to
                // onPhotoClick.
                images_chat.addImagesAsGrid(item.images, onImageClick = { itm -> View.OnClickListener { view ->
                    this@MessageOwnDelegateAdapter.context.onPhotoClick(itm)
                }})
                images_chat.show()
            }
            else{
                images_chat.hide()
            }

            // The listener is replaced on every bind so it captures the current item. Returning
            // true consumes the long press, so no click follows it.
            itemView.setOnLongClickListener { view ->
                this@MessageOwnDelegateAdapter.context.onReplyClicked(item)
                true
            }
        }
    }

}
