/*
 * Re-sends the presenter's own current state through its updateState when invoked.
 */
package com.valnotix.wiw.clockin.fragment

class UpdateCurrentState(
    private val presenter: UnscheduledShiftClockInPresenter
) {

    operator fun invoke() {
        presenter.updateState(presenter.state)
    }

}
