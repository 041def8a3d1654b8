/*
 * Sets the presenter field of a ClockInBottomSheet from a stored provider. The provider is queried
 * on every injectMembers call, not when the injector is built.
 */
package com.valnotix.wiw.clockin;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ClockInBottomSheet_MembersInjector implements MembersInjector<ClockInBottomSheet> {
  private final Provider<ClockInBottomSheetPresenter> presenterProvider;

  public ClockInBottomSheet_MembersInjector(Provider<ClockInBottomSheetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClockInBottomSheet> create(
      Provider<ClockInBottomSheetPresenter> presenterProvider) {
    return new ClockInBottomSheet_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClockInBottomSheet instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ClockInBottomSheet instance,
      ClockInBottomSheetPresenter presenter) {
    // A direct field write, so the sheet's presenter field must be visible within this package.
    instance.presenter = presenter;
  }
}
