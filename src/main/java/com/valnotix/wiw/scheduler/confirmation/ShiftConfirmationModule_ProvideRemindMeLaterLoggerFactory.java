/*
 * Dagger provider for an RxJava 1 Action0 that ShiftConfirmationModule builds from a User and a
 * MercuryLogger. Each get resolves both providers and passes them to the module through the static
 * provideRemindMeLaterLogger, which throws NullPointerException on a null result. The action is
 * only built here, not run; calling it is left to whoever receives it.
 */
package com.valnotix.wiw.scheduler.confirmation;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import rx.functions.Action0;

public final class ShiftConfirmationModule_ProvideRemindMeLaterLoggerFactory implements Provider<Action0> {
  private final ShiftConfirmationModule module;

  private final Provider<User> userProvider;

  private final Provider<MercuryLogger> loggerProvider;

  public ShiftConfirmationModule_ProvideRemindMeLaterLoggerFactory(ShiftConfirmationModule module,
      Provider<User> userProvider, Provider<MercuryLogger> loggerProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Action0 get() {
    return provideRemindMeLaterLogger(module, userProvider.get(), loggerProvider.get());
  }

  public static ShiftConfirmationModule_ProvideRemindMeLaterLoggerFactory create(
      ShiftConfirmationModule module, Provider<User> userProvider,
      Provider<MercuryLogger> loggerProvider) {
    return new ShiftConfirmationModule_ProvideRemindMeLaterLoggerFactory(module, userProvider, loggerProvider);
  }

  public static Action0 provideRemindMeLaterLogger(ShiftConfirmationModule instance, User user,
      MercuryLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemindMeLaterLogger(user, logger));
  }
}
