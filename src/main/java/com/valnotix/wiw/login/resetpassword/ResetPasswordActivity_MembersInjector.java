/*
 * Fills a ResetPasswordActivity's injected fields: the presenter factory it inherits from
 * BaseAppCompatActivity, and its own ResetPasswordPresenter. injectMembers resolves both providers
 * on each call and writes the fields through static setters.
 */
package com.valnotix.wiw.login.resetpassword;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ResetPasswordPresenter> presenterProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ResetPasswordPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ResetPasswordPresenter> presenterProvider) {
    return new ResetPasswordActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // The inherited field is set first, through the base class's injector, and the activity's own
    // presenter after it, in superclass-then-subclass order.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetPasswordActivity instance,
      ResetPasswordPresenter presenter) {
    // This is a direct field write, so the presenter field must not be private and must be visible
    // in this package.
    instance.presenter = presenter;
  }
}
