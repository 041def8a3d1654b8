/*
 * Injects a ClockInPresenter into a ClockInFragment's presenter field, reading it from the stored
 * provider on each injectMembers call.
 */
package com.valnotix.wiw.clockin;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ClockInFragment_MembersInjector implements MembersInjector<ClockInFragment> {
  private final Provider<ClockInPresenter> presenterProvider;

  public ClockInFragment_MembersInjector(Provider<ClockInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClockInFragment> create(
      Provider<ClockInPresenter> presenterProvider) {
    return new ClockInFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClockInFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can be set from a ready presenter with no provider. The field must not be
   * private.
   */
  public static void injectPresenter(ClockInFragment instance, ClockInPresenter presenter) {
    instance.presenter = presenter;
  }
}
