/*
 * Dagger members injector for ClockInErrorBottomSheetFragment. injectMembers takes one
 * ClockInErrorPresenter from the provider on each call and writes it into the fragment's presenter
 * field.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockInErrorBottomSheetFragment_MembersInjector implements MembersInjector<ClockInErrorBottomSheetFragment> {
  private final Provider<ClockInErrorPresenter> presenterProvider;

  public ClockInErrorBottomSheetFragment_MembersInjector(
      Provider<ClockInErrorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClockInErrorBottomSheetFragment> create(
      Provider<ClockInErrorPresenter> presenterProvider) {
    return new ClockInErrorBottomSheetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClockInErrorBottomSheetFragment instance) {
    // A new provider call on each injection, so reinjecting the same fragment may replace its
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ClockInErrorBottomSheetFragment instance,
      ClockInErrorPresenter presenter) {
    // Direct field write, so the fragment's presenter field must remain non-private.
    instance.presenter = presenter;
  }
}
