/*
 * Builds the shift-requests dashboard presenter from the current user and the requests repository,
 * leaving its scheduler provider at the default.
 */
package com.valnotix.wiw.requests.dashboard

import com.valnotix.wiw.requests.RequestsRepository
import com.cynovio.core.model.User

class ShiftRequestsDashboardItemModule {

    fun providesPresenter(
            currentUser: User,
            requestsRepository: RequestsRepository
    ): ShiftRequestsDashboardPresenter =
            ShiftRequestsDashboardPresenter(
                    currentUser = currentUser,
                    requestsRepository = requestsRepository
            )
}
