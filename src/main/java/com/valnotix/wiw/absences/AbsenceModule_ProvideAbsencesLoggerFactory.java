/*
 * Builds the absence logging callback, a function from String to Unit, by passing a MercuryLogger
 * and the current User to a method on an AbsenceModule instance. Each get() resolves both
 * providers and delegates to the static provideAbsencesLogger, which rejects a null result. Other
 * factories in this package take a callback of this type as their logger callback.
 */
package com.valnotix.wiw.absences;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AbsenceModule_ProvideAbsencesLoggerFactory implements Provider<Function1<String, Unit>> {
  private final AbsenceModule module;

  /**
   * Source of the MercuryLogger handed to the module when the callback is built.
   */
  private final Provider<MercuryLogger> loggerProvider;

  /**
   * The user is resolved on each get(), so a callback built later receives the user current at
   * that time.
   */
  private final Provider<User> currentUserProvider;

  public AbsenceModule_ProvideAbsencesLoggerFactory(
      AbsenceModule module,
      Provider<MercuryLogger> loggerProvider,
      Provider<User> currentUserProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public Function1<String, Unit> get() {
    // Resolves the logger, then the user, and hands both to the module method.
    return provideAbsencesLogger(module, loggerProvider.get(), currentUserProvider.get());
  }

  public static AbsenceModule_ProvideAbsencesLoggerFactory create(
      AbsenceModule module,
      Provider<MercuryLogger> loggerProvider,
      Provider<User> currentUserProvider) {
    return new AbsenceModule_ProvideAbsencesLoggerFactory(module, loggerProvider, currentUserProvider);
  }

  /** Proxies {@link AbsenceModule#provideAbsencesLogger(MercuryLogger,User)}. */
  public static Function1<String, Unit> provideAbsencesLogger(
      AbsenceModule instance, MercuryLogger logger, User currentUser) {
    // A null callback from the module makes checkNotNullFromProvides throw, so consumers can call
    // the returned function without a null check.
    return Preconditions.checkNotNullFromProvides(instance.provideAbsencesLogger(logger, currentUser));
  }
}
