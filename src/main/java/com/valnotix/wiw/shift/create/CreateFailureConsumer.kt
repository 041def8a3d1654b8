/*
 * Passes each Throwable it receives directly to the presenter's handleError, with no filtering or
 * wrapping.
 */
package com.valnotix.wiw.shift.create

import io.reactivex.functions.Consumer

private class CreateFailureConsumer(
    val presenter: ShiftCreateUpdatePresenterLegacy
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.handleError(t)
    }
}
