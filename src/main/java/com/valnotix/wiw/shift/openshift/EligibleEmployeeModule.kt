/*
 * Supplies the eligible-employees presenter for injection and reuses one instance across
 * configuration changes when a ConfigurationRetainer is given. providesPresenter first looks for a
 * presenter saved under a fixed key. Only when none is found does it build a new one from the
 * injected repositories and providers, then save it under that same key, so a recreated screen
 * gets the same object and its state.
 */
package com.valnotix.wiw.shift.openshift

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class EligibleEmployeeModule(private var configurationRetainer: ConfigurationRetainer? = null) {

    @Provides
    fun providesPresenter(
        currentUser: User,
        account: Account,
        featureRouter: FeatureRouter,
        shiftsRepository: ShiftsRepository,
        positionsRepository: PositionsRepository,
        locationsRepository: LocationsRepository,
        employeeRepository: EmployeeRepository,
        conflictsRepository: ConflictsRepository,
        contextProvider: CoroutineContextProvider,
        schedulerProviderV2: SchedulerProviderV2,
        appPreferences: AppPreferences
    ): EligibleEmployeesPresenter {
        // This key must match the one passed to saveItem below, or the saved presenter would never
        // be found again.
        val presenter: EligibleEmployeesPresenter? = configurationRetainer?.getItem("com.valnotix.wiw.shift.createUpdate.presenter")
        if (presenter != null) {
            return presenter
        }
        return EligibleEmployeesPresenter(
            currentUser = currentUser,
            account = account,
            featureRouter = featureRouter,
            shiftsRepository = shiftsRepository,
            positionsRepository = positionsRepository,
            locationsRepository = locationsRepository,
            employeeRepository = employeeRepository,
            conflictsRepository = conflictsRepository,
            contextProvider = contextProvider,
            schedulerProviderV2 = schedulerProviderV2,
            appPreferences = appPreferences
        ).also {
            configurationRetainer?.saveItem("com.valnotix.wiw.shift.createUpdate.presenter", it)
        }
    }
}
