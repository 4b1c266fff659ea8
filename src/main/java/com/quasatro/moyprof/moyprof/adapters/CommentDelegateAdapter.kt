/*
 * Renders comment rows in a RecyclerView list and handles each row's actions: likes, replies,
 * image taps, a medal link and a complaint or blacklist popup. The delegate creates
 * CommentViewHolder, whose bind fills the row from a Comment. onBindViewHolder then wires the
 * complaint icon, and its popup menu routes each choice through onAbuseMenuClick. Blocked users
 * are kept as a comma-separated list of owner ids in default preferences under
 * PreferenceHelper.BLACKLIST. bind reads that list to mask blocked authors, and onAbuseMenuClick
 * rewrites it on block and unblock. The viewActions listener is cast to Context throughout, and to
 * NewsActivity for replies, so it must be such an activity.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Build
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.quasatro.moyprof.moyprof.KonkursActivity
import com.quasatro.moyprof.moyprof.NewsActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.models.Comment
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.RxBus
import com.quasatro.moyprof.moyprof.utils.RxEvent
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.addImagesAsGrid
import com.quasatro.moyprof.moyprof.utils.contains
import com.quasatro.moyprof.moyprof.utils.dp
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toChatListDate
import com.quasatro.moyprof.moyprof.utils.toast
import com.quasatro.moyprof.moyprof.utils.onNewsItemListener
import com.squareup.picasso.Picasso

import unnamed.PreferenceHelper
import unnamed.set

/**
 * Delegate for comment rows. Every callback goes to viewActions, which also serves as the Context
 * for preferences, toasts, system services and starting activities.
 */
