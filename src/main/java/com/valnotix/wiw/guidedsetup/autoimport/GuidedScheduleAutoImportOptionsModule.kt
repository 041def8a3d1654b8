/*
 * Supplies the options presenter, reusing one stored in the optional retainer under
 * SAVED_PRESENTER, otherwise building a new one and storing it.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.autoimport.AutoImportRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

class GuidedScheduleAutoImportOptionsModule(
    private val configurationRetainer: ConfigurationRetainer?
) {

    /**
     * A stored item under the key is cast to the presenter; absence gives null and falls through
     * to construction, while an item of another type would throw.
     */
    fun providesGuidedScheduleAutoImportOptionsPresenter(
        autoImportRepository: AutoImportRepository,
        appPreferences: AppPreferences,
        application: CynoVioApplication,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider
    ): GuidedScheduleAutoImportOptionsPresenter = (configurationRetainer?.getItem(GuidedScheduleAutoImportOptionsKeys.SAVED_PRESENTER) as GuidedScheduleAutoImportOptionsPresenter?) ?: GuidedScheduleAutoImportOptionsPresenter(
        autoImportRepository,
        appPreferences,
        application,
        analyticsDispatcher,
        contextProvider
    ).also {
        // With a null retainer nothing is saved, so each call builds a fresh presenter.
        configurationRetainer?.saveItem(GuidedScheduleAutoImportOptionsKeys.SAVED_PRESENTER, it)
    }
}
