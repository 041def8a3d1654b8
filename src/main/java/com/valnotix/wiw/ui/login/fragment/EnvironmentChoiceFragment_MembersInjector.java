/*
 * Fills the eight injectable fields of an EnvironmentChoiceFragment: the application, the
 * scheduler provider, the current API environment, Gson, preferences, feature flags, the Loggly
 * client and the analytics dispatcher. The injector keeps one Provider per field and, in
 * injectMembers, resolves each once and assigns it directly. Each static injectX method sets a
 * single field and needs no injector. No base-class injector is called, so these eight fields are
 * all it sets.
 */
package com.valnotix.wiw.ui.login.fragment;

import com.cynovio.core.pref.APIEnvironment;
import com.github.tony19.loggly.LogglyClient;
import com.google.gson.Gson;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.FeatureFlags;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EnvironmentChoiceFragment_MembersInjector implements MembersInjector<EnvironmentChoiceFragment> {
  private final Provider<CynoVioApplication> appProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<APIEnvironment> currentEnvironmentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<LogglyClient> logglyClientProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Only keeps the Providers, so building the injector resolves nothing.
   */
  public EnvironmentChoiceFragment_MembersInjector(Provider<CynoVioApplication> appProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<APIEnvironment> currentEnvironmentProvider, Provider<Gson> gsonProvider,
      Provider<AppPreferences> prefsProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<LogglyClient> logglyClientProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.appProvider = appProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.currentEnvironmentProvider = currentEnvironmentProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.logglyClientProvider = logglyClientProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, whose Provider order is also the order in
   * which injectMembers sets the fields.
   */
  public static MembersInjector<EnvironmentChoiceFragment> create(
      Provider<CynoVioApplication> appProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<APIEnvironment> currentEnvironmentProvider, Provider<Gson> gsonProvider,
      Provider<AppPreferences> prefsProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<LogglyClient> logglyClientProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new EnvironmentChoiceFragment_MembersInjector(appProvider, schedulerProviderV2Provider, currentEnvironmentProvider, gsonProvider, prefsProvider, featureFlagsProvider, logglyClientProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(EnvironmentChoiceFragment instance) {
    injectApp(instance, appProvider.get());
    injectSchedulerProviderV2(instance, schedulerProviderV2Provider.get());
    // The fragment keeps the APIEnvironment resolved at this moment, and only another
    // injectMembers or injectCurrentEnvironment call replaces it.
    injectCurrentEnvironment(instance, currentEnvironmentProvider.get());
    injectGson(instance, gsonProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectLogglyClient(instance, logglyClientProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * Each static inject method stores its argument as given, null included, and leaves the other
   * fields alone.
   */
  public static void injectApp(EnvironmentChoiceFragment instance, CynoVioApplication app) {
    instance.app = app;
  }

  public static void injectSchedulerProviderV2(EnvironmentChoiceFragment instance,
      SchedulerProviderV2 schedulerProviderV2) {
    instance.schedulerProviderV2 = schedulerProviderV2;
  }

  public static void injectCurrentEnvironment(EnvironmentChoiceFragment instance,
      APIEnvironment currentEnvironment) {
    instance.currentEnvironment = currentEnvironment;
  }

  public static void injectGson(EnvironmentChoiceFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPrefs(EnvironmentChoiceFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectFeatureFlags(EnvironmentChoiceFragment instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectLogglyClient(EnvironmentChoiceFragment instance,
      LogglyClient logglyClient) {
    instance.logglyClient = logglyClient;
  }

  public static void injectAnalyticsDispatcher(EnvironmentChoiceFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
