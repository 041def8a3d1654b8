/*
 * Fills the injectable fields of a ShiftBreakCreateUpdateActivity from two Dagger providers: the
 * presenter factory that belongs to the shared base activity, and this screen's own presenter.
 * Each call to injectMembers pulls one value from each provider and writes the two fields in a
 * fixed order, the base-class field first.
 */
package com.valnotix.wiw.shiftbreaks;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftBreakCreateUpdateActivity_MembersInjector implements MembersInjector<ShiftBreakCreateUpdateActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ShiftBreakCreateUpdatePresenter> presenterProvider;

  public ShiftBreakCreateUpdateActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftBreakCreateUpdatePresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShiftBreakCreateUpdateActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftBreakCreateUpdatePresenter> presenterProvider) {
    return new ShiftBreakCreateUpdateActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShiftBreakCreateUpdateActivity instance) {
    // The base activity's injector sets the factory field, so this class never writes that
    // inherited field itself.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShiftBreakCreateUpdateActivity instance,
      ShiftBreakCreateUpdatePresenter presenter) {
    // This is a plain field write, so presenter cannot be private; a second injection replaces the
    // first presenter.
    instance.presenter = presenter;
  }
}
