/*
 * Builds a ClairLogger through OnDemandPayModule from a MercuryLogger and a User, each taken from
 * its own provider. get() resolves both providers on every call, MercuryLogger first and then
 * User, and hands them to the static providesClairLogger.
 */
package com.valnotix.wiw.ondemandpay;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnDemandPayModule_ProvidesClairLoggerFactory implements Provider<ClairLogger> {
  private final OnDemandPayModule module;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<User> userProvider;

  public OnDemandPayModule_ProvidesClairLoggerFactory(OnDemandPayModule module,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<User> userProvider) {
    this.module = module;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ClairLogger get() {
    return providesClairLogger(module, mercuryLoggerProvider.get(), userProvider.get());
  }

  public static OnDemandPayModule_ProvidesClairLoggerFactory create(OnDemandPayModule module,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<User> userProvider) {
    return new OnDemandPayModule_ProvidesClairLoggerFactory(module, mercuryLoggerProvider, userProvider);
  }

  public static ClairLogger providesClairLogger(OnDemandPayModule module,
      MercuryLogger mercuryLogger, User user) {
    // If the module's providesClairLogger returns null, checkNotNullFromProvides throws a
    // NullPointerException instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(module.providesClairLogger(mercuryLogger, user));
  }
}
