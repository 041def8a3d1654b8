/*
 * Assigns the four injected fields of a RatingPositiveDialogFragment: user, dashboard preferences,
 * analytics logger and analytics dispatcher. Providers are held from construction. injectMembers
 * resolves them in that order and writes each result into the fragment through a static setter
 * that reaches its package-visible field.
 */
package com.valnotix.wiw.ui.dashboard.fragment;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.dashboard.DashboardPreferences;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Stores providers only, so the injector holds no fragment and can be applied to each new instance
 * created on recreation.
 */
public final class RatingPositiveDialogFragment_MembersInjector implements MembersInjector<RatingPositiveDialogFragment> {
  private final Provider<User> userProvider;

  private final Provider<DashboardPreferences> dashboardPreferencesProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public RatingPositiveDialogFragment_MembersInjector(Provider<User> userProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.userProvider = userProvider;
    this.dashboardPreferencesProvider = dashboardPreferencesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<RatingPositiveDialogFragment> create(Provider<User> userProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new RatingPositiveDialogFragment_MembersInjector(userProvider, dashboardPreferencesProvider, analyticsLoggerProvider, analyticsDispatcherProvider);
  }

  /**
   * The fragment reads none of these fields in onCreate after injection, so the assignment order
   * has no effect on it; its code uses them in onCreateDialog and the click handlers.
   */
  @Override
  public void injectMembers(RatingPositiveDialogFragment instance) {
    injectUser(instance, userProvider.get());
    injectDashboardPreferences(instance, dashboardPreferencesProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * Plain assignment with no check. Whatever the provider returned, null included, is what the
   * fragment later passes to dashboardPreferences and the logger.
   */
  public static void injectUser(RatingPositiveDialogFragment instance, User user) {
    instance.user = user;
  }

  public static void injectDashboardPreferences(RatingPositiveDialogFragment instance,
      DashboardPreferences dashboardPreferences) {
    instance.dashboardPreferences = dashboardPreferences;
  }

  public static void injectAnalyticsLogger(RatingPositiveDialogFragment instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectAnalyticsDispatcher(RatingPositiveDialogFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    // Last setter. Adding an @Inject field to the fragment needs a matching provider field, a
    // create parameter, an injectMembers line and a setter like this.
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
