/*
 * Injects an AcceptInviteActivity with two values: the presenter factory declared on its base
 * activity class, and its own AcceptInvitePresenter. The base field is set through the static
 * method of BaseAppCompatActivity_MembersInjector, and then the presenter field is set here.
 */
package com.valnotix.wiw.invite;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AcceptInviteActivity_MembersInjector implements MembersInjector<AcceptInviteActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AcceptInvitePresenter> presenterProvider;

  public AcceptInviteActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AcceptInvitePresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AcceptInviteActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AcceptInvitePresenter> presenterProvider) {
    return new AcceptInviteActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AcceptInviteActivity instance) {
    // The base-class field is assigned before the subclass presenter. This injector holds no
    // instance of the base injector and calls only its static method, passing a factory resolved
    // from its own provider.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AcceptInviteActivity instance,
      AcceptInvitePresenter presenter) {
    // Plain field assignment with no null check. Calling it directly replaces any presenter the
    // activity already has.
    instance.presenter = presenter;
  }
}
