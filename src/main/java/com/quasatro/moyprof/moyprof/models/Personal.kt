/*
 * Holds a person's work contact details read from a JSON object at construction; getString throws
 * on any missing key, so nothing defaults, and both avatar fields pass through withBaseHost.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.withBaseHost
import org.json.JSONObject

data class Personal (
    val obj: JSONObject
) : ViewType {
    val work_fio  = obj.getString("work_fio")
    val avatar    = obj.getString("avatar100").withBaseHost()
    val avatar100 = obj.getString("avatar100").withBaseHost()
    val work_phone= obj.getString("work_phone")
    val work_name = obj.getString("work_name")

    override fun getViewType(): Int = AdapterConstants.USER_ITEM
}
