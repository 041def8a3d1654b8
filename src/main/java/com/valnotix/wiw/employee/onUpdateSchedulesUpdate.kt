/*
 * Replaces only the model's locations, keeping all other state and model fields, and passes the
 * result to updateState.
 */
package com.valnotix.wiw.employee

import com.valnotix.wiw.schedules.LocationViewModel

internal fun onUpdateSchedulesUpdate(
    presenter: EmployeeDetailEditablePresenter,
    state: EmployeeDetailEditableState.EmployeeDetailEditableDataState,
    locations: List<LocationViewModel>
) = presenter.updateState(state.copy(model = state.model.copy(locations = locations)))
