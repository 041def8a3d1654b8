/*
 * Fills the injectable fields of an ItemPickerActivity for Dagger: the presenter factory field
 * inherited from the base activity, then the activity's own presenter field. Each injectMembers
 * call pulls a fresh value from both stored providers, base-class field first.
 */
package com.valnotix.wiw.itempicker;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ItemPickerActivity_MembersInjector implements MembersInjector<ItemPickerActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ItemPickerPresenter> presenterProvider;

  public ItemPickerActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ItemPickerPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ItemPickerActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ItemPickerPresenter> presenterProvider) {
    return new ItemPickerActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ItemPickerActivity instance) {
    // Delegates to the base activity's injector, so the inherited field is set the same way for
    // every subclass that shares it.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so the field can be assigned without an injector instance; it writes the
   * value as given, with no null check.
   */
  public static void injectPresenter(ItemPickerActivity instance, ItemPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
