/*
 * Sets a ShiftListSelectionFragment's presenter from a held Dagger provider. injectMembers fetches
 * one ShiftListSelectionPresenter and passes it to the static injectPresenter, which assigns the
 * field directly, with no other setup.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftListSelectionFragment_MembersInjector implements MembersInjector<ShiftListSelectionFragment> {
  private final Provider<ShiftListSelectionPresenter> presenterProvider;

  public ShiftListSelectionFragment_MembersInjector(
      Provider<ShiftListSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShiftListSelectionFragment> create(
      Provider<ShiftListSelectionPresenter> presenterProvider) {
    return new ShiftListSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShiftListSelectionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShiftListSelectionFragment instance,
      ShiftListSelectionPresenter presenter) {
    // The field is written directly, so it must stay non-private for code in this package to
    // assign it.
    instance.presenter = presenter;
  }
}
