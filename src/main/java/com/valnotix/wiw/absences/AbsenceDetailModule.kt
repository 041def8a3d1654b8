/*
 * Dagger module that supplies the absence detail presenter. It reuses an instance held by the
 * configuration retainer when one exists. Otherwise it builds a new presenter from the injected
 * repositories, user, account, logger, preferences and coroutine context, then stores it under the
 * saved-presenter key.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class AbsenceDetailModule(
    private val configurationRetainer: ConfigurationRetainer?
) {
    @Provides
    fun providesAbsenceDetailPresenter(
        absencesRepository: AbsencesRepository,
        shiftsRepository: ShiftsRepository,
        currentUser: User,
        account: Account,
        @AbsencesLogger absenceLogger: (String) -> Unit,
        appPreferences: AppPreferences,
        contextProvider: CoroutineContextProvider
    ): AbsenceDetailPresenter {
        // With a null retainer, both the lookup and the save are skipped, so every call builds a
        // fresh presenter.
        return configurationRetainer?.getItem<AbsenceDetailPresenter>(AbsenceDetailKeys.SAVED_PRESENTER)
            ?: AbsenceDetailPresenter(
                absencesRepository,
                shiftsRepository,
                currentUser,
                account,
                absenceLogger,
                appPreferences,
                contextProvider
            ).also {
                // Saving under the same key the lookup reads is what lets the next call return
                // this instance instead of a new one.
                configurationRetainer?.saveItem(AbsenceDetailKeys.SAVED_PRESENTER, it)
            }
    }
}
