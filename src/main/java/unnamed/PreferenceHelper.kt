/*
 * Names the preference keys and returns the default SharedPreferences. It also provides a set
 * operator, so code can write prefs[key] = value, as AppTest.signIn does.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {
    const val USER_KEY = "USER"
    const val USER_TOKEN = "USER_TOKEN"
    const val USER_USER = "USER_USER"
    const val PUSHNEWS = "PUSHNEWS"
    const val PUSHMESSG = "PUSHMESSG"
    const val PUSHMESSGID = "PUSHMESSGID"
    const val ONBOARDS = "ONBOARDS"
    const val AVATARNEW = "AVATARNEW"
    const val TITLETEXT = "TITLETEXT"
    const val ORGLIST = "ORGLIST"
    const val COMMCAT = "COMMCAT"
    const val BLACKLIST = "BLACKLIST"
    const val DISCO_MAP = "DISCO_MAP"
    const val NEWS_CATEGORY = "NEWS_CATEGORY"
    const val MEMBERLIST = "MEMBERLIST"
    const val PROFBILET = "PROFBILET"
    const val IMGLIST = "IMGLIST"
    const val IMGPOS = "IMGPOS"
    const val IMGITE = "IMGITE"

    /**
     * The app's default preferences, the file PreferenceManager.getDefaultSharedPreferences uses.
     */
    fun defaultPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

/**
 * Writes value under key and applies; null removes the key.
 */
operator fun SharedPreferences.set(key: String, value: Any?) {
    val editor = edit()
    // Chooses the put by runtime type: 5 is stored as an Int and 1.5f as a Float, but 1.5 is a
    // Double and throws, as does a Set. Only null removes the key.
    when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        else -> throw IllegalArgumentException("Cannot store ${value.javaClass} in preferences")
    }
    // Reached only when nothing was thrown, so a rejected value changes nothing. apply updates
    // memory at once and writes to disk in the background.
    editor.apply()
}

/**
 * The extension compiles to a static set(SharedPreferences, String, Object), which is the same JVM
 * signature as this function, so one of the two needs another JVM name.
 */
@JvmName("setIn")
fun set(prefs: SharedPreferences, key: String, value: Any?) = prefs.set(key, value)
