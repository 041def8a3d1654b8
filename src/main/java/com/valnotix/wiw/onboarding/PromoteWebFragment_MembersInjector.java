/*
 * Sets three fields on an already-built PromoteWebFragment from Dagger providers: the logger, the
 * user and the analytics dispatcher. The injector is built once through create or the constructor,
 * and then injectMembers is called for each fragment instance. The static inject methods assign
 * the fields directly, so those fields must stay visible to this package rather than private.
 */
package com.valnotix.wiw.onboarding;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PromoteWebFragment_MembersInjector implements MembersInjector<PromoteWebFragment> {
  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<User> userProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public PromoteWebFragment_MembersInjector(Provider<MercuryLogger> loggerProvider,
      Provider<User> userProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<PromoteWebFragment> create(Provider<MercuryLogger> loggerProvider,
      Provider<User> userProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new PromoteWebFragment_MembersInjector(loggerProvider, userProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(final PromoteWebFragment instance) {
    // Each call asks every provider for a value, so whether fragments share a logger, user or
    // dispatcher depends on how each provider is scoped, not on this class.
    injectLogger(instance, loggerProvider.get());
    injectUser(instance, userProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectLogger(PromoteWebFragment instance, MercuryLogger logger) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.logger = logger;
  }

  public static void injectUser(PromoteWebFragment instance, User user) {
    instance.user = user;
  }

  public static void injectAnalyticsDispatcher(PromoteWebFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
