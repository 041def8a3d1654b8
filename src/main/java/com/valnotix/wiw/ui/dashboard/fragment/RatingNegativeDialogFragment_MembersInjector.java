/*
 * Assigns the four injected fields of a RatingNegativeDialogFragment from stored providers. The
 * constructor or create captures the providers. injectMembers reads each one and passes the value
 * to a static setter, and the setter writes the fragment's package-visible field directly.
 */
package com.valnotix.wiw.ui.dashboard.fragment;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.dashboard.DashboardPreferences;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Keeps providers rather than values, so each injectMembers call fetches values for the fragment
 * being injected at that moment.
 */
public final class RatingNegativeDialogFragment_MembersInjector implements MembersInjector<RatingNegativeDialogFragment> {
  private final Provider<User> userProvider;

  private final Provider<DashboardPreferences> dashboardPreferencesProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public RatingNegativeDialogFragment_MembersInjector(Provider<User> userProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.userProvider = userProvider;
    this.dashboardPreferencesProvider = dashboardPreferencesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<RatingNegativeDialogFragment> create(Provider<User> userProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new RatingNegativeDialogFragment_MembersInjector(userProvider, dashboardPreferencesProvider, analyticsLoggerProvider, analyticsDispatcherProvider);
  }

  /**
   * The order of these four assignments does not matter to the fragment, whose code reads the
   * fields only in onCreateDialog and the click handlers after it.
   */
  @Override
  public void injectMembers(RatingNegativeDialogFragment instance) {
    injectUser(instance, userProvider.get());
    injectDashboardPreferences(instance, dashboardPreferencesProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * No null check. A null user reaches the fragment as is and fails only where the fragment
   * dereferences it, such as when building the email body.
   */
  public static void injectUser(RatingNegativeDialogFragment instance, User user) {
    instance.user = user;
  }

  public static void injectDashboardPreferences(RatingNegativeDialogFragment instance,
      DashboardPreferences dashboardPreferences) {
    instance.dashboardPreferences = dashboardPreferences;
  }

  public static void injectAnalyticsLogger(RatingNegativeDialogFragment instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectAnalyticsDispatcher(RatingNegativeDialogFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    // Fourth and last setter. A new @Inject field on the fragment needs a matching provider, a
    // create parameter, an injectMembers line and a setter here.
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
