/*
 * Parses server timestamps and reformats them for news, chat lists and chat messages. Every helper
 * goes through asDate and toFormat, and reformat falls back to the raw string when parsing fails.
 */
package com.quasatro.moyprof.moyprof.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The server sends dates as ISO-8601 with an offset, e.g. 2025-03-05T14:07:00+03:00. They are shown
// in the device time zone.
private const val SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ssXXX"

/**
 * Creates a fresh SimpleDateFormat on each call, since instances keep mutable state. Locale.US
 * keeps the digits ASCII. A string that does not parse throws ParseException.
 */
fun asDate(s: String): Date = SimpleDateFormat(SERVER_DATE, Locale.US).parse(s)!!

/**
 * The extension gets its own JVM name because both forms would compile to the same static
 * asDate(String).
 */
@JvmName("asDateExt")
fun String.asDate(): Date = asDate(this)

fun Date.toFormat(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(this)

@JvmName("toFormatOf")
fun toFormat(d: Date, pattern: String): String = d.toFormat(pattern)

/**
 * Formats a server date with pattern; a date that does not parse is returned as it came.
 */
private fun String.reformat(pattern: String): String =
    try {
        asDate(this).toFormat(pattern)
    } catch (e: ParseException) {
        this
    }

fun toNewsDate(s: String): String = s.reformat("dd.MM.yyyy HH:mm")

@JvmName("toNewsDateExt")
fun String.toNewsDate(): String = toNewsDate(this)

/**
 * The time for today's dates, the day otherwise.
 */
fun toChatListDate(s: String): String {
    val today = Date().toFormat("dd.MM.yyyy")
    val day = s.reformat("dd.MM.yyyy")
    // Both sides use dd.MM.yyyy in the device zone. A timestamp from today becomes a time such as
    // 14:07, an older one its day, and one that does not parse comes back unchanged.
    return if (day == today) s.reformat("HH:mm") else day
}

@JvmName("toChatListDateExt")
fun String.toChatListDate(): String = toChatListDate(this)

fun String.toChatDate(): String = reformat("HH:mm")
