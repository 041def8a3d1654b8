/*
 * Rebuilds the editable data state around a refreshed user model and passes it to updateState.
 */
package com.valnotix.wiw.employee

import com.valnotix.wiw.employee.management.EmployeeDetailVM

/**
 * The tags flag and isCurrentUser are read again, so a refresh reflects their present values.
 */
internal fun updateUserRefreshState(presenter: EmployeeDetailEditablePresenter, model: EmployeeDetailVM) = presenter.updateState(
        EmployeeDetailEditableState.EmployeeDetailEditableDataState(
            model = model,
            tagsEnabled = presenter.featureRouter.isTagsEnabled(),
            isCurrentUser = presenter.isCurrentUser()
        )
    )
