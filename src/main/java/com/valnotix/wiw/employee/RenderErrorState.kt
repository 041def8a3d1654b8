/*
 * Sends the error as an ErrorState to the presenter's view, if that view is not null.
 */
package com.valnotix.wiw.employee

import com.cynovio.core.util.ui.ViewState

class RenderErrorState(val presenter: EmployeeDetailEditablePresenter, val error: Throwable) {

    fun render() {
        presenter.view?.render(ViewState.ErrorState(error))
    }
}
