/*
 * Writes a PaySettingsTabPresenter into a PaySettingsTabFragment's presenter field.
 * injectMembers() asks the provider for one presenter and stores it via the static
 * injectPresenter(). injectPresenter() can also be called directly with a presenter already in
 * hand.
 */
package com.valnotix.wiw.ui.profilesettings;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaySettingsTabFragment_MembersInjector implements MembersInjector<PaySettingsTabFragment> {
  private final Provider<PaySettingsTabPresenter> presenterProvider;

  public PaySettingsTabFragment_MembersInjector(
      Provider<PaySettingsTabPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaySettingsTabFragment> create(
      Provider<PaySettingsTabPresenter> presenterProvider) {
    return new PaySettingsTabFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaySettingsTabFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaySettingsTabFragment instance,
      PaySettingsTabPresenter presenter) {
    // This is a direct field write, so the field must be visible from this package.
    instance.presenter = presenter;
  }
}
