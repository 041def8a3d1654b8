/*
 * Hands the stored error to the presenter's error display when run is called.
 */
package com.valnotix.wiw.clockin

internal class EndBreakConfirmErrorDisplayer(
    private val presenter: ClockInBottomSheetPresenter,
    private val error: Throwable
) {
    fun run() {
        presenter.displayError(error)
    }
}
