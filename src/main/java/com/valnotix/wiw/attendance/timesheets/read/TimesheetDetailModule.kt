/*
 * Supplies the timesheet detail presenter and keeps one instance alive across configuration
 * changes. providesPresenter first asks the ConfigurationRetainer for the item under
 * SAVED_PRESENTER, and the cast throws if something of another type is stored there. On a hit,
 * that presenter comes back with the state it already holds. On a miss, a new presenter is built
 * from the given dependencies and saved under the same key before it is returned, so the next call
 * finds it.
 */
package com.valnotix.wiw.attendance.timesheets.read

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.PunchesRepository
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

/**
 * The retainer is the only state held here; the module keeps no reference to the presenter itself.
 */
class TimesheetDetailModule(val configurationRetainer: ConfigurationRetainer) {

    fun providesPresenter(
            locationsRepository: LocationsRepository,
            payrollRepository: PayrollRepository,
            positionsRepository: PositionsRepository,
            punchesRepository: PunchesRepository,
            requestsRepository: RequestsRepository,
            shiftBreaksRepository: ShiftBreaksRepository,
            sitesRepository: SitesRepository,
            timesRepository: TimesRepository,
            usersRepository: UsersRepository,
            currentUser: User,
            account: Account,
            appPreferences: AppPreferences,
            featureRouter: FeatureRouter,
            coroutineContextProvider: CoroutineContextProvider
    ): TimesheetDetailPresenter {
        // Reuse the presenter retained across configuration changes
        val savedPresenter =
                configurationRetainer.getItem(TimesheetDetailKeys.SAVED_PRESENTER) as TimesheetDetailPresenter?

        if (savedPresenter != null) {
            // The arguments passed on this call go unused, so a presenter built earlier with
            // another user, account or set of repositories is the one handed back.
            return savedPresenter
        }

        // Saving inside also means the instance stored in the retainer is exactly the one returned
        // to the caller.
        return TimesheetDetailPresenter(
                locationsRepository,
                payrollRepository,
                positionsRepository,
                punchesRepository,
                requestsRepository,
                shiftBreaksRepository,
                sitesRepository,
                timesRepository,
                usersRepository,
                currentUser,
                account,
                appPreferences,
                featureRouter,
                coroutineContextProvider
        ).also { configurationRetainer.saveItem(TimesheetDetailKeys.SAVED_PRESENTER, it) }
    }

}
