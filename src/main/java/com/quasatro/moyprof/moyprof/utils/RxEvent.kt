/*
 * Groups the payload types sent through RxBus. Listeners select one by its class, so each needs
 * its own type.
 */
package com.quasatro.moyprof.moyprof.utils

class RxEvent {
    data class ResendData(val data : Any)
    data class EventLike(val pos: Int)
    data class EventLikeClickIn(val active: Boolean, val count: String, val pos: Int)
    data class EventLikeClick(val active: Boolean, val count: String, val pos: Int, val cat: String)
}
