/*
 * Produces the Action0 returned by the module's provideNextClickLogger from a MercuryLogger and
 * the current User pulled from providers; its shape matches the add-employee and
 * qualified-position logger providers, differing only in the module method it calls.
 */
package com.valnotix.wiw.onboarding.addemployee;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action0;

public final class AddEmployeeModule_ProvideNextClickLoggerFactory implements Provider<Action0> {
  private final AddEmployeeModule module;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<User> userProvider;

  public AddEmployeeModule_ProvideNextClickLoggerFactory(AddEmployeeModule module,
      Provider<MercuryLogger> loggerProvider, Provider<User> userProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public Action0 get() {
    // Both providers are queried on every get, logger before user.
    return provideNextClickLogger(module, loggerProvider.get(), userProvider.get());
  }

  public static AddEmployeeModule_ProvideNextClickLoggerFactory create(AddEmployeeModule module,
      Provider<MercuryLogger> loggerProvider, Provider<User> userProvider) {
    return new AddEmployeeModule_ProvideNextClickLoggerFactory(module, loggerProvider, userProvider);
  }

  public static Action0 provideNextClickLogger(AddEmployeeModule module, MercuryLogger logger,
      User user) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNextClickLogger(logger, user));
  }
}
