/*
 * Dagger MembersInjector for RipplingReactActivity that sets three fields: appPreferences,
 * ripplingMigrationRepository and analyticsDispatcher. The constructor only stores the providers,
 * and nothing is fetched until injectMembers runs. injectMembers calls each provider's get once
 * and passes the result to the matching static inject method. No base-class injector is called
 * here, so no presenter factory is set on this activity.
 */
package com.valnotix.wiw.rippling;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository;
import com.valnotix.wiw.prefs.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RipplingReactActivity_MembersInjector implements MembersInjector<RipplingReactActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Providers are held, not resolved, so building the injector does no dependency work; create is
   * a static shorthand for this constructor.
   */
  public RipplingReactActivity_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.ripplingMigrationRepositoryProvider = ripplingMigrationRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<RipplingReactActivity> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new RipplingReactActivity_MembersInjector(appPreferencesProvider, ripplingMigrationRepositoryProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(RipplingReactActivity instance) {
    // The gets run in the order preferences, repository, dispatcher, so a provider that throws
    // leaves the fields after it unset.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectRipplingMigrationRepository(instance, ripplingMigrationRepositoryProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectAppPreferences(RipplingReactActivity instance,
      AppPreferences appPreferences) {
    // Each static setter writes one field with no check, so a null from a provider is stored as
    // null.
    instance.appPreferences = appPreferences;
  }

  public static void injectRipplingMigrationRepository(RipplingReactActivity instance,
      RipplingMigrationRepository ripplingMigrationRepository) {
    instance.ripplingMigrationRepository = ripplingMigrationRepository;
  }

  public static void injectAnalyticsDispatcher(RipplingReactActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
