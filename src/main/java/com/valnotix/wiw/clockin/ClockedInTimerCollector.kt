/*
 * Turns each timer tick into a fresh clocked-in render, run on the presenter's main context.
 */
package com.valnotix.wiw.clockin

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class ClockedInTimerCollector(
    private val presenter: ClockInBottomSheetPresenter,
    private val punchStartTime: DateTime
) : FlowCollector<Unit> {

    /**
     * The Unit value carries nothing; each tick alone triggers the render.
     */
    override suspend fun emit(value: Unit) {
        withContext(presenter.coroutineContextProvider.main) {
            ClockedInTimerRenderer(presenter, punchStartTime).run()
        }
    }
}
