/*
 * Supplies the settings screen's presenter and reuses one kept in the optional retainer across
 * configuration changes. Only when none is found does it build a presenter and store it under
 * SAVED_PRESENTER.
 */
package com.valnotix.wiw.ui.profilesettings

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class ProfileSettingsModule(private val configurationRetainer: ConfigurationRetainer?) {
    @Provides
    fun providesProfileSettingsPresenter(
        currentUser: User,
        featureRouter: FeatureRouter,
        appPreferences: AppPreferences,
    ): ProfileSettingsPresenter {
        // A null retainer or a missing item yields null here, which leads to building a new
        // presenter.
        var presenter =
            configurationRetainer?.getItem(ProfileSettingsKeys.SAVED_PRESENTER) as ProfileSettingsPresenter?

        if (presenter != null) {
            return presenter
        }

        presenter = ProfileSettingsPresenter(
            currentUser,
            featureRouter,
            appPreferences

        )
        // Without a retainer nothing is stored, so each injection gets a new presenter.
        configurationRetainer?.saveItem(ProfileSettingsKeys.SAVED_PRESENTER, presenter)
        return presenter
    }
}
