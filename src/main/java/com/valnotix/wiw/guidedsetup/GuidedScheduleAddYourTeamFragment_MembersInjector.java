/*
 * Sets the presenter and analytics dispatcher fields of the add-your-team fragment from two
 * providers. Unlike the activity injectors it has no base-class step: injectMembers sets the
 * presenter first and the dispatcher second, each from a fresh provider lookup.
 */
package com.valnotix.wiw.guidedsetup;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GuidedScheduleAddYourTeamFragment_MembersInjector implements MembersInjector<GuidedScheduleAddYourTeamFragment> {
  private final Provider<GuidedScheduleAddYourTeamPresenter> presenterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public GuidedScheduleAddYourTeamFragment_MembersInjector(Provider<GuidedScheduleAddYourTeamPresenter> presenterProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<GuidedScheduleAddYourTeamFragment> create(Provider<GuidedScheduleAddYourTeamPresenter> presenterProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new GuidedScheduleAddYourTeamFragment_MembersInjector(presenterProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(GuidedScheduleAddYourTeamFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectPresenter(GuidedScheduleAddYourTeamFragment instance, GuidedScheduleAddYourTeamPresenter presenter) {
    // Direct field assignment, so the field must stay visible from this package.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsDispatcher(GuidedScheduleAddYourTeamFragment instance, AnalyticsDispatcher analyticsDispatcher) {
    // Same direct assignment for the dispatcher; it runs after the presenter is set.
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
