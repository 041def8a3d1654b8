/*
 * Builds the time-off dashboard presenter from the current user, the requests repository and a
 * coroutine context provider, all passed by name. Unlike the shift module, this one also hands
 * over a CoroutineContextProvider.
 */
package com.valnotix.wiw.requests.dashboard

import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User

class TimeOffRequestsDashboardItemModule {

    fun providesPresenter(
            currentUser: User,
            requestsRepository: RequestsRepository,
            coroutineContextProvider: CoroutineContextProvider
    ): TimeOffRequestsDashboardPresenter =
            TimeOffRequestsDashboardPresenter(
                    currentUser = currentUser,
                    requestsRepository = requestsRepository,
                    coroutineContextProvider = coroutineContextProvider
            )
}
