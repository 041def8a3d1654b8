/*
 * Creates the Action0 used for the position picker's cancel action. It hands a MercuryLogger, the
 * current User and the employee-position-mode flag to
 * SelectPositionModule.provideCancelClickLogger. get() resolves all three providers when the
 * action is built, not when the action is later run, and the static helper rejects a null action.
 */
package com.valnotix.wiw.onboarding.positions;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.functions.Action0;

public final class SelectPositionModule_ProvideCancelClickLoggerFactory implements Provider<Action0> {
  private final SelectPositionModule module;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<User> userProvider;

  private final Provider<Boolean> inEmployeePositionModeProvider;

  public SelectPositionModule_ProvideCancelClickLoggerFactory(SelectPositionModule module,
      Provider<MercuryLogger> loggerProvider, Provider<User> userProvider,
      Provider<Boolean> inEmployeePositionModeProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
    this.inEmployeePositionModeProvider = inEmployeePositionModeProvider;
  }

  @Override
  public Action0 get() {
    // The mode flag is unboxed for the boolean parameter, so the mode provider must not yield
    // null. The module's result is then checked for null before it is returned.
    return provideCancelClickLogger(module, loggerProvider.get(), userProvider.get(), inEmployeePositionModeProvider.get());
  }

  public static SelectPositionModule_ProvideCancelClickLoggerFactory create(
      SelectPositionModule module, Provider<MercuryLogger> loggerProvider,
      Provider<User> userProvider, Provider<Boolean> inEmployeePositionModeProvider) {
    return new SelectPositionModule_ProvideCancelClickLoggerFactory(module, loggerProvider, userProvider, inEmployeePositionModeProvider);
  }

  public static Action0 provideCancelClickLogger(SelectPositionModule instance,
      MercuryLogger logger, User user, boolean inEmployeePositionMode) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancelClickLogger(logger, user, inEmployeePositionMode));
  }
}
