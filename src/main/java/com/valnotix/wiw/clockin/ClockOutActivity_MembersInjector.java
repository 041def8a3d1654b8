/*
 * Fills a ClockOutActivity's two injected fields: the presenter factory declared by
 * BaseAppCompatActivity and the activity's own ClockOutPresenter. Both values are fetched from the
 * stored providers each time injectMembers is called. Nothing is fetched when the injector is
 * constructed.
 */
package com.valnotix.wiw.clockin;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ClockOutActivity_MembersInjector implements MembersInjector<ClockOutActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ClockOutPresenter> presenterProvider;

  public ClockOutActivity_MembersInjector(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ClockOutPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClockOutActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ClockOutPresenter> presenterProvider) {
    return new ClockOutActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ClockOutActivity instance) {
    // The base-class field is assigned before the subclass field. If fetching the presenter fails,
    // the activity is left with only the factory set.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires ClockOutActivity's presenter field to be
   * non-private within this package.
   */
  public static void injectPresenter(ClockOutActivity instance, ClockOutPresenter presenter) {
    instance.presenter = presenter;
  }
}
