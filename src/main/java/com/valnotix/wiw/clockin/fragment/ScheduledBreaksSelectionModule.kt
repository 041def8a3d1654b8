/*
 * Supplies the scheduled-breaks selection presenter, first looking for one kept in the
 * configuration retainer under the saved-presenter key. If none is found, it builds a new
 * presenter from the given repositories, user, account, preferences and coroutine context, and
 * stores it under that key before returning it, so later calls with the same retainer get the same
 * instance.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class ScheduledBreaksSelectionModule(
    val configurationRetainer: ConfigurationRetainer? = null
) {

    fun providesPresenter(
        punchStateRepository: PunchStateRepository,
        shiftBreaksRepository: ShiftBreaksRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
        coroutineContextProvider: CoroutineContextProvider
    ): ScheduledBreaksSelectionPresenter {
        val existingPresenter =
            configurationRetainer?.getItem<ScheduledBreaksSelectionPresenter>(
                ScheduledBreaksSelectionKeys.SAVED_PRESENTER
            )
        // When a kept presenter is found, the dependencies passed to this call are ignored and the
        // kept instance is returned unchanged.
        if (existingPresenter != null) {
            return existingPresenter
        }

        val presenter =
            ScheduledBreaksSelectionPresenter(
                punchStateRepository,
                shiftBreaksRepository,
                currentUser,
                account,
                appPreferences,
                coroutineContextProvider)
        // With a null retainer nothing is saved, so every call builds a fresh presenter.
        configurationRetainer?.saveItem(ScheduledBreaksSelectionKeys.SAVED_PRESENTER, presenter)
        return presenter
    }
}
