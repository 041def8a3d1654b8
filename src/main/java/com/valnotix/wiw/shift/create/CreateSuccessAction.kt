/*
 * When run, renders a SuccessState that carries the shift view model given at construction.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.data.shifts.ShiftViewModel

import io.reactivex.functions.Action

private class CreateSuccessAction(
    val presenter: ShiftCreateUpdatePresenterLegacy,
    val shiftViewModel: ShiftViewModel
) : Action {
    override fun run() {
        // The ?. call skips rendering when the presenter has no view attached.
        presenter.view?.render(ShiftCreateUpdateViewStateLegacy.SuccessState(shiftViewModel))
    }
}
