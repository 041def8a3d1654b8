/*
 * Wraps a loaded employee model in a fresh editable data state on the presenter.
 */
package com.valnotix.wiw.employee

import com.valnotix.wiw.employee.management.EmployeeDetailVM

/**
 * The tags flag and isCurrentUser are read again on each call rather than carried over from an
 * earlier state.
 */
internal fun maybeFetchDataUpdateModel(presenter: EmployeeDetailEditablePresenter, model: EmployeeDetailVM) = presenter.updateState(
        EmployeeDetailEditableState.EmployeeDetailEditableDataState(
                model = model,
                tagsEnabled = presenter.featureRouter.isTagsEnabled(),
                isCurrentUser = presenter.isCurrentUser()
        )
    )
