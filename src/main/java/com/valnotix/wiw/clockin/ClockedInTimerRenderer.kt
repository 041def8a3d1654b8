/*
 * Renders the clocked-in timer state once from the punch start time; nothing happens when the
 * presenter has no view.
 */
package com.valnotix.wiw.clockin

import org.joda.time.DateTime

internal class ClockedInTimerRenderer(
    private val presenter: ClockInBottomSheetPresenter,
    private val punchStartTime: DateTime
) {
    fun run() {
        presenter.view?.render(UpdateClockedInTimerDataState(punchStartTime))
    }
}
