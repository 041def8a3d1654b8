/*
 * Supplies the timesheet list presenter to Dagger. It reuses one retained by the
 * `ConfigurationRetainer` when present; otherwise it builds a new presenter and stores it under
 * `SAVED_TIMESHEET_LIST_PRESENTER`. The module takes a constructor argument, so Dagger cannot
 * create it and callers must pass a module instance when building the component.
 */
package com.valnotix.wiw.attendance.timesheets.read

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class TimesheetListModule(val configurationRetainer: ConfigurationRetainer) {

    @Provides
    fun providesPresenter(
        payrollRepository: PayrollRepository,
        requestsRepository: RequestsRepository,
        shiftBreaksRepository: ShiftBreaksRepository,
        timesRepository: TimesRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
        featureRouter: FeatureRouter,
        coroutineContextProvider: CoroutineContextProvider
    ): TimesheetListPresenter {
        // When a presenter is already retained, the repositories and other arguments injected here
        // are not used. The presenter keeps the ones it was first built with.
        val presenter = configurationRetainer.getItem<TimesheetListPresenter?>(SAVED_TIMESHEET_LIST_PRESENTER)
        // `also` stores the newly built presenter before returning it, so the next provision after
        // a configuration change finds it.
        return presenter ?: TimesheetListPresenter(
            payrollRepository,
            requestsRepository,
            shiftBreaksRepository,
            timesRepository,
            currentUser,
            account,
            appPreferences,
            featureRouter,
            coroutineContextProvider
        ).also { configurationRetainer.saveItem(SAVED_TIMESHEET_LIST_PRESENTER, it) }
    }
}
