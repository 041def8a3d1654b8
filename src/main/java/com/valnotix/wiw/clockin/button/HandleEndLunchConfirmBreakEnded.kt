/*
 * Forwards a break-ended notification to the presenter when run is called.
 */
package com.valnotix.wiw.clockin.button

/**
 * Handle break ended.
 */
internal class HandleEndLunchConfirmBreakEnded(private val presenter: ClockinButtonPresenter) {

    fun run() {
        presenter.onBreakEnded()
    }
}
