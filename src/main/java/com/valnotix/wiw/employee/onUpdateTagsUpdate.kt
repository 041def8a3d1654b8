/*
 * Swaps in new tags on the model, keeping the other fields, and passes the copy to updateState.
 */
package com.valnotix.wiw.employee

import com.valnotix.wiw.tags.TagVM

internal fun onUpdateTagsUpdate(
    presenter: EmployeeDetailEditablePresenter,
    state: EmployeeDetailEditableState.EmployeeDetailEditableDataState,
    tags: List<TagVM>
)  = presenter.updateState(state.copy(model = state.model.copy(tags = tags)))
