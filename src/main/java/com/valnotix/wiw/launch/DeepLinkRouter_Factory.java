/*
 * Builds DeepLinkRouter instances for Dagger by resolving the application, preferences and
 * analytics dispatcher from stored providers and passing them to the router's constructor. Each
 * get() creates a new router; any sharing comes from how the caller scopes this factory.
 */
package com.valnotix.wiw.launch;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;

import dagger.internal.Provider;

public final class DeepLinkRouter_Factory implements Provider<DeepLinkRouter> {
  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public DeepLinkRouter_Factory(Provider<CynoVioApplication> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public DeepLinkRouter get() {
    // The three providers are resolved on every call, in the same order the constructor takes its
    // arguments.
    return newInstance(applicationProvider.get(), appPreferencesProvider.get(), analyticsDispatcherProvider.get());
  }

  public static DeepLinkRouter_Factory create(
      Provider<CynoVioApplication> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new DeepLinkRouter_Factory(applicationProvider, appPreferencesProvider, analyticsDispatcherProvider);
  }

  /**
   * Builds a router from already-resolved dependencies without a factory instance; it makes no
   * null checks of its own.
   */
  public static DeepLinkRouter newInstance(CynoVioApplication application,
      AppPreferences appPreferences, AnalyticsDispatcher analyticsDispatcher) {
    return new DeepLinkRouter(application, appPreferences, analyticsDispatcher);
  }
}
