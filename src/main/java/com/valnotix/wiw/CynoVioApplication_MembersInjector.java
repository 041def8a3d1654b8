/*
 * Fills the dependency fields of a CynoVioApplication instance from twelve providers held by this
 * injector. A caller builds the injector through create or the constructor, passing one provider
 * per field, and then calls injectMembers on an application object that already exists.
 * injectMembers asks each provider for a value and writes the result straight into the matching
 * field. Each static inject method does one of those assignments and can be called alone to set a
 * single field without an injector. Nothing is cached here, so every injectMembers call asks all
 * twelve providers again.
 */
package com.valnotix.wiw;

import com.github.tony19.loggly.LogglyClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.StatusPageApi;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CynoVioApplication_MembersInjector implements MembersInjector<CynoVioApplication> {
  /**
   * Two providers in this class yield AppPreferences, this one and appPreferencesProvider, and
   * they feed two separate fields (prefs and appPreferences). Whether both return the same object
   * depends on how the bindings behind them are scoped, not on this class.
   */
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<LogglyClient> logglyClientProvider;

  /**
   * Despite the name, this holds a provider of CurrentUserProvider objects, not of a user; its
   * value goes into the application's currentUserProvider field.
   */
  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  /**
   * Paired with environmentProvider below: both supply APIEnvironment, but to the distinct fields
   * apiEnvironment and environment, each fetched by its own get call.
   */
  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<APIEnvironment> environmentProvider;

  private final Provider<StatusPageApi> maintenanceApiProvider;

  /**
   * Only stores the providers, and no get call happens until injectMembers, so building the
   * injector creates none of the dependencies. The argument order must match create and the field
   * list, because several parameters share a type and a swap would still compile while filling the
   * wrong field.
   */
  public CynoVioApplication_MembersInjector(Provider<AppPreferences> prefsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<LogglyClient> logglyClientProvider,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<APIEnvironment> environmentProvider,
      Provider<StatusPageApi> maintenanceApiProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.logglyClientProvider = logglyClientProvider;
    this.currentUserProvider = currentUserProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.environmentProvider = environmentProvider;
    this.maintenanceApiProvider = maintenanceApiProvider;
  }

  public static MembersInjector<CynoVioApplication> create(
      Provider<AppPreferences> prefsProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<LogglyClient> logglyClientProvider,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<APIEnvironment> environmentProvider,
      Provider<StatusPageApi> maintenanceApiProvider) {
    // Returns a new injector on every call, wrapping exactly the providers passed in.
    return new CynoVioApplication_MembersInjector(prefsProvider, analyticsLoggerProvider, featureFlagsProvider, logglyClientProvider, currentUserProvider, firebaseCrashlyticsProvider, apiEnvironmentProvider, contextProvider, appPreferencesProvider, loginTokenRepositoryProvider, environmentProvider, maintenanceApiProvider);
  }

  @Override
  public void injectMembers(CynoVioApplication instance) {
    // Fields are set in declaration order, with one get call each. If any get throws, the fields
    // before it stay assigned and the ones after it keep their previous values, which leaves the
    // application partly injected.
    injectPrefs(instance, prefsProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectLogglyClient(instance, logglyClientProvider.get());
    injectCurrentUserProvider(instance, currentUserProvider.get());
    injectFirebaseCrashlytics(instance, firebaseCrashlyticsProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectLoginTokenRepository(instance, loginTokenRepositoryProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectMaintenanceApi(instance, maintenanceApiProvider.get());
  }

  /**
   * Writes the value as given, with no null check. The target field cannot be private, because it
   * is assigned from this separate class in the same package.
   */
  public static void injectPrefs(CynoVioApplication instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalyticsLogger(CynoVioApplication instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectFeatureFlags(CynoVioApplication instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectLogglyClient(CynoVioApplication instance,
      LogglyClient logglyClient) {
    instance.logglyClient = logglyClient;
  }

  public static void injectCurrentUserProvider(CynoVioApplication instance,
      CurrentUserProvider currentUserProvider) {
    instance.currentUserProvider = currentUserProvider;
  }

  public static void injectFirebaseCrashlytics(CynoVioApplication instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }

  public static void injectApiEnvironment(CynoVioApplication instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }

  public static void injectContextProvider(CynoVioApplication instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectAppPreferences(CynoVioApplication instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectLoginTokenRepository(CynoVioApplication instance,
      LoginTokenRepository loginTokenRepository) {
    instance.loginTokenRepository = loginTokenRepository;
  }

  public static void injectEnvironment(CynoVioApplication instance,
      APIEnvironment environment) {
    instance.environment = environment;
  }

  /**
   * The StatusPageApi value lands in a field named maintenanceApi, so the type and the field name
   * differ; search by the field name when tracing where it is used.
   */
  public static void injectMaintenanceApi(CynoVioApplication instance,
      StatusPageApi maintenanceApi) {
    instance.maintenanceApi = maintenanceApi;
  }
}
