/*
 * Fills a ShiftDetailActivity. injectMembers sets the presenter factory through the base activity
 * injector, then sets the activity's presenter, fetching each value from its Provider at that
 * moment.
 */
package com.valnotix.wiw.shift.read;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftDetailActivity_MembersInjector implements MembersInjector<ShiftDetailActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ShiftDetailPresenter> presenterProvider;

  public ShiftDetailActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftDetailPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShiftDetailActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftDetailPresenter> presenterProvider) {
    return new ShiftDetailActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShiftDetailActivity instance) {
    // Base-class injection runs first. If presenterFactoryProvider throws, presenterProvider is
    // never called and the presenter field keeps its previous value.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShiftDetailActivity instance,
      ShiftDetailPresenter presenter) {
    // Plain assignment to a package-visible field, with no null check.
    instance.presenter = presenter;
  }
}
