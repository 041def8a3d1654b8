package com.valnotix.wiw.clockin.button

/**
 * Render current break time to the view.
 */
internal class StartBreakTimerRender(private val presenter: ClockinButtonPresenter,
                                     private val minutes: Int) {

    /**
     * Renders a precomputed count once; nothing happens while no view is attached.
     */
    fun run() {
        presenter.view?.render(ClockinButtonViewState.UpdateBreakTimer(minutes))
    }
}
