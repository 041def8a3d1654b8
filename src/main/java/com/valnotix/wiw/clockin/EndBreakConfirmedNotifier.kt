/*
 * Tells the presenter, through onBreakEnded, that the break has ended.
 */
package com.valnotix.wiw.clockin

internal class EndBreakConfirmedNotifier(
    private val presenter: ClockInBottomSheetPresenter
) {
    fun run() {
        presenter.onBreakEnded()
    }
}
