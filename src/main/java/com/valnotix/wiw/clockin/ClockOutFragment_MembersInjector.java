/*
 * Sets a ClockOutFragment's presenter field with a ClockOutPresenter obtained from the stored
 * provider each time injectMembers runs.
 */
package com.valnotix.wiw.clockin;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ClockOutFragment_MembersInjector implements MembersInjector<ClockOutFragment> {
  private final Provider<ClockOutPresenter> presenterProvider;

  public ClockOutFragment_MembersInjector(Provider<ClockOutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClockOutFragment> create(
      Provider<ClockOutPresenter> presenterProvider) {
    return new ClockOutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClockOutFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a ready presenter can be placed without a provider. The fragment's field must not
   * be private.
   */
  public static void injectPresenter(ClockOutFragment instance, ClockOutPresenter presenter) {
    instance.presenter = presenter;
  }
}
