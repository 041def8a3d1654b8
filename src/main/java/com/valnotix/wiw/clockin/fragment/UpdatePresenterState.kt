/*
 * Callable that hands a data state, fixed at construction, to presenter.updateState.
 */
package com.valnotix.wiw.clockin.fragment

class UpdatePresenterState(
    private val presenter: UnscheduledShiftClockInPresenter,
    private val dataState: UnscheduledShiftClockInDataState
) {

    operator fun invoke() {
        presenter.updateState(dataState)
    }

}
