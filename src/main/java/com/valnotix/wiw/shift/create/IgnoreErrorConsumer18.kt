/*
 * RxJava error consumer whose accept ignores every Throwable handed to it.
 */
package com.valnotix.wiw.shift.create

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer18 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) { }
}
