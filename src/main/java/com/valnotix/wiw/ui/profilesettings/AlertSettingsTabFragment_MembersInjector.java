/*
 * Fills the presenter field of an AlertSettingsTabFragment. injectMembers() takes one presenter
 * from the provider and writes it through injectPresenter(). That method assigns the field
 * directly, so the field cannot be private in the fragment.
 */
package com.valnotix.wiw.ui.profilesettings;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AlertSettingsTabFragment_MembersInjector implements MembersInjector<AlertSettingsTabFragment> {
  private final Provider<AlertSettingsTabPresenter> presenterProvider;

  public AlertSettingsTabFragment_MembersInjector(
      Provider<AlertSettingsTabPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlertSettingsTabFragment> create(
      Provider<AlertSettingsTabPresenter> presenterProvider) {
    return new AlertSettingsTabFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlertSettingsTabFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AlertSettingsTabFragment instance,
      AlertSettingsTabPresenter presenter) {
    instance.presenter = presenter;
  }
}
