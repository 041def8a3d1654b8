/*
 * Supplies the eligible-employees presenter so that it outlives configuration changes. The first
 * call builds it and stores it in the retainer under a fixed key. Later calls return that stored
 * instance, so the arguments passed to them are not used. With no retainer, nothing is stored and
 * every call builds a new presenter.
 */
package com.valnotix.wiw.shift.openshift

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class EligibleEmployeeModuleLegacy(
    private var configurationRetainer: ConfigurationRetainer? = null
) {
    fun providesPresenter(
        currentUser: User,
        account: Account,
        featureRouter: FeatureRouter,
        shiftsRepository: ShiftsRepository,
        positionsRepository: PositionsRepository,
        locationsRepository: LocationsRepository,
        employeeRepository: EmployeeRepository,
        schedulerProviderV2: SchedulerProviderV2,
        appPreferences: AppPreferences
    ): EligibleEmployeesPresenterLegacy {
        // An empty slot under the key yields null here, which sends control down the creation
        // branch.
        val retainedItem: EligibleEmployeesPresenterLegacy? =
            configurationRetainer?.getItem("com.valnotix.wiw.shift.createUpdate.presenter") as EligibleEmployeesPresenterLegacy?
        if (retainedItem == null) {
            val presenter = EligibleEmployeesPresenterLegacy(
                currentUser,
                account,
                featureRouter,
                shiftsRepository,
                positionsRepository,
                locationsRepository,
                employeeRepository,
                schedulerProviderV2,
                appPreferences
            )

            // Saving before returning lets the next call, for example after a rotation, reuse this
            // instance.
            configurationRetainer?.saveItem("com.valnotix.wiw.shift.createUpdate.presenter", presenter)
            return presenter
        }

        return retainedItem
    }
}
