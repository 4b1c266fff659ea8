/*
 * Passes the received comment list unchanged to the wrapped callback and adds no handling of its
 * own.
 */
package com.quasatro.moyprof.moyprof

import com.quasatro.moyprof.moyprof.models.Comment

internal class StartFuel2ListForwarder(private val callback: (MutableList<Comment>) -> Unit) : (MutableList<Comment>) -> Unit {
    override fun invoke(resp: MutableList<Comment>) {
        callback(resp)
    }
}
