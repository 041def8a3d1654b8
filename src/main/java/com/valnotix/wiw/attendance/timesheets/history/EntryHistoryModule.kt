/*
 * Provides the entry history presenter to Dagger and reuses one instance stored in a
 * ConfigurationRetainer under EntryHistoryKeys.SAVED_PRESENTER. Dagger first resolves every
 * repository and session dependency. The provider then returns the stored presenter if there is
 * one. Otherwise it builds a new presenter from those dependencies and stores it, so later calls
 * get that same instance.
 */
package com.valnotix.wiw.attendance.timesheets.history

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.PunchesRepository
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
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
class EntryHistoryModule(val configurationRetainer: ConfigurationRetainer) {
    /**
     * This provider has no scope annotation, so Dagger calls it on every request. Caching comes
     * only from the retainer, not from Dagger scoping.
     */
    @Provides
    fun providesPresenter(locationsRepository: LocationsRepository,
                          payrollRepository: PayrollRepository,
                          positionsRepository: PositionsRepository,
                          punchesRepository: PunchesRepository,
                          requestsRepository: RequestsRepository,
                          shiftBreaksRepository: ShiftBreaksRepository,
                          shiftsRepository: ShiftsRepository,
                          sitesRepository: SitesRepository,
                          timesRepository: TimesRepository,
                          usersRepository: UsersRepository,
                          currentUser: User,
                          account: Account,
                          appPreferences: AppPreferences,
                          featureRouter: FeatureRouter,
                          coroutineContextProvider: CoroutineContextProvider): EntryHistoryActivityPresenter {
        // The caller picks the expected type of getItem, so this key must only ever hold an
        // EntryHistoryActivityPresenter.
        val presenter = configurationRetainer.getItem<EntryHistoryActivityPresenter>(EntryHistoryKeys.SAVED_PRESENTER)
        // When a stored presenter exists, the newly injected dependencies are discarded. The
        // presenter keeps the user, account and repositories it was first built with.
        if (presenter != null) return presenter
        return EntryHistoryActivityPresenter(locationsRepository, payrollRepository, positionsRepository, punchesRepository,
                requestsRepository, shiftBreaksRepository, shiftsRepository, sitesRepository, timesRepository, usersRepository, currentUser, account, appPreferences, featureRouter, coroutineContextProvider).also {
            // The new presenter is saved before it is returned, so the next injection finds it
            // instead of building another.
            configurationRetainer.saveItem(EntryHistoryKeys.SAVED_PRESENTER, it)
        }
    }
}
