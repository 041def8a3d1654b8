/*
 * Supplies the Action0 that logs a next click. On each get() it fetches a MercuryLogger and a User
 * from their providers and gives them to StartDayModule.provideNextClickLogger. The module's
 * action is returned as it is, after a non-null check that throws if the module returns null.
 */
package com.valnotix.wiw.onboarding.startday;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action0;

public final class StartDayModule_ProvideNextClickLoggerFactory implements Provider<Action0> {
  private final StartDayModule module;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<User> userProvider;

  public StartDayModule_ProvideNextClickLoggerFactory(StartDayModule module,
      Provider<MercuryLogger> loggerProvider,
      Provider<User> userProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public Action0 get() {
    // The User is fetched when get() runs, so the module receives whatever the user provider holds
    // at that moment.
    return provideNextClickLogger(module, loggerProvider.get(), userProvider.get());
  }

  public static StartDayModule_ProvideNextClickLoggerFactory create(StartDayModule module,
      Provider<MercuryLogger> loggerProvider,
      Provider<User> userProvider) {
    return new StartDayModule_ProvideNextClickLoggerFactory(module, loggerProvider, userProvider);
  }

  public static Action0 provideNextClickLogger(StartDayModule module, MercuryLogger logger,
      User user) {
    return Preconditions.checkNotNullFromProvides(module.provideNextClickLogger(logger, user));
  }
}
