/*
 * Assigns a ShiftClockInFragment's presenter field from a held Dagger provider. injectMembers
 * obtains a ShiftClockInPresenter and routes it through the static injectPresenter, which other
 * code can also call directly with a presenter it already holds.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftClockInFragment_MembersInjector implements MembersInjector<ShiftClockInFragment> {
  private final Provider<ShiftClockInPresenter> presenterProvider;

  public ShiftClockInFragment_MembersInjector(Provider<ShiftClockInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShiftClockInFragment> create(
      Provider<ShiftClockInPresenter> presenterProvider) {
    return new ShiftClockInFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShiftClockInFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShiftClockInFragment instance,
      ShiftClockInPresenter presenter) {
    // A direct field write, so the presenter field must not be private for this class in the same
    // package to compile.
    instance.presenter = presenter;
  }
}
