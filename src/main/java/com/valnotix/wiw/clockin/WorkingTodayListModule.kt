/*
 * Supplies the working-today presenter. It reuses the presenter kept in the configuration retainer
 * under a fixed key, so that presenter survives configuration changes. It builds and stores a new
 * one only when none is found.
 */
package com.valnotix.wiw.clockin

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class WorkingTodayListModule(val configurationRetainer: ConfigurationRetainer?) {

    fun providesPresenter(punchStateRepository: PunchStateRepository,
                          shiftsRepository: ShiftsRepository,
                          shiftBreaksRepository: ShiftBreaksRepository,
                          timesRepository: TimesRepository,
                          usersRepository: UsersRepository,
                          account: Account,
                          currentUser: User,
                          featureRouter: FeatureRouter,
                          contextProvider: CoroutineContextProvider): WorkingTodayListPresenter {

        // When the retainer is null this lookup yields null, so every call builds a new presenter
        // that is never saved.
        var presenter = configurationRetainer?.getItem(WorkingTodayListKeys.savedPresenter) as WorkingTodayListPresenter?

        if (presenter == null) {
            // The dependencies passed in are used only here. A reused presenter keeps whichever
            // ones it was first built with.
            presenter = WorkingTodayListPresenter(punchStateRepository, shiftsRepository, shiftBreaksRepository, timesRepository, usersRepository,
                    account, currentUser, featureRouter, contextProvider)

            configurationRetainer?.saveItem(WorkingTodayListKeys.savedPresenter, presenter)
        }

        return presenter
    }
}
