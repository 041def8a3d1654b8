/*
 * Injects an OnDemandPayDisclaimerActivity in two steps. First the BaseAppCompatPresenterFactory
 * field of the base activity type is set through BaseAppCompatActivity_MembersInjector. Then the
 * activity's own OnDemandPayDisclaimerPresenter field is set through injectPresenter. Both values
 * come from providers stored at construction.
 */
package com.valnotix.wiw.ondemandpay;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnDemandPayDisclaimerActivity_MembersInjector implements MembersInjector<OnDemandPayDisclaimerActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<OnDemandPayDisclaimerPresenter> presenterProvider;

  public OnDemandPayDisclaimerActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<OnDemandPayDisclaimerPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnDemandPayDisclaimerActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<OnDemandPayDisclaimerPresenter> presenterProvider) {
    return new OnDemandPayDisclaimerActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnDemandPayDisclaimerActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnDemandPayDisclaimerActivity instance,
      OnDemandPayDisclaimerPresenter presenter) {
    instance.presenter = presenter;
  }
}
