/*
 * Provides the shift-drop creation presenter, built from repositories, the current user and
 * account, coroutine contexts, analytics and routing. A presenter already stored in the
 * ConfigurationRetainer under SAVED_SHIFT_DROP_CREATE_PRESENTER is returned as it is. That
 * presenter keeps the dependencies it was first built with, and the arguments of the current call
 * go unused. Otherwise a new presenter is created and stored before it is returned.
 */
package com.valnotix.wiw.requests.create

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class ShiftDropCreateModule(private val configurationRetainer: ConfigurationRetainer) {

    @Provides
    @ShiftDropCreateScope
    fun providesShiftDropCreatePresenter(requestsRepository: RequestsRepository, employeeRepository: EmployeeRepository,
                                         shiftsRepository: ShiftsRepository,
                                         locationsRepository: LocationsRepository, sitesRepository: SitesRepository,
                                         positionsRepository: PositionsRepository, conflictsRepository: ConflictsRepository,
                                         currentUser: User, account: Account,
                                         contextProvider: CoroutineContextProvider,
                                         analyticsDispatcher: AnalyticsDispatcher,
                                         featureRouter: FeatureRouter): ShiftDropCreatePresenter {
        // Null here means a fresh presenter must be built. Any other type stored under this key
        // makes the nullable cast throw.
        val savedPresenter = configurationRetainer.getItem(SAVED_SHIFT_DROP_CREATE_PRESENTER) as ShiftDropCreatePresenter?
        if (savedPresenter != null) return savedPresenter

        // The arguments are passed in a different order from this method's parameters, with
        // featureRouter before contextProvider and analyticsDispatcher.
        val presenter = ShiftDropCreatePresenter(requestsRepository,
                employeeRepository, shiftsRepository,
                locationsRepository, sitesRepository,
                positionsRepository, conflictsRepository,
                currentUser, account, featureRouter,
                contextProvider, analyticsDispatcher)
        // Stored so that later provide calls reuse this instance.
        configurationRetainer.saveItem(SAVED_SHIFT_DROP_CREATE_PRESENTER, presenter)
        return presenter
    }
}
