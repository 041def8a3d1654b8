/*
 * Supplies the create/update presenter. If the ConfigurationRetainer already holds one under
 * SAVED_PRESENTER, that one is reused; otherwise a new one is built. Either way the result is
 * saved back under the same key, so later calls with the same retainer return the same instance.
 * With no retainer, every call builds a fresh presenter.
 */
package com.valnotix.wiw.shiftbreaks

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class ScheduledBreakCreateUpdateModule @JvmOverloads constructor(
    private var configurationRetainer: ConfigurationRetainer? = null,
) {
    fun providesPresenter(
        currentUser: User,
        account: Account,
        application: CynoVioApplication,
        appPreferences: AppPreferences,
        contextProvider: CoroutineContextProvider,
    ): ScheduledBreakCreateUpdatePresenter {
        val presenter = configurationRetainer?.getItem(ScheduledBreakCreateUpdateKeys.SAVED_PRESENTER) as ScheduledBreakCreateUpdatePresenter?
        return presenter ?: run {
            ScheduledBreakCreateUpdatePresenter(currentUser, account, application, appPreferences, contextProvider)
        }.also {
            configurationRetainer?.saveItem(ScheduledBreakCreateUpdateKeys.SAVED_PRESENTER, it)
        }
    }
}
