/*
 * Supplies the review data presenter to Dagger, keeping one instance alive across configuration
 * changes through the retainer under the SAVED_PRESENTER key.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.autoimport.AutoImportRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

import dagger.Provides

class GuidedScheduleAutoImportReviewDataModule (
    private val configurationRetainer: ConfigurationRetainer?
) {
    @Provides
    fun providesGuidedScheduleAutoImportReviewDataPresenter(
        autoImportRepository: AutoImportRepository,
        appPreferences: AppPreferences,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider,
    ): GuidedScheduleAutoImportReviewDataPresenter {
        // Reuses a retained presenter if one exists; otherwise it builds one and stores it. With a
        // null retainer, each call builds a new presenter and nothing is saved.
        return configurationRetainer?.getItem(GuidedScheduleAutoImportReviewDataKeys.SAVED_PRESENTER)
            ?: GuidedScheduleAutoImportReviewDataPresenter(autoImportRepository, appPreferences, analyticsDispatcher, contextProvider).also {
                configurationRetainer?.saveItem(GuidedScheduleAutoImportReviewDataKeys.SAVED_PRESENTER, it)
            }
    }
}
