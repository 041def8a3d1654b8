/*
 * Supplies the TimesheetEditPresenter, reusing one held by a ConfigurationRetainer when present.
 * The first call builds a presenter from the given repositories and services and saves it under
 * SAVED_PRESENTER. Later calls return that same instance and ignore their arguments, so any state
 * the presenter holds carries over to later callers.
 */
package com.valnotix.wiw.attendance.timesheets.update

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.attendance.payroll.CurrentPayrollProvider
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditKeys.SAVED_PRESENTER
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

internal class TimesheetEditModule(val configurationRetainer: ConfigurationRetainer) {

    /**
     * A stored item of another type under SAVED_PRESENTER makes the cast throw ClassCastException
     * instead of yielding null.
     */
    fun providesPresenter(
        shiftBreaksRepository: ShiftBreaksRepository,
        sitesRepository: SitesRepository,
        timesRepository: TimesRepository,
        locationsRepository: LocationsRepository,
        positionsRepository: PositionsRepository,
        usersRepository: UsersRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
        featureRouter: FeatureRouter,
        currentPayrollProvider: CurrentPayrollProvider,
        application: CynoVioApplication,
        contextProvider: CoroutineContextProvider
    ): TimesheetEditPresenter {
        // check ConfigurationRetainer first
        (configurationRetainer.getItem(SAVED_PRESENTER) as TimesheetEditPresenter?)
            ?.apply { return this }

        // The constructor takes positionsRepository before locationsRepository and
        // timesRepository, an order unlike this method's parameters, so check positions when
        // adding arguments.
        return TimesheetEditPresenter(shiftBreaksRepository, sitesRepository, positionsRepository,
            locationsRepository, timesRepository,
            usersRepository, currentUser, account, appPreferences, featureRouter, currentPayrollProvider,
            application, contextProvider)
                .apply { configurationRetainer.saveItem(SAVED_PRESENTER, this) }
    }
}
