package com.valnotix.wiw.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/**
 * App-wide event bus on RxJava 1: each event sent reaches everyone subscribed at that moment.
 */
object RxBus {

    private val bus = SerializedSubject<Any, Any>(PublishSubject.create())

    @JvmStatic
    fun send(event: Any) = bus.onNext(event)

    @JvmStatic
    fun toObservable(): Observable<Any> = bus

    /**
     * Subscribes the action; when the owner is a LifecycleOwner (activities, fragments) the
     * subscription ends with its destruction.
     */
    @JvmStatic
    fun listenFor(owner: Any, action: Action1<Any>): Subscription {
        val subscription = bus.subscribe(action)
        (owner as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) subscription.unsubscribe()
        })
        return subscription
    }
}
