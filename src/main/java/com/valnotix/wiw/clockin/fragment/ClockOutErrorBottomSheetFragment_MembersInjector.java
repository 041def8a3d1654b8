/*
 * Dagger members injector for ClockOutErrorBottomSheetFragment. injectMembers takes one
 * ClockOutErrorPresenter from the provider on each call and writes it into the fragment's
 * presenter field.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockOutErrorBottomSheetFragment_MembersInjector implements MembersInjector<ClockOutErrorBottomSheetFragment> {
  private final Provider<ClockOutErrorPresenter> presenterProvider;

  public ClockOutErrorBottomSheetFragment_MembersInjector(
      Provider<ClockOutErrorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClockOutErrorBottomSheetFragment> create(
      Provider<ClockOutErrorPresenter> presenterProvider) {
    return new ClockOutErrorBottomSheetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClockOutErrorBottomSheetFragment instance) {
    // A new provider call on each injection, so injecting the same fragment twice may replace its
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ClockOutErrorBottomSheetFragment instance,
      ClockOutErrorPresenter presenter) {
    // Direct field write, so the fragment's presenter field must remain non-private.
    instance.presenter = presenter;
  }
}