class CommentDelegateAdapter(val viewActions: onNewsItemListener) : ViewTypeDelegateAdapter {
    /**
     * Returns the display size in pixels by asking the WindowManager of the viewActions Context to
     * fill a new Point. The !! throws if that service is unavailable.
     */
    fun getPoint(): Point {
        val wm = (viewActions as Context).getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val display = wm!!.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    /**
     * Every view type gets the same holder, inflated from single_news_comment_my.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommentViewHolder(parent)
    }

    /**
     * Binds the row first, then attaches the complaint popup. The item must be a Comment and the
     * holder a CommentViewHolder, or the casts throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {

        (holder as CommentViewHolder).bind(item as Comment)

        // These lookups fetch views the holder already caches, so that onAbuseMenuClick can
        // rewrite this row in place when its author is blocked.
        val comment_text = holder!!.itemView.findViewById<TextView>(R.id.comment_text)
        val comment_username = holder!!.itemView.findViewById<TextView>(R.id.comment_username)
        val comment_avatar = holder!!.itemView.findViewById<ImageView>(R.id.comment_avatar)
        val bot_container =
            holder!!.itemView.findViewById<ConstraintLayout>(R.id.bot_container)

        // The popup and its blacklist state are built on each tap, not at bind time. A block or
        // unblock done from another row therefore shows the next time this menu opens.
        val iv = holder!!.itemView.findViewById<ImageView>(R.id.iv_abuse)
        iv.setOnClickListener{
            val popup = PopupMenu(holder.itemView.context, iv)
            //inflating menu from xml resource
            popup.inflate(R.menu.abuse_menu_user)

            val allPreferences = PreferenceHelper.defaultPrefs(viewActions as Context)
            val mystringlist = allPreferences.getString(PreferenceHelper.BLACKLIST, "")!!.split(",").toMutableList()
            // Exactly one of block and unblock is visible. Unblock shows if the author's owner_id,
            // as a string, equals any blacklist entry; block shows otherwise.
            if (mystringlist!!.find { mi -> mi.toString().equals(item.owner_id.toString()) } != null) {
                //В ЧС
                popup.menu.findItem(R.id.abuse_block).isVisible = false
                popup.menu.findItem(R.id.abuse_unblock).isVisible = true
            } else {
                popup.menu.findItem(R.id.abuse_block).isVisible = true
                popup.menu.findItem(R.id.abuse_unblock).isVisible = false
            }

            // Each menu id maps to a fixed label. onAbuseMenuClick compares against the block and
            // unblock labels literally, so a change to either string here must be matched there.
            popup.setOnMenuItemClickListener { item2 ->
                when (item2.itemId) {
                    R.id.abuse_obman -> {
                        onAbuseMenuClick(this, item, comment_text, comment_username, comment_avatar, bot_container, "Обман")
                    }
                    R.id.abuse_block -> {
                        onAbuseMenuClick(this, item, comment_text, comment_username, comment_avatar, bot_container, "Заблокировать пользователя")
                    }
                    R.id.abuse_unblock -> {
                        onAbuseMenuClick(this, item, comment_text, comment_username, comment_avatar, bot_container, "Разблокировать пользователя")
                    }
                    R.id.abuse_nasilie -> {
                        onAbuseMenuClick(this, item, comment_text, comment_username, comment_avatar, bot_container, "Насилие и вражда")
                    }
                    R.id.abuse_adult -> {
                        onAbuseMenuClick(this, item, comment_text, comment_username, comment_avatar, bot_container, "Материалы для взрослых")
                    }
                    R.id.abuse_neorig -> {
                        onAbuseMenuClick(this, item, comment_text, comment_username, comment_avatar, bot_container, "Неоригинальный контент")
                    }
                    R.id.abuse_spam -> {
                        onAbuseMenuClick(this, item, comment_text, comment_username, comment_avatar, bot_container, "Спам")
                    }
                    R.id.abuse_zapret -> {
                        onAbuseMenuClick(this, item, comment_text, comment_username, comment_avatar, bot_container, "Запрещенный товар")
                    }
                }

                // Returning true marks every click as handled, including ids not listed above.
                true
            }
            //displaying the popup
            popup.show()
        }

    }

    /**
     * Applies one complaint choice for a comment. Block adds the author to the stored blacklist
     * and masks this row at once. Unblock removes the author from the list. Any other label only
     * shows a confirmation toast.
     */
    private fun onAbuseMenuClick(
        self: CommentDelegateAdapter,
        item: Comment,
        comment_text: TextView?,
        comment_username: TextView?,
        comment_avatar: ImageView?,
        bot_container: ConstraintLayout?,
        str: String
    ) {
        val allPreferences = PreferenceHelper.defaultPrefs(self.viewActions as Context)
        // If the owner id is already listed, nothing is written, no toast is shown and the row is
        // left as it is.
        if (str == "Заблокировать пользователя") { //add to blacklist
            val mystringlist = allPreferences.getString(PreferenceHelper.BLACKLIST, "")!!.split(",").toMutableList()
            val owner = item.owner_id.toString()

            var isblocked = mystringlist!!.find { mi -> mi.toString().equals(owner) }
            if (isblocked == null) {
                toast(self.viewActions as Context, "Пользователь внесён в Ваш черный список")
                // The list is rewritten with a comma after every entry. Starting from an empty
                // setting, split yields one empty entry, so adding owner 5 stores ",5,". Reading
                // that back gives the entries "", "5" and "".
                mystringlist.add(owner)
                var west = ""
                for (a in mystringlist) {
                    west += a + ","
                }

                allPreferences[PreferenceHelper.BLACKLIST] = west

                var txt = "Вы заблокировали сообщения от данного пользователя."
                // The first setText works on every API level. On N and later it is replaced by the
                // compact-mode parse, the same pattern bind uses.
                comment_text!!.setText(Html.fromHtml(txt))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    comment_text!!.setText(Html.fromHtml(txt, FROM_HTML_MODE_COMPACT))
                }
                comment_username!!.setText(Html.fromHtml("Пользователь заблокирован"))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    comment_username!!.setText(Html.fromHtml("Пользователь заблокирован", FROM_HTML_MODE_COMPACT))
                }
                // not a loadable path, so Picasso shows the error drawable
                Picasso.get()
                    .load("2131231025")
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.ic_user)
                    .resize(80, 80)
                    .centerCrop()
                    .transform(CircularTransformations(80.div(2)))
                    .into(comment_avatar)
                // Hiding bot_container here matches what bind does for blocked authors, so the row
                // looks the same after it is bound again.
                bot_container!!.hide()
            }
        } else if (str == "Разблокировать пользователя") {
            // Unblocking reads the raw string, splits it and rebuilds it without the matching id.
            val mystringlist = allPreferences.getString(PreferenceHelper.BLACKLIST, "")
            val owner = item.owner_id.toString()
            val mystringlistnative = mystringlist!!.split(",").toMutableList()
            val isblocked = mystringlistnative!!.find { mi -> mi.equals(owner) }
            var west = ""
            for (a in mystringlistnative) {
                // Each entry is compared with the found value, so every copy of the owner id is
                // dropped. If the id is absent, isblocked is null and all entries, empty ones
                // included, are written back. Example: ",5,7," with owner 5 becomes ",7,,".
                if (a != isblocked) {
                    west += a + ","
                }
            }

            allPreferences[PreferenceHelper.BLACKLIST] = west
            // The row is not redrawn here, so the masked text stays until the comments are bound
            // again, which is why the toast asks the user to reopen the publication.
            toast(self.viewActions as Context, "Пользователь удален из черного списка! " +
                    "Перезайдите в публикацию")
        } else {
            // Complaint labels other than block and unblock end here, with only this toast.
            toast(self.viewActions as Context, "Жалоба отправлена")
        }
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Holds the cached views of one comment row. As an inner class it reaches the adapter's
     * viewActions for context, callbacks and navigation.
     */
    inner class CommentViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.single_news_comment_my)) {
        /**
         * Set from default preferences during bind, then used to read the saved user and token.
         */
        var pref : SharedPreferences? = null
        private var acti: Boolean = false
        /**
         * Id of the comment last bound to this holder.
         */
        var id = 0
        private val flowerNumberTextView = itemView.findViewById(R.id.comment_avatar) as ImageView
        private val comment_avatar = itemView.findViewById(R.id.comment_avatar) as ImageView
        private val comment_text = itemView.findViewById(R.id.comment_text) as TextView
        private val comment_date = itemView.findViewById(R.id.comment_date) as TextView
        private val comment_username = itemView.findViewById(R.id.comment_username) as TextView
        private val icon_ppo = itemView.findViewById(R.id.icon_ppo) as TextView

        private val likebtn = itemView.findViewById(R.id.likebut) as LinearLayout
        private val otvet = itemView.findViewById(R.id.otvet) as TextView
        private val likebtnImg = itemView.findViewById(R.id.likbutImg) as ImageView
        private val likebtnTxt = itemView.findViewById(R.id.likbutTxt) as TextView
        private val medal = itemView.findViewById(R.id.medal) as ImageView
        private val base_layout =    itemView.findViewById(R.id.linearLayout4) as ConstraintLayout
        private val text_layout =    itemView.findViewById(R.id.linearLayout7) as ConstraintLayout
        private val bot_container =  itemView.findViewById(R.id.bot_container) as ConstraintLayout
        private val images =  itemView.findViewById(R.id.images) as GridLayout

        /**
         * Fills every view of the row from item. It also resets any state a recycled row could
         * carry over: visibility, images, avatar click, like state, indent and badges.
         */
        fun bind(item: Comment) {

            id = item.id

            // These are the defaults for an unmasked row. The blacklist check below may replace
            // text and username and set is_blocked; avatar keeps its default for blocked authors.
            var text = ""
            // not a loadable path, so Picasso shows the error drawable
            var avatar = "2131231025"
            var username = ""
            var is_blocked = false
            run {
                text = item.text
                // In a reply, the text before the first comma is colored. Example: "Name, thanks"
                // becomes "<font color=#4f7eb4>Name</font>, thanks". Text without a comma is
                // colored whole.
                if(item.parente > 0){ //Изменить стиль для ответа
                    var splet = text!!.split(",")
                    text = "<font color=#4f7eb4>"+ splet!!.get(0) +"</font>" + text.substring(splet!!.get(0)!!.length)
                }

                val allPreferences = PreferenceHelper.defaultPrefs(viewActions as Context)
                pref = allPreferences
                val blacklist = allPreferences.getString(PreferenceHelper.BLACKLIST, "")
                val mystringlist = blacklist?.split(",")?.toMutableList()
                val owner = item.owner_id

                // With no stored blacklist the author is shown directly. The !! asserts that
                // fullName and avatar are non-null.
                if(blacklist == null || blacklist == ""){
                    username = item.owner.fullName!!
                    avatar = item.avatar!!
                }else{
                    // Matching is by exact string equality of the owner id with an entry. For a
                    // blocked author the text, username and footer are replaced, and is_blocked
                    // then governs the images, the avatar click and text visibility below.
                    val isblocked = mystringlist!!.find { mi -> mi.toString().equals(owner.toString()) }
                    if(isblocked != null){ //такой пользователь уже заблокирован
                        bot_container!!.hide()
                        text = "Вы заблокировали сообщения от данного пользователя. "
                        is_blocked = true
                        username = "Пользователь заблокирован"
                    }else{ //такого пользователя нет - отображаем
                        username = item.owner.fullName!!
                        avatar = item.avatar!!
                        bot_container!!.show()
                    }
                }
                // Same two-step HTML parse as in onAbuseMenuClick: the compact mode wins on N and
                // later.
                comment_text!!.setText(Html.fromHtml(text))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    comment_text!!.setText(Html.fromHtml(text, FROM_HTML_MODE_COMPACT))
                }
                // A blocked row always shows its notice, even when the original comment text is
                // empty.
                if(item.text.length > 0 || is_blocked){
                    comment_text!!.show()
                }else{
                    comment_text!!.hide()
                }
            }

            comment_date!!.setText(item.date.toChatListDate())
            comment_username!!.setText(username)

            // Images are laid out only for unblocked authors. Each image's listener sends the
            // tapped image, the whole image set and 666 to onItemClicked.
            if(item.images.image.size > 0 && !is_blocked) {
                images.show()
                addImagesAsGrid(images,item.images){itm ->
                    View.OnClickListener { viewActions.onItemClicked(itm,item.images,666) }
                }
            }else{
                // Clearing the grid before hiding it stops a recycled row from keeping the
                // previous comment's images.
                images.removeAllViewsInLayout()
                images.hide()
            }

            // The badge shows for any isppo value other than the string "false".
            if(item.isppo != "false") {
                icon_ppo.show()
            }else{
                icon_ppo.hide()
            }

            // The check is on item.avatar, not on the local avatar. A blocked author with a
            // non-empty avatar still goes through Picasso with the default string and ends on
            // ic_user.
            if (item.avatar != "") {
                Picasso.get()
                    .load(avatar)
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.ic_user)
                    .resize(80, 80)
                    .centerCrop()
                    .transform(CircularTransformations(80.div(2)))
                    .into(comment_avatar)
                // Blocked authors get no profile click. The listener is cleared rather than left
                // over from the row's previous use.
                if(!is_blocked) {
                    comment_avatar.setOnClickListener { viewActions.onUserClicked(item.owner) }
                } else {
                    comment_avatar.setOnClickListener(null)
                }
            } else {
                // Cancelling first stops a pending load from an earlier bind from overwriting the
                // ic_user image.
                Picasso.get().cancelRequest(comment_avatar)
                comment_avatar.setImageResource(R.drawable.ic_user)
                comment_avatar.setOnClickListener(null)
            }

            pref = PreferenceHelper.defaultPrefs(viewActions as Context)
            // Rebuilds the signed-in user from the saved user and token strings, to check whether
            // that user's id is in likes_list.
            val user = AuthUser.fromSave(pref!!.getString(PreferenceHelper.USER_USER,"")!!,pref!!.getString(PreferenceHelper.USER_TOKEN,"")!!)
            acti = item.likes_list.contains(user.id)
            setUnActiveLikeNew(likebtnImg)


            likebtnTxt.hide()
            // The count text is visible only for a non-zero count. The icon set here is always
            // overwritten below: item.active decides it when set, otherwise membership in
            // likes_list does.
            if(item.likes_count != 0) {
                setActiveLikeNew(likebtnImg)
                likebtnTxt.show()
                likebtnTxt.setText(item.likes_count.toString())
            }else{
                likebtnTxt.hide()
                setUnActiveLikeNew(likebtnImg)
            }
            if(item.active != null){
                if(item.active == true){
                    setActiveLikeNew(likebtnImg)
                }else{
                    setUnActiveLikeNew(likebtnImg)
                }
            }else{
                if(acti){
                    setActiveLikeNew(likebtnImg)
                }else{
                    setUnActiveLikeNew(likebtnImg)
                }
            }
            // A reply with firsttime false is indented by 42dp with a 29dp avatar. Every other
            // row, top-level comments included, has no indent and a 38dp avatar, so a recycled
            // reply row does not keep the indent.
            if(item.parente > 0 && item.firsttime == false) {
                base_layout.setPadding(42.dp,0, 0, 0)
                text_layout.setPadding(0,0,0,0)
                comment_avatar.getLayoutParams().height = 29.dp
                comment_avatar.getLayoutParams().width = 29.dp

                // New LayoutParams are built on each bind, anchoring the badge to the avatar's
                // start, end and top. In a reply the medal sits 30dp down and the icon_ppo badge
                // 20dp down.
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 30.dp, 0, 0)
                params.topToTop = R.id.comment_avatar
                params.endToEnd = R.id.comment_avatar

                params.startToStart = R.id.comment_avatar

                medal.layoutParams = params

                val params2 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                params2.setMargins(0, 20.dp, 0, 0)
                params2.topToTop = R.id.comment_avatar
                params2.endToEnd = R.id.comment_avatar

                params2.startToStart = R.id.comment_avatar

                icon_ppo.layoutParams = params2



                // Badge text is 8sp beside the smaller reply avatar and 10sp otherwise.
                icon_ppo.setTextSize(8.0f)

            } else{
                base_layout.setPadding(0,0, 0, 0)
                text_layout.setPadding(0,0,0,0)
                comment_avatar.getLayoutParams().height = 38.dp
                comment_avatar.getLayoutParams().width = 38.dp

                // For other rows the positions swap: icon_ppo goes 30dp down, and the medal gets
                // 8dp margins on every side.
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 30.dp, 0, 0)
                params.topToTop = R.id.comment_avatar
                params.endToEnd = R.id.comment_avatar

                params.startToStart = R.id.comment_avatar

                icon_ppo.layoutParams = params


                val params2 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                params2.setMargins(8.dp, 8.dp, 8.dp, 8.dp)
                params2.topToTop = R.id.comment_avatar
                params2.endToEnd = R.id.comment_avatar

                params2.startToStart = R.id.comment_avatar

                medal.layoutParams = params2
                icon_ppo.setTextSize(10.0f)
            }
            // The medal shows only when is_usefull is the string "true". Tapping it opens
            // KonkursActivity from the viewActions context.
            if(item.is_usefull == "true"){
                medal.show()
            }else{
                medal.hide()
            }

            medal.setOnClickListener{
                val sob = Intent((viewActions as Context), KonkursActivity::class.java)
                (viewActions as Context).startActivity(sob)
            }

            // The like callback receives a JSON result with count and active. It updates this row
            // directly, then publishes the new state on RxBus together with the holder's position.
            likebtn.setOnClickListener {
                viewActions.onLikeClicked(item, {json ->
                    if(json.getString("count") != "0"){
                        likebtnTxt.show()
                        likebtnTxt.setText(json.getString("count"))
                    }else{
                        likebtnTxt.hide()
                    }

                    if(json.getBoolean("active") == true){
                        setActiveLikeNew(likebtnImg)
                    }else{
                        setUnActiveLikeNew(likebtnImg)
                    }
                    val active = json.getBoolean("active")
                    val cou = json.getString("count")
                    // adapterPosition is read when the result arrives, not at bind time. It can be
                    // RecyclerView.NO_POSITION if the row has been removed by then.
                    val position = this@CommentViewHolder.adapterPosition
                    Log.i("gogob" , "u " + active + " " + cou + " " + position)
                    RxBus.publish(RxEvent.EventLikeClickIn(active,cou,position))
                })
            }
            // A reply tap casts viewActions to NewsActivity and passes the comment's id and
            // first_name to senFun. In any other host this cast throws.
            otvet.setOnClickListener{
                (viewActions as NewsActivity).senFun(item.id,item.first_name)
            }
        }
    }
}
