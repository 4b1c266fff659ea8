/*
 * Holds app configuration values; get_build turns the app_build text into an Int and throws
 * NumberFormatException when it is not a whole number.
 */
package com.quasatro.moyprof.moyprof.utils

import kotlin.text.replace

data class AppConfig(
    val add_news_text: String,
    val app_build: String,
    val user_count: Int,
    val link_wb: String,
    val link_in: String,
    val link_vk: String,
    val link_fb: String,
    val link_yt: String,
    val promo_text: String,
    val add_news_text_ot: String
) {
    fun get_build(): Int  {
        return Integer.parseInt(app_build.replace("", ""))
    }
}
