/*
 * Process-wide bus: publish pushes any object into one PublishSubject, and listen filters that
 * stream by class. Subscribers get only the events published after they subscribe.
 */
package com.quasatro.moyprof.moyprof.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {

    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

}
