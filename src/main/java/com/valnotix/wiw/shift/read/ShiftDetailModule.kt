/*
 * Dagger module whose one provider hands out the shift detail presenter, reusing the presenter
 * held in the ConfigurationRetainer under a fixed key when there is one. Otherwise it builds a new
 * presenter from the injected repositories, APIs, preferences, user, account, use cases and
 * analytics, and saves it under that key before returning it. The retainer given to the
 * constructor is therefore shared state: later provisions from the same retainer get that first
 * presenter for as long as it stays stored.
 */
package com.valnotix.wiw.shift.read

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.absences.AllowReportAbsenceUseCase
import com.valnotix.wiw.absences.IsAbsenceReportableUseCase
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.documents.DocumentsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import dagger.Module
import dagger.Provides

@Module
class ShiftDetailModule(private var configurationRetainer: ConfigurationRetainer) {

    @Provides
    fun providesShiftDetailPresenter(
        repository: ShiftsRepository,
        requestsRepository: RequestsRepository,
        documentsRepository: DocumentsRepository,
        absencesRepository: AbsencesRepository,
        tagsRepository: TagsRepository,
        tasksApi: TasksApi,
        schedulerProviderV2: SchedulerProviderV2,
        contextProvider: CoroutineContextProvider,
        appPrefs: AppPreferences,
        featureRouter: FeatureRouter,
        apiEnvironment: APIEnvironment,
        currentUser: User,
        account: Account,
        isAbsenceReportableUseCase: IsAbsenceReportableUseCase,
        allowReportAbsenceUseCase: AllowReportAbsenceUseCase,
        analyticsDispatcher: AnalyticsDispatcher,
    ): ShiftDetailPresenter {

        // A missing entry gives null and leads to a new presenter; an entry of another type under
        // this key would make the cast throw ClassCastException.
        val item = configurationRetainer.getItem(KEY_PRESENTER) as ShiftDetailPresenter?

        return item ?: run {
            ShiftDetailPresenter(
                repository,
                requestsRepository,
                documentsRepository,
                absencesRepository,
                tagsRepository,
                tasksApi,
                schedulerProviderV2,
                contextProvider,
                appPrefs,
                featureRouter,
                apiEnvironment,
                currentUser,
                account,
                isAbsenceReportableUseCase,
                allowReportAbsenceUseCase,
                analyticsDispatcher
            ).also {
                // Saving before returning means the next provision finds this instance and ignores
                // the dependencies passed to it.
                configurationRetainer.saveItem(
                    KEY_PRESENTER,
                    it
                )
            }
        }
    }

    companion object {
        /**
         * The lookup and the save use this same key.
         */
        private const val KEY_PRESENTER = "saved_feedback_form_presenter"
    }
}
