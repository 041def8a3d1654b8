/*
 * Injects an MfaAuthAppActivity with two dependencies: the presenter factory that its base
 * activity declares and an AnalyticsDispatcher. Both are looked up from the providers given to the
 * constructor or to create, at injection time rather than at construction.
 */
package com.valnotix.wiw.mfa.authapp;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MfaAuthAppActivity_MembersInjector implements MembersInjector<MfaAuthAppActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public MfaAuthAppActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<MfaAuthAppActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new MfaAuthAppActivity_MembersInjector(presenterFactoryProvider, analyticsDispatcherProvider);
  }

  /**
   * Fills the base-activity field before the subclass field, and a fresh get on each provider
   * happens every time this runs.
   */
  @Override
  public void injectMembers(MfaAuthAppActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * Stores the dispatcher straight into the activity's field, which therefore must be visible to
   * this package.
   */
  public static void injectAnalyticsDispatcher(MfaAuthAppActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
