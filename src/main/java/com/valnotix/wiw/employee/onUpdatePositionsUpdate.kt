/*
 * Replaces only the model's positions, keeping all other state and model fields, and passes the
 * result to updateState.
 */
package com.valnotix.wiw.employee

import com.valnotix.wiw.onboarding.positions.PositionVM

internal fun onUpdatePositionsUpdate(
    presenter: EmployeeDetailEditablePresenter,
    state: EmployeeDetailEditableState.EmployeeDetailEditableDataState,
    positions: List<PositionVM>
) = presenter.updateState(state.copy(model = state.model.copy(positions = positions)))
