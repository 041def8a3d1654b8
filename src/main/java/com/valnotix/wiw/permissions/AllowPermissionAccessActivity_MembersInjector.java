/*
 * Dagger members injector that fills the injectable fields of an AllowPermissionAccessActivity.
 * injectMembers takes one value from each of its two providers and writes them into the activity:
 * the presenter factory goes through the base-class injector, and the analytics dispatcher is
 * written directly. The static create and injectAnalyticsDispatcher let other Dagger code build
 * the injector or set that one field alone.
 */
package com.valnotix.wiw.permissions;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AllowPermissionAccessActivity_MembersInjector implements MembersInjector<AllowPermissionAccessActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public AllowPermissionAccessActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<AllowPermissionAccessActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new AllowPermissionAccessActivity_MembersInjector(presenterFactoryProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(AllowPermissionAccessActivity instance) {
    // The base-class field is set first, through BaseAppCompatActivity_MembersInjector, and then
    // the field declared on this activity.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectAnalyticsDispatcher(AllowPermissionAccessActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
