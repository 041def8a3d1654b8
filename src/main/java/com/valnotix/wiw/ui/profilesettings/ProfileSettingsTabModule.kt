/*
 * Supplies the profile settings presenter so that one instance can be reused. The
 * ConfigurationRetainer is checked first under SAVED_PRESENTER. A presenter is built from the
 * injected dependencies and stored there only when nothing is found. With a null retainer, every
 * call builds a new presenter and nothing is saved.
 */
package com.valnotix.wiw.ui.profilesettings

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.account.workgroup.WorkgroupRepository
import com.valnotix.wiw.data.people.PeopleRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.integrations.IntegrationsRepository
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account

class ProfileSettingsTabModule(private var configurationRetainer: ConfigurationRetainer? = null) {

    /**
     * Returns the presenter kept by the [ConfigurationRetainer], or creates a new one and stores it there.
     */
    fun providesProfileSettingsTabPresenter(
        application: CynoVioApplication,
        account: Account,
        currentUserProvider: CurrentUserProvider,
        usersRepository: UsersRepository,
        peopleRepository: PeopleRepository,
        stepUpTokenRepository: StepUpTokenRepository,
        integrationsRepository: IntegrationsRepository,
        workgroupRepository: WorkgroupRepository,
        appPreferences: AppPreferences,
        featureRouter: FeatureRouter,
        coroutineContextProvider: CoroutineContextProvider
    ): ProfileSettingsTabPresenter {
        // The cast is to a nullable type, so a missing item gives null and falls through to the
        // constructor. An item of another type stored under this key would throw
        // ClassCastException.
        return configurationRetainer?.getItem(
            ProfileSettingsTabKeys.SAVED_PRESENTER) as ProfileSettingsTabPresenter? ?:
        ProfileSettingsTabPresenter(application, account, currentUserProvider, usersRepository,
            peopleRepository, stepUpTokenRepository, integrationsRepository, workgroupRepository,
            appPreferences, featureRouter, coroutineContextProvider).apply {
            // Saving inside apply stores the same instance that is returned, so the next call with
            // this retainer gets this object back.
            configurationRetainer?.saveItem(ProfileSettingsTabKeys.SAVED_PRESENTER, this)
        }
    }
}
