/*
 * Injects a DeclinedCoworkersActivity from two providers. The presenter factory goes in first
 * through the shared base-activity injector, followed by the activity's own presenter.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeclinedCoworkersActivity_MembersInjector implements MembersInjector<DeclinedCoworkersActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<DeclinedCoworkersPresenter> presenterProvider;

  public DeclinedCoworkersActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<DeclinedCoworkersPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeclinedCoworkersActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<DeclinedCoworkersPresenter> presenterProvider) {
    return new DeclinedCoworkersActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeclinedCoworkersActivity instance) {
    // Both providers are resolved on every injectMembers call, in the order the fields are set.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field assignment requires presenter to be non-private and reachable from this package.
   * The static method can also be called without an injector instance.
   */
  public static void injectPresenter(DeclinedCoworkersActivity instance,
      DeclinedCoworkersPresenter presenter) {
    instance.presenter = presenter;
  }
}
