/*
 * Supplies a logging function that takes two Strings and returns Unit.
 * AverageHoursModule.providesLogger builds it from the current User and a MercuryLogger. Each
 * get() reads both providers and calls the module once. The static providesLogger makes the same
 * call with values already in hand and rejects a null result.
 */
package com.valnotix.wiw.myhours;

import com.cynovio.core.model.User;
import com.valnotix.wiw.mercury.MercuryLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AverageHoursModule_ProvidesLoggerFactory implements Provider<Function2<String, String, Unit>> {
  private final AverageHoursModule module;

  private final Provider<User> currentUserProvider;

  private final Provider<MercuryLogger> loggerProvider;

  public AverageHoursModule_ProvidesLoggerFactory(AverageHoursModule module,
      Provider<User> currentUserProvider, Provider<MercuryLogger> loggerProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Function2<String, String, Unit> get() {
    // No caching happens here, so every get() calls providesLogger again; whether that returns the
    // same function object depends on the module.
    return providesLogger(module, currentUserProvider.get(), loggerProvider.get());
  }

  public static AverageHoursModule_ProvidesLoggerFactory create(AverageHoursModule module,
      Provider<User> currentUserProvider, Provider<MercuryLogger> loggerProvider) {
    return new AverageHoursModule_ProvidesLoggerFactory(module, currentUserProvider, loggerProvider);
  }

  public static Function2<String, String, Unit> providesLogger(AverageHoursModule instance,
      User currentUser, MercuryLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.providesLogger(currentUser, logger));
  }
}
