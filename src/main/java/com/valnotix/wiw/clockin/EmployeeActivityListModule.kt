/*
 * Supplies the employee activity list presenter, reusing one kept in the configuration retainer
 * under the saved presenter key when present. Otherwise it builds a new presenter from the given
 * repositories, account, user, router and context provider, then stores it under that key for
 * later calls.
 */
package com.valnotix.wiw.clockin

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

/**
 * When the retainer is null, every call builds a fresh presenter and nothing is stored.
 */
class EmployeeActivityListModule(val configurationRetainer: ConfigurationRetainer?) {

    fun providesPresenter(
        punchStateRepository: PunchStateRepository,
        shiftsRepository: ShiftsRepository,
        shiftBreaksRepository: ShiftBreaksRepository,
        timesRepository: TimesRepository,
        usersRepository: UsersRepository,
        locationsRepository: LocationsRepository,
        absencesRepository: AbsencesRepository,
        account: Account,
        currentUser: User,
        featureRouter: FeatureRouter,
        contextProvider: CoroutineContextProvider
    ): EmployeeActivityListPresenter {
        // A retained presenter is returned as is, so the dependencies passed to this call are not
        // used for it.
        var presenter =
            configurationRetainer?.getItem<EmployeeActivityListPresenter>(EmployeeActivityListKeys.savedPresenter)
        if (presenter != null) {
            return presenter
        }
        presenter = EmployeeActivityListPresenter(
            punchStateRepository,
            shiftsRepository, shiftBreaksRepository, timesRepository, usersRepository, locationsRepository,
            absencesRepository, account, currentUser, featureRouter, contextProvider
        )
        // Storing under the same key lets the lookup above find this instance next time.
        configurationRetainer?.saveItem(EmployeeActivityListKeys.savedPresenter, presenter)
        return presenter
    }

}
