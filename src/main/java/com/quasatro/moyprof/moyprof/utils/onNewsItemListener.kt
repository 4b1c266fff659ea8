/*
 * Callbacks raised by news feed items. Likes on bar items, news and comments share one overloaded
 * name and each returns a JSON result through func; the rest report user taps, image taps and
 * add-comment requests.
 */
package com.quasatro.moyprof.moyprof.utils

import com.quasatro.moyprof.moyprof.models.BarItem
import com.quasatro.moyprof.moyprof.models.Comment
import com.quasatro.moyprof.moyprof.models.ImageItem
import com.quasatro.moyprof.moyprof.models.ImageList
import com.quasatro.moyprof.moyprof.models.News
import com.quasatro.moyprof.moyprof.models.User
import org.json.JSONObject

interface onNewsItemListener {


    /**
     * Implementers expose their own position as a read-only property.
     */
    val position: Int
    fun onLikeClicked(position: Int, item: BarItem?, func: (JSONObject) -> Unit)
    fun onUserClicked(item: User?)

    fun onItemClicked(item: ImageItem?, imglist: ImageList, pos: Int)
    fun onAddCommentClicked(item: News?)
    fun onLikeClicked(item: News?, func: (JSONObject) -> Unit)
    fun onLikeClicked(item: Comment?, func: (JSONObject) -> Unit)

}
