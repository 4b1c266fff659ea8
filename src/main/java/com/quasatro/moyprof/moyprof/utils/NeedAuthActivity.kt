/*
 * Builds an AppConfig from a JSONObject by reading ten keys, with user_count read as an Int and
 * the rest as strings.
 */
package com.quasatro.moyprof.moyprof.utils

import android.util.Log

import com.quasatro.moyprof.moyprof.utils.AppConfig

import org.json.JSONObject

// Falls back to an empty config when any field is missing or malformed.
fun JSONObject.asAppConfig(): AppConfig {
    return try {
        Log.i("gogojkai", "hhh")
        // Arguments are positional, so reordering these calls changes which AppConfig field gets
        // which JSON value.
        AppConfig(
            getString("add_news_text"),
            getString("app_build"),
            getInt("user_count"),
            getString("link_wb"),
            getString("link_in"),
            getString("link_vk"),
            getString("link_fb"),
            getString("link_yt"),
            getString("promo_text"),
            getString("add_news_text_ot")
        )
    } catch (e: Exception) {
        AppConfig("", "", 0, "", "", "", "", "", "", "")
    }
}
