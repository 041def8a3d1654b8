/*
 * Forwards every Throwable it accepts straight to the presenter's handleError, unchanged.
 */
package com.valnotix.wiw.shift.create

import io.reactivex.functions.Consumer

private class CreateErrorConsumer(
    val presenter: ShiftCreateUpdatePresenterLegacy
): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.handleError(t)
    }
}
