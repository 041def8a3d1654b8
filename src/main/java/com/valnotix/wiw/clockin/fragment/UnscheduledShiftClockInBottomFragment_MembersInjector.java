/*
 * Gives an UnscheduledShiftClockInBottomFragment its presenter. injectMembers resolves one
 * presenter from the provider kept since construction and routes it through the static
 * injectPresenter, which writes the fragment's field.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnscheduledShiftClockInBottomFragment_MembersInjector implements MembersInjector<UnscheduledShiftClockInBottomFragment> {
  private final Provider<UnscheduledShiftClockInPresenter> presenterProvider;

  public UnscheduledShiftClockInBottomFragment_MembersInjector(
      Provider<UnscheduledShiftClockInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnscheduledShiftClockInBottomFragment> create(
      Provider<UnscheduledShiftClockInPresenter> presenterProvider) {
    return new UnscheduledShiftClockInBottomFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnscheduledShiftClockInBottomFragment instance) {
    // A fresh provider lookup happens on each injection; sharing of presenters between fragments
    // depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnscheduledShiftClockInBottomFragment instance,
      UnscheduledShiftClockInPresenter presenter) {
    // Writes straight to the field with no null check, replacing any presenter already there.
    instance.presenter = presenter;
  }
}
