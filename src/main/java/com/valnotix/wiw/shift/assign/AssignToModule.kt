/*
 * Supplies AssignToPresenter to Dagger, reusing a presenter held by the ConfigurationRetainer when
 * one is there. Each call looks the presenter up under a fixed key. Only on a miss does it build a
 * new one from the injected repositories and services, then save it under the same key. With a
 * null retainer nothing is looked up or saved, so every call builds a fresh presenter.
 */
package com.valnotix.wiw.shift.assign

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import dagger.Module
import dagger.Provides

@Module
class AssignToModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesAssignToPresenter(
        shiftsRepository: ShiftsRepository,
        usersRepository: UsersRepository,
        employeeRepository: EmployeeRepository,
        conflictsRepository: ConflictsRepository,
        availabilityRepository: AvailabilityRepository,
        account: Account,
        featureRouter: FeatureRouter,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider
    ): AssignToPresenter {
        // The lookup and the save below must use the identical key string, or a saved presenter is
        // never found again.
        var presenter = configurationRetainer?.getItem<AssignToPresenter>("com.valnotix.wiw.shift.assign.savedPresenter")
        if (presenter != null) {
            return presenter
        }

        presenter = AssignToPresenter(
            shiftsRepository,
            usersRepository,
            employeeRepository,
            conflictsRepository,
            availabilityRepository,
            account,
            featureRouter,
            analyticsDispatcher,
            contextProvider
        )
        configurationRetainer?.saveItem("com.valnotix.wiw.shift.assign.savedPresenter", presenter)
        return presenter
    }
}
