/*
 * Provides the presenter for the create-shift-template activity and keeps a single instance across
 * configuration changes. The module holds an optional ConfigurationRetainer; the activity passes
 * itself. The first request builds a presenter from the repositories, preferences, account,
 * analytics, application and coroutine contexts, then stores it under SAVED_PRESENTER. Later
 * requests, such as after a rotation, get that stored instance back, which is why the activity
 * skips detachView while changing configurations.
 */
package com.valnotix.wiw.guidedsetup

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import dagger.Module
import dagger.Provides

@Module
class GuidedScheduleCreateShiftTemplateModule(
    private val configurationRetainer: ConfigurationRetainer?
) {

    @Provides
    fun providesGSSCreateShiftTemplatePresenter(
        shiftTemplatesRepository: ShiftTemplatesRepository,
        positionsRepository: PositionsRepository,
        appPreferences: AppPreferences,
        account: Account,
        analyticsDispatcher: AnalyticsDispatcher,
        application: CynoVioApplication,
        contextProvider: CoroutineContextProvider
    ): GuidedScheduleCreateShiftTemplatePresenter {
        // If the retainer is null or has nothing stored, the nullable cast gives null and a new
        // presenter is built. A new presenter is saved only when a retainer exists.
        return configurationRetainer?.getItem(GuidedScheduleCreateShiftTemplateKeys.SAVED_PRESENTER) as GuidedScheduleCreateShiftTemplatePresenter?
            ?: GuidedScheduleCreateShiftTemplatePresenter(shiftTemplatesRepository, positionsRepository, appPreferences, account, analyticsDispatcher, application, contextProvider).also { presenter ->
            configurationRetainer?.saveItem(GuidedScheduleCreateShiftTemplateKeys.SAVED_PRESENTER, presenter)
        }
    }
}
