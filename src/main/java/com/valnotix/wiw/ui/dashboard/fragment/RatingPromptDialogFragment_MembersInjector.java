/*
 * Fills the three injected fields of the rating prompt from providers. injectMembers asks each
 * provider for a value once per call, in the order user, analytics logger, analytics dispatcher.
 * It hands each value to its static setter. The setters write straight into the package-visible
 * fields, so other code can set a single field without a provider.
 */
package com.valnotix.wiw.ui.dashboard.fragment;

import com.cynovio.core.model.User;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RatingPromptDialogFragment_MembersInjector implements MembersInjector<RatingPromptDialogFragment> {
  private final Provider<User> userProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs, so building an
   * injector creates no user or analytics object.
   */
  public RatingPromptDialogFragment_MembersInjector(Provider<User> userProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.userProvider = userProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<RatingPromptDialogFragment> create(Provider<User> userProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new RatingPromptDialogFragment_MembersInjector(userProvider, analyticsLoggerProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(RatingPromptDialogFragment instance) {
    // A provider that throws stops the later fields from being set, leaving them null.
    injectUser(instance, userProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectUser(RatingPromptDialogFragment instance, User user) {
    instance.user = user;
  }

  public static void injectAnalyticsLogger(RatingPromptDialogFragment instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectAnalyticsDispatcher(RatingPromptDialogFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
