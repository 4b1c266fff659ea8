/*
 * Turns one news post's JSON into a view item. Scalar fields are read directly, the owner becomes
 * a User, optional poll and polbid objects become PollItem and PolbidItem, and the images array
 * plus the avatar becomes an ImageList. getViewType picks one of four layouts from the owner's
 * staff flag and the list flag. forSave and fromSave round-trip only the raw JSON, the list flag
 * and the user id, and rebuild everything else through the constructor.
 */
package com.quasatro.moyprof.moyprof.models

import android.util.Log

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.contains

import org.json.JSONArray
import org.json.JSONObject

class News: ViewType {
    override fun toString(): String {
        return "News: " + this.title
    }

    public var isListItem: Boolean
    constructor(iobj: JSONObject, isList: Boolean = true, user_id: Int = 0) {
        this.isListItem = isList
        this.uid = user_id
        this.obj = iobj
        id = iobj.getInt("id")
        Log.i("gogohj poll",this.obj.toString())
        // isNull is true both for an absent key and for an explicit JSON null, so either case
        // leaves poll null.
        if(!this.obj.isNull("poll")) {
            val oo = this.obj.getJSONObject("poll")
            this.poll = PollItem(user_id, oo)
        } else {
            this.poll = null
        }
        if(!this.obj.isNull("polbid")) {
            val oo = this.obj.getJSONObject("polbid")
            this.polbid = PolbidItem(user_id, oo)
        } else {
            this.polbid = null
        }
        title = this.obj.getString("title")
        image = this.obj.getString("avatar")
        published = this.obj.getString("published")
        comment_count = this.obj.getInt("comment_count")
        date_published = this.obj.getString("date_published")
        watch_count = this.obj.getInt("watch_count")
        likes_list = this.obj.getJSONArray("likes_list")
        tags = this.obj.getJSONArray("tags")
        // The like count is the length of likes_list, and active marks whether the current user_id
        // appears in it.
        likes_count = likes_list.length()
        active = likes_list.contains(user_id)
        val owner = this.obj.getJSONObject("owner")
        this.owner = User(owner)
        // Staff status, names, avatar, chat room, grade and isppo come from the owner User, not
        // from the post JSON.
        is_staff = this.owner.is_staff
        preview_trunc = this.obj.getString("preview_trunc")
        comment_close = this.obj.getString("comment_close")
        first_name = this.owner.first_name
        last_name = this.owner.last_name
        avatar = this.owner.avatar
        chat_room = this!!.owner!!.chat_room
        grade = this!!.owner!!.grade
        isppo = this!!.owner!!.isppo
        text = this!!.obj!!.getString("text")
        // parseBoolean yields true only for the text "true" in any case; any other value, such as
        // "1", gives false.
        is_critical = java.lang.Boolean.parseBoolean(this.obj.getString("is_critical"))
        // BarItem receives this before preview, images, is_question and is_answered are assigned,
        // so those fields are still unset at that moment.
        bartxt = BarItem(likes_count, active, id, comment_count, tags, obj, this)
        preview = this.obj.getString("preview")
        // The post avatar is passed as the lead image, so it becomes the first entry unless it is
        // the string "null".
        images = ImageList(this.obj.getJSONArray("images"),false, this.image)
        is_question = java.lang.Boolean.parseBoolean(this.obj.getString("is_question"))
        is_answered = java.lang.Boolean.parseBoolean(this.obj.getString("is_answered"))
    }

    companion object {
        fun fromJson(jsonObj: JSONObject, uid: Int): News{
            return News(jsonObj, true, uid)
        }
        /**
         * Reverses forSave: reads obj, isList and user_id and reruns the constructor, so all
         * derived fields are rebuilt from the stored JSON.
         */
        fun fromSave(jsonStr: String): News {

            val sobj = JSONObject(jsonStr)
            val obj = sobj.getJSONObject("obj")
            val isList = sobj.getBoolean("isList")
            val user_id = sobj.getInt("user_id")
            return News(obj, isList, user_id)
        }
    }

    public var uid: Int
    public var obj: JSONObject
    public var id: Int
    public val poll: PollItem?
    public val polbid: PolbidItem?
    public var title: String
    public var image: String
    public var published: String
    public var comment_count: Int
    public var date_published: String
    public var watch_count: Int
    public var likes_list: JSONArray
    public var tags: JSONArray
    public var likes_count: Int
    public var active: Boolean
    public var owner: User
    public var is_staff: Boolean
    public val preview_trunc: String
    public val comment_close: String
    public val first_name: String?
    public val last_name: String?
    public val avatar:String?
    public val chat_room: String
    public val grade: String
    public var isppo: String
    public val text: String
    public val is_critical: Boolean
    public val bartxt: BarItem
    public val preview: String
    public val images: ImageList
    public val is_question: Boolean
    public val is_answered: Boolean

    override fun getViewType(): Int {
            // Example: a staff owner shown in a list gives NEWS_LIST_ITEM, while a non-staff owner
            // outside a list falls through to NEWS_USER_ITEM.
            if(is_staff && this.isListItem)
                return AdapterConstants.NEWS_LIST_ITEM
            else if (!is_staff && this.isListItem)
                return AdapterConstants.NEWS_LIST_ITEM_USER
            else if(is_staff)
                return AdapterConstants.NEWS_ITEM
            return AdapterConstants.NEWS_USER_ITEM
        }

    /**
     * Only obj, the list flag and uid are saved, so changes made to derived fields such as title
     * or likes_count are lost on fromSave.
     */
    fun forSave(): String {
        return  JSONObject(mapOf(
                "obj" to this.obj,
                "isList" to this.isListItem,
                "user_id" to this.uid
        )).toString()
    }
}
