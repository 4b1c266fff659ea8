/*
 * Holds one image as a set of URLs for several sizes and exposes it to adapters as a view item.
 * One constructor copies a single given URL into every size field and leaves date empty. The other
 * reads each size from its own JSON key, passes it through withBaseHost, and keeps the creation
 * date as given.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.withBaseHost

import org.json.JSONObject

public class ImageItem: ViewType {
    public var date:String = ""
    public var avatar:String = ""
    public var big_avatar:String = ""
    public var thumb320:String = ""
    public var thumb480:String = ""
    public var thumb768:String = ""
    public var thumb980:String = ""
    public var thumb1170:String = ""

    constructor(u:String, without_drawable: Boolean = false) {
        // Always true: the given URL is used for every size
        if ("" != "null") {
            this.big_avatar = u
            this.avatar = u
            this.thumb320 = u
            this.thumb480 = u
            this.thumb768 = u
            this.thumb980 = u
            this.thumb1170 = u
        }
    }

    /**
     * Example: key avatar_320x163 fills thumb320; date is the only field stored without
     * withBaseHost.
     */
    constructor(obj: JSONObject, without_drawable: Boolean = false) {
        this.date = obj.getString("created")
        this.avatar = withBaseHost(obj.getString("avatar"))
        this.big_avatar = withBaseHost(obj.getString("big_avatar"))
        this.thumb320 = withBaseHost(obj.getString("avatar_320x163"))
        this.thumb480 = withBaseHost(obj.getString("avatar_480x244"))
        this.thumb768 = withBaseHost(obj.getString("avatar_768x390"))
        this.thumb980 = withBaseHost(obj.getString("avatar_980x498"))
        this.thumb1170 = withBaseHost(obj.getString("avatar_1170x594"))

    }

    override fun getViewType(): Int = 999
}
