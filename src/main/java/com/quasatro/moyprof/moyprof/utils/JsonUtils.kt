/*
 * Lets Kotlin loop over org.json arrays with for, either as JSONObjects or as elements of a chosen
 * type, and checks arrays of ids. mapFromJson2 restores a Gson-serialised discount map.
 */
package com.quasatro.moyprof.moyprof.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quasatro.moyprof.moyprof.models.Discount
import org.json.JSONArray
import org.json.JSONObject

// org.json's JSONArray has no iterator on Android.

operator fun JSONArray.iterator(): Iterator<JSONObject> =
    (0 until length()).asSequence().map { getJSONObject(it) }.iterator()

/**
 * The cast to T is unchecked because of erasure, so a wrong T fails only where the caller uses the
 * element.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("iteratorOf")
fun <T> JSONArray.iterator(): Iterator<T> =
    (0 until length()).asSequence().map { get(it) as T }.iterator()

@JvmName("iteratorIn")
fun iterator(a: JSONArray): Iterator<JSONObject> = a.iterator()

fun JSONArray.iteratorAny(): Iterator<Any> =
    (0 until length()).asSequence().map { get(it) }.iterator()

/**
 * True if the array holds the id.
 */
fun JSONArray.contains(id: Int): Boolean = (0 until length()).any { optInt(it) == id }

/**
 * Same test for Java callers. optInt lets a numeric string such as "7" match 7.
 */
@JvmName("containsIn")
fun contains(arr: JSONArray, id: Int): Boolean = arr.contains(id)

/**
 * Reads what DiscountFragment.mapToJson2 writes; "" gives an empty map.
 */
fun mapFromJson2(json: String): MutableMap<Int, List<Discount>> =
    if (json == "")
        mutableMapOf()
    else
        Gson().fromJson(json, object : TypeToken<MutableMap<Int, List<Discount>>>() {}.type)
