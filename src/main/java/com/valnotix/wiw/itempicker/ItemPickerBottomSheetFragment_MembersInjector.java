/*
 * Sets the presenter field of an ItemPickerBottomSheetFragment from a single stored provider
 * whenever Dagger injects an instance.
 */
package com.valnotix.wiw.itempicker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ItemPickerBottomSheetFragment_MembersInjector implements MembersInjector<ItemPickerBottomSheetFragment> {
  private final Provider<ItemPickerPresenter> presenterProvider;

  public ItemPickerBottomSheetFragment_MembersInjector(
      Provider<ItemPickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ItemPickerBottomSheetFragment> create(
      Provider<ItemPickerPresenter> presenterProvider) {
    return new ItemPickerBottomSheetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ItemPickerBottomSheetFragment instance) {
    // The provider is asked again on each injection, so whether two fragments share a presenter
    // depends on how that provider is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ItemPickerBottomSheetFragment instance,
      ItemPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
