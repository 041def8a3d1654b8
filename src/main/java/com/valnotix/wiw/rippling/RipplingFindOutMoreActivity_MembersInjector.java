/*
 * Dagger MembersInjector that fills the two injectable fields of RipplingFindOutMoreActivity.
 * injectMembers pulls one value from each provider, hands the presenter factory to the base
 * activity's injector, then sets analyticsDispatcher directly. The static
 * injectAnalyticsDispatcher lets other Dagger code set that one field without building an
 * injector.
 */
package com.valnotix.wiw.rippling;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RipplingFindOutMoreActivity_MembersInjector implements MembersInjector<RipplingFindOutMoreActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public RipplingFindOutMoreActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<RipplingFindOutMoreActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new RipplingFindOutMoreActivity_MembersInjector(presenterFactoryProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(RipplingFindOutMoreActivity instance) {
    // The base-class field is set first, through BaseAppCompatActivity_MembersInjector, so
    // inherited members are in place before the subclass's own.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectAnalyticsDispatcher(RipplingFindOutMoreActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    // Plain field write with no null check; whatever the provider returned is stored as is.
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
