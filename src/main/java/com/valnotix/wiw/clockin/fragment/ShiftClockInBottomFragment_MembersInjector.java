/*
 * Fills in the presenter field of a ShiftClockInBottomFragment through Dagger's MembersInjector
 * contract. injectMembers takes one ShiftClockInPresenter from the held provider and passes it to
 * the static injectPresenter, which assigns the fragment's field directly.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftClockInBottomFragment_MembersInjector implements MembersInjector<ShiftClockInBottomFragment> {
  private final Provider<ShiftClockInPresenter> presenterProvider;

  public ShiftClockInBottomFragment_MembersInjector(Provider<ShiftClockInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShiftClockInBottomFragment> create(
      Provider<ShiftClockInPresenter> presenterProvider) {
    return new ShiftClockInBottomFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShiftClockInBottomFragment instance) {
    // This calls get() on every injection, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShiftClockInBottomFragment instance,
      ShiftClockInPresenter presenter) {
    instance.presenter = presenter;
  }
}
