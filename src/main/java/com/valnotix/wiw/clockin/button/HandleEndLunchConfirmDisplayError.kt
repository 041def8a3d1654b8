package com.valnotix.wiw.clockin.button

/**
 * Handle error displaying when ending a lunch break.
 */
internal class HandleEndLunchConfirmDisplayError(private val presenter: ClockinButtonPresenter,
                                                 private val error: Throwable) {

    /**
     * Only forwards the failure; the presenter decides how it is shown.
     */
    fun run() {
        presenter.displayError(error)
    }
}
