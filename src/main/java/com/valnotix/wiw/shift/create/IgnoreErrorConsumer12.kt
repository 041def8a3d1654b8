/*
 * RxJava error consumer that drops any Throwable passed to it, taking no action.
 */
package com.valnotix.wiw.shift.create

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer12 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) { }
}
