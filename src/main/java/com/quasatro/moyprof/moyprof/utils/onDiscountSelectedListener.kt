/*
 * Callbacks for discount items: selection, link and phone taps, and favoriting, whose JSON result
 * comes back through func.
 */
package com.quasatro.moyprof.moyprof.utils

import com.quasatro.moyprof.moyprof.models.Discount
import org.json.JSONObject

interface onDiscountSelectedListener {

    fun onDiscountSelected(item: Discount?)
    fun onHrefClick(url: String)
    fun onClickPhone(phone: String)
    fun favoriteDiscount(item: Discount?, func : (JSONObject) -> Unit)

}
