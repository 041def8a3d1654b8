/*
 * Renders the update-success state, which carries no data, or nothing when no view is attached.
 */
package com.valnotix.wiw.employee

internal fun submitRenderUpdateSuccess(presenter: EmployeeDetailEditablePresenter) = presenter.view?.render(
         EmployeeDetailEditableState.EmployeeUpdateSuccess
    )
