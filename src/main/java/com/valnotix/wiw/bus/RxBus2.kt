package com.valnotix.wiw.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * App-wide event bus on RxJava 2: each event sent reaches everyone subscribed at that moment.
 */
object RxBus2 {

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    @JvmStatic
    fun send(event: Any) = bus.onNext(event)

    @JvmStatic
    fun toObservable(): Observable<Any> = bus
}
