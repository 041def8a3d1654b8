/*
 * Fills a DashboardActivity's injectable fields from seventeen Dagger Providers that are captured
 * once, when this injector is built. injectMembers does the work in two stages. First it sets nine
 * fields through the static helpers of NavigationDrawerActivity_MembersInjector. Then it sets
 * eight fields through this class's own static setters. Every provider's get() is called exactly
 * once per injectMembers call, so whether a field gets a shared or a fresh object is up to that
 * provider.
 */
package com.valnotix.wiw.ui.dashboard;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.chat.ChatNavigationPresenter;
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity_MembersInjector;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is matched to exactly one target field. Types repeat across the two stages (User,
 * APIEnvironment, AnalyticsLogger, MercuryLogger, Account), so the field name, not the type, tells
 * which field a provider feeds.
 */
public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  /**
   * Feeds injectCurrentUser in the first stage. userProvider, which has the same type, feeds
   * DashboardActivity.user in the second stage.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<ChatNavigationPresenter> chatNavigationPresenterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> userProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<DashboardPreferences> dashboardPreferencesProvider;

  /**
   * The 2 suffix separates this provider and the next three from the same-typed providers in the
   * first stage. These four feed the fields that the static setters below assign.
   */
  private final Provider<AnalyticsLogger> analyticsLoggerProvider2;

  private final Provider<MercuryLogger> mercuryLoggerProvider2;

  private final Provider<Account> accountProvider2;

  private final Provider<APIEnvironment> apiEnvironmentProvider2;

  private final Provider<DashboardPresenter> presenterProvider;

  /**
   * Only stores the providers; nothing is resolved here. A null provider therefore goes unnoticed
   * until injectMembers calls get() on it and throws NullPointerException.
   */
  public DashboardActivity_MembersInjector(
      Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<Account> accountProvider,
      Provider<User> userProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider2,
      Provider<MercuryLogger> mercuryLoggerProvider2,
      Provider<Account> accountProvider2,
      Provider<APIEnvironment> apiEnvironmentProvider2,
      Provider<DashboardPresenter> presenterProvider) {
    this.currentUserProvider = currentUserProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.apiProvider = apiProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.chatNavigationPresenterProvider = chatNavigationPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
    this.preferencesProvider = preferencesProvider;
    this.dashboardPreferencesProvider = dashboardPreferencesProvider;
    this.analyticsLoggerProvider2 = analyticsLoggerProvider2;
    this.mercuryLoggerProvider2 = mercuryLoggerProvider2;
    this.accountProvider2 = accountProvider2;
    this.apiEnvironmentProvider2 = apiEnvironmentProvider2;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same positional order as the constructor. Several parameters share a type, so swapping
   * accountProvider with accountProvider2 (or two other same-typed ones) still compiles but sends
   * each object into the other field.
   */
  public static MembersInjector<DashboardActivity> create(
      Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<Account> accountProvider,
      Provider<User> userProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider2,
      Provider<MercuryLogger> mercuryLoggerProvider2,
      Provider<Account> accountProvider2,
      Provider<APIEnvironment> apiEnvironmentProvider2,
      Provider<DashboardPresenter> presenterProvider) {
    return new DashboardActivity_MembersInjector(currentUserProvider, apiEnvironmentProvider, apiProvider, featureRouterProvider, chatNavigationPresenterProvider, analyticsLoggerProvider, timeToLiveRepositoryProvider, mercuryLoggerProvider, accountProvider, userProvider, preferencesProvider, dashboardPreferencesProvider, analyticsLoggerProvider2, mercuryLoggerProvider2, accountProvider2, apiEnvironmentProvider2, presenterProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    NavigationDrawerActivity_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApiEnvironment(instance, apiEnvironmentProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApi(instance, apiProvider.get());
    NavigationDrawerActivity_MembersInjector.injectFeatureRouter(instance, featureRouterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectChatNavigationPresenter(instance, chatNavigationPresenterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectTimeToLiveRepository(instance, timeToLiveRepositoryProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMercuryLogger(instance, mercuryLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAccount(instance, accountProvider.get());
    // From here on, the assignments target fields declared on DashboardActivity itself, using the
    // static setters below.
    injectUser(instance, userProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectDashboardPreferences(instance, dashboardPreferencesProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider2.get());
    injectMercuryLogger(instance, mercuryLoggerProvider2.get());
    injectAccount(instance, accountProvider2.get());
    injectApiEnvironment(instance, apiEnvironmentProvider2.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each setter is a bare field write with no null check. The target fields must therefore be
   * visible to this package, and the setters can also be called alone to set one dependency.
   */
  public static void injectUser(DashboardActivity instance, User user) {
    instance.user = user;
  }

  public static void injectPreferences(DashboardActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDashboardPreferences(DashboardActivity instance,
      DashboardPreferences dashboardPreferences) {
    instance.dashboardPreferences = dashboardPreferences;
  }

  public static void injectAnalyticsLogger(DashboardActivity instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectMercuryLogger(DashboardActivity instance, MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }

  public static void injectAccount(DashboardActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectApiEnvironment(DashboardActivity instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }

  /**
   * The presenter is assigned last. Anything the activity does with it during injection would
   * still see the other fields already set.
   */
  public static void injectPresenter(DashboardActivity instance, DashboardPresenter presenter) {
    instance.presenter = presenter;
  }
}
