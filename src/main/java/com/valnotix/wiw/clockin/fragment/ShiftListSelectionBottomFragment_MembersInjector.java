/*
 * Injects a ShiftListSelectionPresenter into a ShiftListSelectionBottomFragment. injectMembers
 * draws a presenter from the stored Dagger provider and hands it to the static injectPresenter,
 * which sets the fragment's field; injectPresenter can also be called on its own with a presenter
 * the caller already has.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftListSelectionBottomFragment_MembersInjector implements MembersInjector<ShiftListSelectionBottomFragment> {
  private final Provider<ShiftListSelectionPresenter> presenterProvider;

  public ShiftListSelectionBottomFragment_MembersInjector(
      Provider<ShiftListSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShiftListSelectionBottomFragment> create(
      Provider<ShiftListSelectionPresenter> presenterProvider) {
    return new ShiftListSelectionBottomFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShiftListSelectionBottomFragment instance) {
    // The provider is consulted on every call, so repeating the injection overwrites the field
    // with the provider's next result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShiftListSelectionBottomFragment instance,
      ShiftListSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
