/*
 * Creates the Action0 tied to the position picker's save action by passing a MercuryLogger, the
 * current User and the employee-position-mode flag to SelectPositionModule.provideSaveClickLogger.
 * Its inputs match the cancel-click factory's, and the two differ only in which module method they
 * call. The static helper rejects a null action.
 */
package com.valnotix.wiw.onboarding.positions;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action0;

public final class SelectPositionModule_ProvideSaveClickLoggerFactory implements Provider<Action0> {
  private final SelectPositionModule module;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<User> userProvider;

  private final Provider<Boolean> inEmployeePositionModeProvider;

  public SelectPositionModule_ProvideSaveClickLoggerFactory(SelectPositionModule module,
      Provider<MercuryLogger> loggerProvider, Provider<User> userProvider,
      Provider<Boolean> inEmployeePositionModeProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
    this.inEmployeePositionModeProvider = inEmployeePositionModeProvider;
  }

  @Override
  public Action0 get() {
    // The user and mode are read from their providers once, when the action is created. The module
    // receives only those values, not the providers, so later changes in what the providers return
    // do not reach an action already handed out.
    return provideSaveClickLogger(module, loggerProvider.get(), userProvider.get(), inEmployeePositionModeProvider.get());
  }

  public static SelectPositionModule_ProvideSaveClickLoggerFactory create(
      SelectPositionModule module, Provider<MercuryLogger> loggerProvider,
      Provider<User> userProvider, Provider<Boolean> inEmployeePositionModeProvider) {
    return new SelectPositionModule_ProvideSaveClickLoggerFactory(module, loggerProvider, userProvider, inEmployeePositionModeProvider);
  }

  public static Action0 provideSaveClickLogger(SelectPositionModule instance, MercuryLogger logger,
      User user, boolean inEmployeePositionMode) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveClickLogger(logger, user, inEmployeePositionMode));
  }
}
