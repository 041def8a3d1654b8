/*
 * Forwards the stored error to the presenter's displayError when run is called.
 */
package com.valnotix.wiw.clockin

internal class EndBreakErrorDisplayer(
    private val presenter: ClockInBottomSheetPresenter,
    private val error: Throwable
) {
    fun run() {
        presenter.displayError(error)
    }
}
