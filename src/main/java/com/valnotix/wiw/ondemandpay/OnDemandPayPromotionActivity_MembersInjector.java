/*
 * Injects an OnDemandPayPromotionActivity the same way as the disclaimer activity. A
 * BaseAppCompatPresenterFactory for the base activity type is set through
 * BaseAppCompatActivity_MembersInjector. An OnDemandPayPromotionPresenter for this class is set
 * through injectPresenter. Both come from providers stored at construction.
 */
package com.valnotix.wiw.ondemandpay;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnDemandPayPromotionActivity_MembersInjector implements MembersInjector<OnDemandPayPromotionActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<OnDemandPayPromotionPresenter> presenterProvider;

  public OnDemandPayPromotionActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<OnDemandPayPromotionPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnDemandPayPromotionActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<OnDemandPayPromotionPresenter> presenterProvider) {
    return new OnDemandPayPromotionActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnDemandPayPromotionActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnDemandPayPromotionActivity instance,
      OnDemandPayPromotionPresenter presenter) {
    instance.presenter = presenter;
  }
}
