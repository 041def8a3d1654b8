/*
 * Fills six injectable fields of a HomeActivity for Dagger: the presenter factory inherited from
 * the base activity, plus the activity's own scheduler provider, analytics dispatcher,
 * LDClientFactory, feature router and API environment. injectMembers resolves each of the six
 * stored providers once per call and assigns the results in a fixed order, base-class field first.
 * Each of the activity's own fields also has a public static setter that assigns a value without
 * any provider, and injectMembers itself goes through these setters.
 */
package com.valnotix.wiw.launch;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.launchdarkly.LDClientFactory;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Named ldClientProvider but yields an LDClientFactory, which ends up in the activity's ldClient
   * field.
   */
  private final Provider<LDClientFactory> ldClientProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public HomeActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<LDClientFactory> ldClientProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.ldClientProvider = ldClientProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<LDClientFactory> ldClientProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new HomeActivity_MembersInjector(presenterFactoryProvider, schedulerProviderV2Provider, analyticsDispatcherProvider, ldClientProvider, featureRouterProvider, apiEnvironmentProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The inherited field goes through the base activity's injector so all subclasses fill it the
    // same way; the activity's own fields follow in declaration order.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectSchedulerProviderV2(instance, schedulerProviderV2Provider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    injectLdClient(instance, ldClientProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    // Providers are resolved one at a time between assignments, so if a later provider throws, the
    // earlier fields stay set and the activity is left partly injected.
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
  }

  /**
   * Each setter writes the field directly with no null check, which requires the activity's fields
   * to be accessible from this package.
   */
  public static void injectSchedulerProviderV2(HomeActivity instance,
      SchedulerProviderV2 schedulerProviderV2) {
    instance.schedulerProviderV2 = schedulerProviderV2;
  }

  public static void injectAnalyticsDispatcher(HomeActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }

  /**
   * The parameter is named ldClient but is the factory type, matching the field it assigns.
   */
  public static void injectLdClient(HomeActivity instance, LDClientFactory ldClient) {
    instance.ldClient = ldClient;
  }

  public static void injectFeatureRouter(HomeActivity instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectApiEnvironment(HomeActivity instance, APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }
}
