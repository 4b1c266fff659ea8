/*
 * Callbacks for a news list: a like with a JSON result through func, and comment and item taps
 * with their position.
 */
package com.quasatro.moyprof.moyprof.utils

import com.quasatro.moyprof.moyprof.models.News
import org.json.JSONObject

interface onNewsSelectedListener {

    fun onLikeClicked(item: News?, func: (JSONObject) -> Unit)
    fun onCommClicked(item: News?, pos: Int)
    fun onItemSelected(item: News?, pos: Int)



}
