/*
 * Tells the view that creation succeeded and passes the presenter's userId; it does nothing when
 * no view exists.
 */
package com.valnotix.wiw.employee

internal fun submitRenderCreateSuccess(presenter: EmployeeDetailEditablePresenter) = presenter.view?.render(
        EmployeeDetailEditableState.EmployeeCreateSuccess(presenter.userId)
    )
