/*
 * A single shared no-argument function whose invoke does nothing.
 */
package com.quasatro.moyprof.moyprof

object NoOpCallback : () -> Unit {
    override fun invoke() {

    }
}
