/*
 * Binds chat Message items to one row type of a RecyclerView through the ViewTypeDelegateAdapter
 * interface. onCreateViewHolder inflates a ChatViewHolder, and onBindViewHolder casts the holder
 * and item and hands them to bind. bind fills in the text, author, date, an optional
 * forwarded-message block, two round avatars and an image grid. Taps and long presses go back to
 * the MessageListener given in the constructor, which getPoint also casts to Context to read the
 * screen size.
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
import com.quasatro.moyprof.moyprof.models.ImageItem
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

class MessageDelegateAdapter(val context: ChatItemAdapter.MessageListener) :
    ViewTypeDelegateAdapter {
    /**
     * Reads the default display's size in pixels into a new Point. The listener must also be a
     * Context, or the cast throws ClassCastException.
     */
    fun getPoint() : Point{
        val display = (context as Context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display1 = display.defaultDisplay
        val ps = Point()
        display1.getSize(ps)
        return ps
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ChatViewHolder(parent)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        // Smart-casts the holder so bind can be called; a holder from another delegate would throw
        // here.
        holder as ChatViewHolder
        holder.bind(item as Message)

    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Views are looked up once per holder and reused across binds, so bind must set the visibility
     * of every optional part each time.
     */
    inner class ChatViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.chat_message_item_new3)) {
        private val text = itemView.findViewById(R.id.text) as TextView
        private val chat_mes_username = itemView.findViewById(R.id.chat_mes_username) as TextView
        private val chat_mes_date = itemView.findViewById(R.id.chat_mes_date) as TextView
        private val reply_contain = itemView.findViewById(R.id.reply_contain) as RelativeLayout
        private val username_reply = itemView.findViewById(R.id.username_reply) as TextView
        private val text2 = itemView.findViewById(R.id.text2) as TextView
        private val chat_mes_avatar2 = itemView.findViewById(R.id.chat_mes_avatar2) as ImageView
        private val chat_mes_avatar = itemView.findViewById(R.id.chat_mes_avatar) as ImageView
        private val images_chat = itemView.findViewById(R.id.images_chat) as GridLayout
        fun bind(item: Message) = with(itemView) {
            // Shown first because a recycled holder may still be hidden from an earlier message
            // with blank text.
            text.show()
            text.setHtml(item.text, false, false)
            if (item.text.isBlank())text.hide()
            // A comma is appended so the name reads as a prefix to the date beside it.
            chat_mes_username.text = item.owner.fullName + ","
            chat_mes_date.text = item.created.toChatDate()
            // A non-null forvard fills and shows the reply block, and null hides it, so a recycled
            // row never keeps the previous reply.
            item.forvard?.let {
                reply_contain.show()
                username_reply.text = it.owner.fullName
                text2.text = it.text
                Picasso
                    .get()
                    .load(if (it.avatar.isNullOrEmpty()) null else it.avatar)
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.abc_btn_check_material)
                    .transform(CircularTransformations(50))
                    .into(chat_mes_avatar2)
            } ?: reply_contain.hide()
            Picasso
                .get()
                .load(if (item.avatar.isNullOrEmpty()) null else item.avatar)
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.abc_btn_check_material)
                .transform(CircularTransformations(50))
                .into(chat_mes_avatar)
            // Clears thumbnails left from the message this holder showed before.
            images_chat.removeAllViewsInLayout()
            // An empty image list hides the grid, and any other size shows it.
            if (item.images.image.size > 0) {
                images_chat.show()
                // The lambda builds one click listener per ImageItem, so each thumbnail reports
                // its own image.
                images_chat.addImagesAsGrid(item.images) { itm: ImageItem
                    ->
                    View.OnClickListener {
                        this@MessageDelegateAdapter.context.onPhotoClick(itm)
                    }

                }
            }else{
                images_chat.hide()
            }


                // Set again on every bind so the listener refers to the current message's owner,
                // not a recycled one.
                chat_mes_avatar.setOnClickListener {
                    this@MessageDelegateAdapter.context.onUserClicked(item.owner)
                }

                // Returning true consumes the long press, so no plain click follows it on the row.
                setOnLongClickListener {
                    this@MessageDelegateAdapter.context.onReplyClicked((item))
                    true
                }
            }
        }
    }
