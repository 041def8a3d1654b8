/*
 * Provides the add-your-team presenter through Dagger, reusing one stored in the
 * ConfigurationRetainer when present, so the same presenter outlives activity recreation.
 */
package com.valnotix.wiw.guidedsetup

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class GuidedScheduleAddYourTeamModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesGuidedScheduleAddYourTeamPresenter(
        usersRepository: UsersRepository,
        currentUser: User,
        appPreferences: AppPreferences,
        analyticsDispatcher: AnalyticsDispatcher,
        application: CynoVioApplication,
        contextProvider: CoroutineContextProvider
    ): GuidedScheduleAddYourTeamPresenter {
        // Looks the presenter up under SAVED_PRESENTER. With a null retainer this is null, so a
        // fresh presenter is built on every call and nothing is saved.
        var presenter = configurationRetainer?.getItem(GuidedScheduleAddYourTeamKeys.SAVED_PRESENTER) as GuidedScheduleAddYourTeamPresenter?
        if (presenter == null) {
            presenter = GuidedScheduleAddYourTeamPresenter(
                usersRepository,
                currentUser,
                appPreferences,
                analyticsDispatcher,
                application,
                contextProvider,
            )
            // The presenter is stored only when newly built, so later lookups return this same
            // instance.
            configurationRetainer?.saveItem(GuidedScheduleAddYourTeamKeys.SAVED_PRESENTER, presenter)
        }
        return presenter
    }
}
