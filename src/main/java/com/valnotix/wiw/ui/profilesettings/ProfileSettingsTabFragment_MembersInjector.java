/*
 * Gives a ProfileSettingsTabFragment its presenter. injectMembers() takes one
 * ProfileSettingsTabPresenter from the provider and stores it through injectPresenter().
 * injectPresenter() writes the fragment's presenter field directly, so that field must not be
 * private.
 */
package com.valnotix.wiw.ui.profilesettings;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileSettingsTabFragment_MembersInjector implements MembersInjector<ProfileSettingsTabFragment> {
  private final Provider<ProfileSettingsTabPresenter> presenterProvider;

  public ProfileSettingsTabFragment_MembersInjector(
      Provider<ProfileSettingsTabPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileSettingsTabFragment> create(
      Provider<ProfileSettingsTabPresenter> presenterProvider) {
    return new ProfileSettingsTabFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsTabFragment instance) {
    // One provider lookup per injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileSettingsTabFragment instance,
      ProfileSettingsTabPresenter presenter) {
    instance.presenter = presenter;
  }
}
