/*
 * Sets the presenter field of a ShiftClockOutBottomSheetFragment. injectMembers pulls a
 * ShiftClockOutPresenter from the stored Dagger provider and delegates to the static
 * injectPresenter, which writes the field. This is the same arrangement as the clock-out fragment
 * injector.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftClockOutBottomSheetFragment_MembersInjector implements MembersInjector<ShiftClockOutBottomSheetFragment> {
  private final Provider<ShiftClockOutPresenter> presenterProvider;

  public ShiftClockOutBottomSheetFragment_MembersInjector(
      Provider<ShiftClockOutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShiftClockOutBottomSheetFragment> create(
      Provider<ShiftClockOutPresenter> presenterProvider) {
    return new ShiftClockOutBottomSheetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShiftClockOutBottomSheetFragment instance) {
    // Each injection asks the provider again, so whether fragments share one presenter depends
    // entirely on what the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShiftClockOutBottomSheetFragment instance,
      ShiftClockOutPresenter presenter) {
    instance.presenter = presenter;
  }
}
