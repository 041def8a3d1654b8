/*
 * Sets the mercuryLogger and user fields of a MercuryDebugLoggingIntentService from two providers.
 * injectMembers calls get on the logger provider first and then on the user provider, so a failure
 * fetching the logger leaves user unassigned. The static methods can set either field alone.
 */
package com.valnotix.wiw;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MercuryDebugLoggingIntentService_MembersInjector implements MembersInjector<MercuryDebugLoggingIntentService> {
  private final Provider<MercuryLogger> mercuryLoggerProvider;

  /**
   * Yields a User model object fixed at injection time; calling injectMembers again fetches it
   * anew.
   */
  private final Provider<User> userProvider;

  public MercuryDebugLoggingIntentService_MembersInjector(
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<User> userProvider) {
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<MercuryDebugLoggingIntentService> create(
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<User> userProvider) {
    return new MercuryDebugLoggingIntentService_MembersInjector(mercuryLoggerProvider, userProvider);
  }

  @Override
  public void injectMembers(MercuryDebugLoggingIntentService instance) {
    injectMercuryLogger(instance, mercuryLoggerProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectMercuryLogger(MercuryDebugLoggingIntentService instance,
      MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }

  public static void injectUser(MercuryDebugLoggingIntentService instance, User user) {
    instance.user = user;
  }
}
