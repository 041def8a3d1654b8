/*
 * Injects six dependencies into an already created migration dashboard item: the account, the
 * user, app and dashboard preferences, a feature router and an analytics dispatcher. Each comes
 * from its own provider, read once per injectMembers call, and is written by a matching static
 * setter that can also be called on its own.
 */
package com.valnotix.wiw.announcement;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.dashboard.DashboardPreferences;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RipplingMigrationDashboardItem_MembersInjector implements MembersInjector<RipplingMigrationDashboardItem> {
  /**
   * The account and user providers are read only at injection time, so the item holds whichever
   * account and user they returned then; this class never refreshes those fields afterwards.
   */
  private final Provider<Account> accountProvider;

  private final Provider<User> userProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<DashboardPreferences> dashboardPreferencesProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public RipplingMigrationDashboardItem_MembersInjector(Provider<Account> accountProvider,
      Provider<User> userProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.dashboardPreferencesProvider = dashboardPreferencesProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<RipplingMigrationDashboardItem> create(
      Provider<Account> accountProvider, Provider<User> userProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new RipplingMigrationDashboardItem_MembersInjector(accountProvider, userProvider, appPreferencesProvider, featureRouterProvider, dashboardPreferencesProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(RipplingMigrationDashboardItem instance) {
    // Assignments follow the constructor's argument order. A provider that throws stops the
    // sequence, leaving that field and all later ones unset, while earlier fields keep their
    // values.
    injectAccount(instance, accountProvider.get());
    injectUser(instance, userProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectDashboardPreferences(instance, dashboardPreferencesProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * Like the other five setters, this only assigns one field with no null check, so repeating it
   * replaces the account the item holds.
   */
  public static void injectAccount(RipplingMigrationDashboardItem instance, Account account) {
    instance.account = account;
  }

  public static void injectUser(RipplingMigrationDashboardItem instance, User user) {
    instance.user = user;
  }

  /**
   * AppPreferences and DashboardPreferences are distinct types with separate providers and
   * setters, so replacing one leaves the other as it was.
   */
  public static void injectAppPreferences(RipplingMigrationDashboardItem instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectFeatureRouter(RipplingMigrationDashboardItem instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectDashboardPreferences(RipplingMigrationDashboardItem instance,
      DashboardPreferences dashboardPreferences) {
    instance.dashboardPreferences = dashboardPreferences;
  }

  /**
   * Last field set by injectMembers; if any earlier provider fails, this one is left unset.
   */
  public static void injectAnalyticsDispatcher(RipplingMigrationDashboardItem instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
