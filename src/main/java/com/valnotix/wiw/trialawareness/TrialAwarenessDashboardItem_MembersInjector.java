/*
 * Fills the analyticsDispatcher and featureRouter fields of a TrialAwarenessDashboardItem that
 * already exists. A caller can build an injector from two providers with create and then call
 * injectMembers, which asks each provider for a value at injection time. A caller can also set a
 * single field directly through the static inject methods, which take a ready value and use no
 * provider.
 */
package com.valnotix.wiw.trialawareness;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TrialAwarenessDashboardItem_MembersInjector implements MembersInjector<TrialAwarenessDashboardItem> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public TrialAwarenessDashboardItem_MembersInjector(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<TrialAwarenessDashboardItem> create(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new TrialAwarenessDashboardItem_MembersInjector(
        analyticsDispatcherProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(TrialAwarenessDashboardItem instance) {
    // Each injectMembers call invokes get on both providers again. Whether the item gets a shared
    // dispatcher or a fresh one therefore depends on the provider, not on this class.
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
    instance.featureRouter = featureRouterProvider.get();
  }

  public static void injectAnalyticsDispatcher(
      TrialAwarenessDashboardItem instance, AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }

  public static void injectFeatureRouter(
      TrialAwarenessDashboardItem instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
