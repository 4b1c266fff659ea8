/*
 * Stores a parsed choice id in the shared choised_id reference and announces it on RxBus as
 * EventLike.
 */
package com.quasatro.moyprof.moyprof.adapters

import com.quasatro.moyprof.moyprof.utils.RxBus
import com.quasatro.moyprof.moyprof.utils.RxEvent
import kotlin.jvm.internal.Ref

class NewsViewHolderChoiceSelectTwo(private val choised_id: Ref.IntRef) : (String) -> Unit {
    override fun invoke(li: String) {
        // A non-numeric string makes toInt throw before the reference changes or any event is
        // sent.
        choised_id.element = li.toInt()
        RxBus.publish(RxEvent.EventLike(choised_id.element))
    }
}
