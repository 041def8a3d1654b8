/*
 * Injects an MfaSmsActivity with a presenter factory and an AnalyticsDispatcher. The factory is
 * set through the base-class injector, and the dispatcher is written straight into the activity's
 * field. Both values are fetched from their providers each time injectMembers runs.
 */
package com.valnotix.wiw.mfa.sms;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MfaSmsActivity_MembersInjector implements MembersInjector<MfaSmsActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public MfaSmsActivity_MembersInjector(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<MfaSmsActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new MfaSmsActivity_MembersInjector(presenterFactoryProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(MfaSmsActivity instance) {
    // The base-class member is set first and the activity's own field after it, so the subclass
    // assignment follows the inherited one.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectAnalyticsDispatcher(MfaSmsActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    // This is a plain field assignment, so analyticsDispatcher must be visible within this
    // package. A null argument is stored unchanged.
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
