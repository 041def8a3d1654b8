/*
 * Gives an UnscheduledShiftClockInFragment its presenter. injectMembers gets one from the stored
 * provider and passes it to the static injectPresenter, which sets the fragment's field directly.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnscheduledShiftClockInFragment_MembersInjector implements MembersInjector<UnscheduledShiftClockInFragment> {
  private final Provider<UnscheduledShiftClockInPresenter> presenterProvider;

  public UnscheduledShiftClockInFragment_MembersInjector(
      Provider<UnscheduledShiftClockInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnscheduledShiftClockInFragment> create(
      Provider<UnscheduledShiftClockInPresenter> presenterProvider) {
    return new UnscheduledShiftClockInFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnscheduledShiftClockInFragment instance) {
    // The provider is consulted each time injection runs, not once at construction.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnscheduledShiftClockInFragment instance,
      UnscheduledShiftClockInPresenter presenter) {
    // No null check is made, and an existing presenter on the fragment is replaced.
    instance.presenter = presenter;
  }
}
