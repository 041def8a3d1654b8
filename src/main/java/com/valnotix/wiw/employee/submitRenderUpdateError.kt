/*
 * Renders an update failure as an error state, or nothing when no view is attached.
 */
package com.valnotix.wiw.employee

import com.cynovio.core.util.ui.ViewState

internal fun submitRenderUpdateError(presenter: EmployeeDetailEditablePresenter, error: Throwable)  = presenter.view?.render(
                ViewState.ErrorState(error)
            )
