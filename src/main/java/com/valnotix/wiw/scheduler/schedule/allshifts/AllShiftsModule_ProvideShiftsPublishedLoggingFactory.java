/*
 * Yields an Action0 that the module builds from the current User and a MercuryLogger. get() pulls
 * both from their providers, passes them to the module's provideShiftsPublishedLogging and rejects
 * a null result.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import rx.functions.Action0;

public final class AllShiftsModule_ProvideShiftsPublishedLoggingFactory implements Provider<Action0> {
  private final AllShiftsModule module;

  private final Provider<User> userProvider;

  private final Provider<MercuryLogger> loggerProvider;

  public AllShiftsModule_ProvideShiftsPublishedLoggingFactory(AllShiftsModule module,
      Provider<User> userProvider, Provider<MercuryLogger> loggerProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Action0 get() {
    // The user and logger are fetched on each get(), so each action is built from the values the
    // providers give at that call.
    return provideShiftsPublishedLogging(module, userProvider.get(), loggerProvider.get());
  }

  public static AllShiftsModule_ProvideShiftsPublishedLoggingFactory create(AllShiftsModule module,
      Provider<User> userProvider, Provider<MercuryLogger> loggerProvider) {
    return new AllShiftsModule_ProvideShiftsPublishedLoggingFactory(module, userProvider, loggerProvider);
  }

  public static Action0 provideShiftsPublishedLogging(AllShiftsModule instance, User user,
      MercuryLogger logger) {
    // The action is only built here, not run. checkNotNullFromProvides throws NullPointerException
    // if the module returns null instead.
    return Preconditions.checkNotNullFromProvides(instance.provideShiftsPublishedLogging(user, logger));
  }
}
