/*
 * Injects the five fields of a RegistrationIntentService from Dagger providers. The providers are
 * kept from the constructor or create. Each injectMembers call asks every provider for one value,
 * in the order logger, application, preferences, login token repository and API. Each value goes
 * to a public static setter that only assigns the field, so the target fields cannot be private.
 * Each setter can also be called alone to set a single field.
 */
package com.valnotix.wiw.fcm;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.FullyAuthAPI;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  /**
   * Stores the providers without calling them, so nothing is built until injectMembers runs.
   */
  public RegistrationIntentService_MembersInjector(
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<CynoVioApplication> appProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<FullyAuthAPI> apiProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RegistrationIntentService> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<CynoVioApplication> appProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<FullyAuthAPI> apiProvider) {
    return new RegistrationIntentService_MembersInjector(analyticsLoggerProvider, appProvider, preferencesProvider, loginTokenRepositoryProvider, apiProvider);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {
    // Every get happens at injection time, so a scoped provider gives its shared instance while an
    // unscoped one builds a new object for this service.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectApp(instance, appProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // The service's onHandleWork reads this repository to decide whether to register at all, so it
    // must be set before any work is handled.
    injectLoginTokenRepository(instance, loginTokenRepositoryProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectAnalyticsLogger(RegistrationIntentService instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectApp(RegistrationIntentService instance, CynoVioApplication app) {
    instance.app = app;
  }

  public static void injectPreferences(RegistrationIntentService instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLoginTokenRepository(RegistrationIntentService instance,
      LoginTokenRepository loginTokenRepository) {
    instance.loginTokenRepository = loginTokenRepository;
  }

  /**
   * registerDevice calls this field directly, so it must be set before onHandleWork runs.
   */
  public static void injectApi(RegistrationIntentService instance, FullyAuthAPI api) {
    instance.api = api;
  }
}
