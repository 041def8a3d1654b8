/*
 * Fills the two injected fields of a GuidedSchedulePositionsFragment through Dagger's
 * MembersInjector contract. The injector keeps one provider per field. injectMembers takes a value
 * from each provider and passes it to a static setter, which writes the fragment's field directly,
 * so both fields must be visible from this package.
 */
package com.valnotix.wiw.guidedsetup;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GuidedSchedulePositionsFragment_MembersInjector implements MembersInjector<GuidedSchedulePositionsFragment> {
  private final Provider<GuidedSchedulePositionsPresenter> presenterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public GuidedSchedulePositionsFragment_MembersInjector(Provider<GuidedSchedulePositionsPresenter> presenterProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<GuidedSchedulePositionsFragment> create(Provider<GuidedSchedulePositionsPresenter> presenterProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new GuidedSchedulePositionsFragment_MembersInjector(presenterProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(GuidedSchedulePositionsFragment instance) {
    // The presenter is set before the analytics dispatcher. Each get may build a new object or
    // return a shared one, depending on how that provider was bound.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectPresenter(GuidedSchedulePositionsFragment instance, GuidedSchedulePositionsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsDispatcher(GuidedSchedulePositionsFragment instance, AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
