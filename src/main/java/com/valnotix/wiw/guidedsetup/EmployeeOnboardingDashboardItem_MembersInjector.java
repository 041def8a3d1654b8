/*
 * Fills five fields of an EmployeeOnboardingDashboardItem from Providers held by the injector: app
 * preferences, feature router, analytics dispatcher, current user and account. injectMembers
 * resolves each provider once and hands the value to a matching static inject method, which writes
 * one field on the instance. The static methods can also be used on their own to set a single
 * field without building the injector.
 */
package com.valnotix.wiw.guidedsetup;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmployeeOnboardingDashboardItem_MembersInjector implements MembersInjector<EmployeeOnboardingDashboardItem> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  public EmployeeOnboardingDashboardItem_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<EmployeeOnboardingDashboardItem> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    return new EmployeeOnboardingDashboardItem_MembersInjector(appPreferencesProvider, featureRouterProvider, analyticsDispatcherProvider, currentUserProvider, accountProvider);
  }

  @Override
  public void injectMembers(EmployeeOnboardingDashboardItem instance) {
    // Fields are written in a fixed order: preferences, router, dispatcher, user, account. Each
    // provider is asked exactly once per call. If one get() throws, the fields before it are
    // already set and the ones after it are left untouched.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    // The item keeps the User and Account objects returned at injection time. This class does not
    // refresh those fields afterward.
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * Each static inject method is a plain field assignment with no null check, so passing null
   * stores null.
   */
  public static void injectAppPreferences(EmployeeOnboardingDashboardItem instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectFeatureRouter(EmployeeOnboardingDashboardItem instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectAnalyticsDispatcher(EmployeeOnboardingDashboardItem instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }

  public static void injectCurrentUser(EmployeeOnboardingDashboardItem instance,
      User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(EmployeeOnboardingDashboardItem instance, Account account) {
    instance.account = account;
  }
}
