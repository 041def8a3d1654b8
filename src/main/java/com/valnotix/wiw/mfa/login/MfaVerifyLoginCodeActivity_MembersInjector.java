/*
 * Fills an MfaVerifyLoginCodeActivity's injected fields from two providers. injectMembers takes
 * one value from each provider: it sets the presenter factory through the base-class injector,
 * then assigns the presenter field directly. The static injectPresenter lets other injection code
 * set that one field without holding providers.
 */
package com.valnotix.wiw.mfa.login;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MfaVerifyLoginCodeActivity_MembersInjector implements MembersInjector<MfaVerifyLoginCodeActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<MfaVerifyLoginCodePresenter> presenterProvider;

  public MfaVerifyLoginCodeActivity_MembersInjector(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<MfaVerifyLoginCodePresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MfaVerifyLoginCodeActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<MfaVerifyLoginCodePresenter> presenterProvider) {
    return new MfaVerifyLoginCodeActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MfaVerifyLoginCodeActivity instance) {
    // The inherited member is set first, so the activity's own field is written after it. Both
    // get() calls happen when injection runs, not when the injector is built.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MfaVerifyLoginCodeActivity instance,
      MfaVerifyLoginCodePresenter presenter) {
    // This writes the field directly, so presenter must be non-private and visible in this
    // package. A null presenter is stored as is.
    instance.presenter = presenter;
  }
}
