/*
 * Shows the end-break view only when the punch state's break type code is 1; a missing break or
 * type hides it.
 */
package com.valnotix.wiw.clockin

import com.valnotix.wiw.data.punchstate.PunchStateVM

internal class EndBreakViewUpdater(
    private val presenter: ClockInBottomSheetPresenter,
    private val punchState: PunchStateVM
) {
    fun run() {
        val showEndBreak = punchState.`break`?.type?.type == 1
        presenter.showEndBreakView(showEndBreak)
    }
}
