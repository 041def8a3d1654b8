/*
 * Works the same as UpdatePresenterState: invoking it passes the stored dataState to
 * presenter.updateState.
 */
package com.valnotix.wiw.clockin.fragment

class UpdatePresenterStateWithData(
    private val presenter: UnscheduledShiftClockInPresenter,
    private val dataState: UnscheduledShiftClockInDataState
) {

    operator fun invoke() {
        presenter.updateState(dataState)
    }

}
