/*
 * Fills the injected fields of a CoworkersDeclinedSwapsActivity from two providers. injectMembers
 * first sets the presenter factory through the shared base-activity injector, then assigns the
 * screen's own presenter, so the base-class field is filled before the subclass one.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CoworkersDeclinedSwapsActivity_MembersInjector implements MembersInjector<CoworkersDeclinedSwapsActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<CoworkersDeclinedSwapsPresenter> presenterProvider;

  public CoworkersDeclinedSwapsActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<CoworkersDeclinedSwapsPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoworkersDeclinedSwapsActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<CoworkersDeclinedSwapsPresenter> presenterProvider) {
    return new CoworkersDeclinedSwapsActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  /**
   * Each provider's get is called at injection time; whether that yields a fresh or shared object
   * depends on how the provider is bound.
   */
  @Override
  public void injectMembers(CoworkersDeclinedSwapsActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay visible to this class within its package.
   * Making it private would break this assignment.
   */
  public static void injectPresenter(CoworkersDeclinedSwapsActivity instance,
      CoworkersDeclinedSwapsPresenter presenter) {
    instance.presenter = presenter;
  }
}
