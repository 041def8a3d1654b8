/*
 * Injects the presenter, feature router and analytics dispatcher fields of an already created
 * announcement fragment. Each field has its own provider, read during injectMembers, and its own
 * static setter that can also be called alone.
 */
package com.valnotix.wiw.announcement;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RipplingAnnouncementFragment_MembersInjector implements MembersInjector<RipplingAnnouncementFragment> {
  private final Provider<RipplingAnnouncementPresenter> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public RipplingAnnouncementFragment_MembersInjector(
      Provider<RipplingAnnouncementPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<RipplingAnnouncementFragment> create(
      Provider<RipplingAnnouncementPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new RipplingAnnouncementFragment_MembersInjector(presenterProvider, featureRouterProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(RipplingAnnouncementFragment instance) {
    // Fields are set in a fixed order: presenter, then router, then dispatcher. If a provider
    // throws, the fields after it stay unset, while the earlier ones keep their new values.
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * Each setter only assigns its one field, so a caller can inject a single dependency, for
   * example a substitute presenter, without touching the other two.
   */
  public static void injectPresenter(RipplingAnnouncementFragment instance,
      RipplingAnnouncementPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(RipplingAnnouncementFragment instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectAnalyticsDispatcher(RipplingAnnouncementFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
