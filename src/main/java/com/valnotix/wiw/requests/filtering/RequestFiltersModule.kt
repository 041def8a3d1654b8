/*
 * Dagger module that supplies the request filters presenter. It first returns one already held by
 * the ConfigurationRetainer under SAVED_PRESENTER. Otherwise it builds a new one from the injected
 * repositories, user, analytics, application and coroutine context, then stores it in the
 * retainer. With a null retainer, every call builds a fresh presenter and nothing is kept.
 */
package com.valnotix.wiw.requests.filtering

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class RequestFiltersModule(
    private val configurationRetainer: ConfigurationRetainer?
) {
    @Provides
    fun providesRequestFiltersPresenter(
        requestFiltersRepository: RequestFiltersRepository,
        locationsRepository: LocationsRepository,
        requestsRepository: RequestsRepository,
        usersRepository: UsersRepository,
        currentUser: User,
        application: CynoVioApplication,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider,
    ): RequestFiltersPresenter {
        // Reuse the presenter retained across configuration changes, if any
        val savedPresenter =
            configurationRetainer?.getItem(
                RequestFiltersKeys.SAVED_PRESENTER
            ) as RequestFiltersPresenter?
        if (savedPresenter != null) return savedPresenter

        // The analytics dispatcher is passed before the application, the reverse of their order in
        // this method's parameters.
        val requestFiltersPresenter =
            RequestFiltersPresenter(
                requestFiltersRepository,
                locationsRepository,
                requestsRepository,
                usersRepository,
                currentUser,
                analyticsDispatcher,
                application,
                contextProvider,
            )
        // Saving here lets the next call after a configuration change take the early return above.
        configurationRetainer?.saveItem(RequestFiltersKeys.SAVED_PRESENTER, requestFiltersPresenter)
        return requestFiltersPresenter
    }
}
