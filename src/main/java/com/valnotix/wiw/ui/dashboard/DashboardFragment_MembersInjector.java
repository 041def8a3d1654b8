/*
 * Fills a DashboardFragment's dependency fields from thirteen providers. The providers are stored
 * at construction or through create, and injectMembers pulls one value from each and assigns it
 * through a matching static method. Each static method writes a single field directly, so it can
 * also be called on its own. Nothing is cached: each injectMembers call asks every provider again.
 */
package com.valnotix.wiw.ui.dashboard;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.recaptcha.RecaptchaClientProvider;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<User> userProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<DashboardPreferences> dashboardPreferencesProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<DashboardPresenter> presenterProvider;

  private final Provider<RecaptchaClientProvider> recaptchaClientProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Stores the providers only; none is queried until injectMembers runs.
   */
  public DashboardFragment_MembersInjector(Provider<User> userProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<DashboardPresenter> presenterProvider,
      Provider<RecaptchaClientProvider> recaptchaClientProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.userProvider = userProvider;
    this.preferencesProvider = preferencesProvider;
    this.dashboardPreferencesProvider = dashboardPreferencesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.accountProvider = accountProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.presenterProvider = presenterProvider;
    this.recaptchaClientProvider = recaptchaClientProvider;
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * Returns a new injector on each call and does the same as calling the constructor.
   */
  public static MembersInjector<DashboardFragment> create(Provider<User> userProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<DashboardPresenter> presenterProvider,
      Provider<RecaptchaClientProvider> recaptchaClientProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new DashboardFragment_MembersInjector(userProvider, preferencesProvider, dashboardPreferencesProvider, analyticsLoggerProvider, mercuryLoggerProvider, accountProvider, apiEnvironmentProvider, presenterProvider, recaptchaClientProvider, applicationProvider, schedulerProvider, contextProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Assigns all thirteen fields in one pass and reads none of them here, so fragment code that
    // uses these fields must run only after this call returns.
    injectUser(instance, userProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectDashboardPreferences(instance, dashboardPreferencesProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectMercuryLogger(instance, mercuryLoggerProvider.get());
    injectAccount(instance, accountProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
    // A second injectMembers call replaces every field, the presenter included, with new provider
    // results.
    injectPresenter(instance, presenterProvider.get());
    injectRecaptchaClientProvider(instance, recaptchaClientProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * Assigns the field directly, so DashboardFragment.user must stay visible to this package and
   * must not be final; renaming that field means changing this method too.
   */
  public static void injectUser(DashboardFragment instance, User user) {
    instance.user = user;
  }

  public static void injectPreferences(DashboardFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDashboardPreferences(DashboardFragment instance,
      DashboardPreferences dashboardPreferences) {
    instance.dashboardPreferences = dashboardPreferences;
  }

  public static void injectAnalyticsLogger(DashboardFragment instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectMercuryLogger(DashboardFragment instance, MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }

  public static void injectAccount(DashboardFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectApiEnvironment(DashboardFragment instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }

  /**
   * The presenter set here replaces any presenter the fragment already held.
   */
  public static void injectPresenter(DashboardFragment instance, DashboardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRecaptchaClientProvider(DashboardFragment instance,
      RecaptchaClientProvider recaptchaClientProvider) {
    instance.recaptchaClientProvider = recaptchaClientProvider;
  }

  public static void injectApplication(DashboardFragment instance,
      CynoVioApplication application) {
    instance.application = application;
  }

  public static void injectSchedulerProvider(DashboardFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectContextProvider(DashboardFragment instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectAnalyticsDispatcher(DashboardFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    // Last assignment made by injectMembers; like the others, it overwrites the field without
    // checking its old value.
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
