/*
 * Produces the Action0 logging callback for adding an employee: get fetches a MercuryLogger and
 * the current User from their providers and passes both to the module's
 * provideAddEmployeeClickLogger, which returns the callback.
 */
package com.valnotix.wiw.onboarding.addemployee;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action0;

public final class AddEmployeeModule_ProvideAddEmployeeClickLoggerFactory implements Provider<Action0> {
  private final AddEmployeeModule module;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<User> userProvider;

  public AddEmployeeModule_ProvideAddEmployeeClickLoggerFactory(AddEmployeeModule module,
      Provider<MercuryLogger> loggerProvider, Provider<User> userProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public Action0 get() {
    // Logger and user are read on each get, so the callback is built around whichever User the
    // provider returns at that moment.
    return provideAddEmployeeClickLogger(module, loggerProvider.get(), userProvider.get());
  }

  public static AddEmployeeModule_ProvideAddEmployeeClickLoggerFactory create(AddEmployeeModule module,
      Provider<MercuryLogger> loggerProvider, Provider<User> userProvider) {
    return new AddEmployeeModule_ProvideAddEmployeeClickLoggerFactory(module, loggerProvider, userProvider);
  }

  public static Action0 provideAddEmployeeClickLogger(AddEmployeeModule module,
      MercuryLogger logger, User user) {
    // Rejects a null callback from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAddEmployeeClickLogger(logger, user));
  }
}
