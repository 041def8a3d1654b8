/*
 * RxJava error consumer that takes no action on any Throwable it receives.
 */
package com.valnotix.wiw.shift.create

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer15 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) { }
}
