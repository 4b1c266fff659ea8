/*
 * Builds request pieces and holds shared integer codes. getUrl and getPayload put a host and a
 * token in front of request data. The other values are view-type and layout constants kept
 * together in one object.
 */
package com.quasatro.moyprof.moyprof.utils

object AdapterConstants {
    val BASE_HOST = "https://union-portal.example/"
    /**
     * BASE_HOST ends with a slash, so uri should not start with one.
     */
    fun getUrl(uri: String): String = BASE_HOST + uri
    fun getPayload(token: String): List<Pair<String, String>> =
        listOf("token" to token)

    /**
     * The token always comes first, then the pairs in call order: getPayload("t", "id" to 5) gives
     * [("token","t"), ("id",5)].
     */
    fun getPayload(token: String, vararg pairs: Pair<String, Any>): List<Pair<String, Any>> =
        listOf("token" to token, *pairs)

    val LOADING = 100
    val NEWS_LIST_ITEM = 1
    val NEWS_LIST_ITEM_USER = 13
    val NEWS_ITEM = 11
    val NEWS_USER_ITEM = 14
    val NEWS_EMPTY = 10
    val NEWS_ITEM_POLL = 12
    val NEWS_ITEM_POLBID = 1212
    val NEWS_ITEM_BAR = 1238
    val IMAGE_LIST = 6
    val NEWS_TOPCOMMENT = 156
    val DISCOUNT_LIST_ITEM = 2
    val DISCOUNT_ITEM = 21
    val DISCOUNT_EMPTY = 20
    val COMMENT_EMPTY = 30
    val COMMENT_CLOSE = 309
    val COMMENT_SPACE = 117
    val COMMENT_LIST_ITEM = 31
    val COMMENT_LIST_ITEM_INSIDE = 318
    val COMMENT_LIST_ITEM_OWN = 32
    val USER_ITEM = 4
    val MESSAGE_LIST_ITEM = 5
    val MESSAGE_LIST_ITEM_OWN = 51
    val CHAT_LIST_ITEM = 8
    val CHAT_ITEM = 7
    val CHAT_ITEM_OWN = 7
    val CHAT_DATE = 7
    val CHAT_EMPTY = 70
    val GRID_WIDTH = 768
    val TAGS_BUTTON = 43
    val CONFIG = "CONFIG"

    val ORGANIZATION_ITEM = 48
    val DOCUMENT = 4898

    // News
    val NEWS_ITEM_QUESTION = 4242

    val NEWS_EMPTY_ABSOLUTELY = 9000
    val COUPON = 98
}
