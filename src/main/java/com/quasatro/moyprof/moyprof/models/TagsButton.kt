/*
 * Wraps a raw JSON object as a tag-button list item.
 */
package com.quasatro.moyprof.moyprof.models

import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType

import org.json.JSONObject

data class TagsButton (
        val obj: JSONObject

) : ViewType {
        override fun getViewType(): Int = AdapterConstants.TAGS_BUTTON
        /**
         * The companion also returns TAGS_BUTTON, so the view type can be read without an
         * instance.
         */
        companion object : ViewType {
                override fun getViewType(): Int = AdapterConstants.TAGS_BUTTON
        }
}
