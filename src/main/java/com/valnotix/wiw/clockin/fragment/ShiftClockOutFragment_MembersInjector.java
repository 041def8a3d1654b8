/*
 * Wires a ShiftClockOutPresenter into a ShiftClockOutFragment. injectMembers fetches one presenter
 * from the held provider and passes it to the static injectPresenter, which assigns the fragment's
 * field without any other step.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftClockOutFragment_MembersInjector implements MembersInjector<ShiftClockOutFragment> {
  private final Provider<ShiftClockOutPresenter> presenterProvider;

  public ShiftClockOutFragment_MembersInjector(Provider<ShiftClockOutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShiftClockOutFragment> create(
      Provider<ShiftClockOutPresenter> presenterProvider) {
    return new ShiftClockOutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShiftClockOutFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShiftClockOutFragment instance,
      ShiftClockOutPresenter presenter) {
    // Plain assignment with no null check: a null presenter given here is stored as is.
    instance.presenter = presenter;
  }
}
