/*
 * Supplies a two-string callback built by HoursAndPayModule.providesLogger from the current User
 * and a MercuryLogger. Each get resolves both providers and delegates to the module. The static
 * helper turns a null function into a NullPointerException.
 */
package com.valnotix.wiw.attendance.paystubs;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 with a Unit result is how a Kotlin (String, String) -> Unit function type appears from
 * Java, so callers invoke it and can ignore the returned value.
 */
public final class HoursAndPayModule_ProvidesLoggerFactory implements Provider<Function2<String, String, Unit>> {
  private final HoursAndPayModule module;

  private final Provider<User> currentUserProvider;

  private final Provider<MercuryLogger> loggerProvider;

  public HoursAndPayModule_ProvidesLoggerFactory(HoursAndPayModule module,
      Provider<User> currentUserProvider, Provider<MercuryLogger> loggerProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Function2<String, String, Unit> get() {

    Function2<String, String, Unit> _instance = providesLogger(module, currentUserProvider.get(), loggerProvider.get());
    return _instance;
  }

  public static HoursAndPayModule_ProvidesLoggerFactory create(HoursAndPayModule module,
      Provider<User> currentUserProvider, Provider<MercuryLogger> loggerProvider) {
    return new HoursAndPayModule_ProvidesLoggerFactory(module, currentUserProvider, loggerProvider);
  }

  public static Function2<String, String, Unit> providesLogger(HoursAndPayModule instance,
      User currentUser, MercuryLogger logger) {
    // The module combines the user and logger into one function value, which is checked for null
    // on the next line.
    Function2<String, String, Unit> proxyFunction = instance.providesLogger(currentUser, logger);
    return Preconditions.checkNotNullFromProvides(proxyFunction);
  }
}
