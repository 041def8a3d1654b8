/*
 * Supplies a ProfileSettingsPresenter that the module builds from the current User, the feature
 * router and the app preferences. get() resolves the three providers on each call and passes them
 * on through the static providesProfileSettingsPresenter, which rejects a null result. create()
 * just calls the constructor.
 */
package com.valnotix.wiw.ui.profilesettings;

import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.prefs.AppPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileSettingsModule_ProvidesProfileSettingsPresenterFactory implements Provider<ProfileSettingsPresenter> {
  private final ProfileSettingsModule module;

  /**
   * Supplies a User, not a provider object. The module receives whichever User the graph yields
   * when get() runs.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ProfileSettingsModule_ProvidesProfileSettingsPresenterFactory(ProfileSettingsModule module,
      Provider<User> currentUserProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ProfileSettingsPresenter get() {
    return providesProfileSettingsPresenter(module, currentUserProvider.get(), featureRouterProvider.get(), appPreferencesProvider.get());
  }

  public static ProfileSettingsModule_ProvidesProfileSettingsPresenterFactory create(
      ProfileSettingsModule module, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ProfileSettingsModule_ProvidesProfileSettingsPresenterFactory(module, currentUserProvider, featureRouterProvider, appPreferencesProvider);
  }

  public static ProfileSettingsPresenter providesProfileSettingsPresenter(
      ProfileSettingsModule instance, User currentUser, FeatureRouter featureRouter,
      AppPreferences appPreferences) {
    // Throws if the module returns null, so a call to get() either returns a presenter or fails.
    return Preconditions.checkNotNullFromProvides(instance.providesProfileSettingsPresenter(currentUser, featureRouter, appPreferences));
  }
}
