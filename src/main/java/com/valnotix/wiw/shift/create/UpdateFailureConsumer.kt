/*
 * Sends every Throwable from a failed update to the presenter's handleError, unchanged.
 */
package com.valnotix.wiw.shift.create

import io.reactivex.functions.Consumer

private class UpdateFailureConsumer(
    val presenter: ShiftCreateUpdatePresenterLegacy
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.handleError(t)
    }
}
