/*
 * Produces the Action0 returned by the module's provideQualifiedPositionClickLogger from a
 * MercuryLogger and the current User; get pulls both from their providers on every call, and the
 * static method does the same for callers that already hold them.
 */
package com.valnotix.wiw.onboarding.addemployee;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action0;

public final class AddEmployeeModule_ProvideQualifiedPositionClickLoggerFactory implements Provider<Action0> {
  private final AddEmployeeModule module;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<User> userProvider;

  public AddEmployeeModule_ProvideQualifiedPositionClickLoggerFactory(AddEmployeeModule module,
      Provider<MercuryLogger> loggerProvider, Provider<User> userProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public Action0 get() {
    // The logger is fetched before the user; an exception from either provider reaches the caller
    // of get unchanged.
    return provideQualifiedPositionClickLogger(module, loggerProvider.get(), userProvider.get());
  }

  public static AddEmployeeModule_ProvideQualifiedPositionClickLoggerFactory create(AddEmployeeModule module,
      Provider<MercuryLogger> loggerProvider, Provider<User> userProvider) {
    return new AddEmployeeModule_ProvideQualifiedPositionClickLoggerFactory(module, loggerProvider, userProvider);
  }

  public static Action0 provideQualifiedPositionClickLogger(AddEmployeeModule module,
      MercuryLogger logger, User user) {
    // A null Action0 from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideQualifiedPositionClickLogger(logger, user));
  }
}
