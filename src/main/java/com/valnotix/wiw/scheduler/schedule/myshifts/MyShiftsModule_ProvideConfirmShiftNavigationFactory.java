/*
 * Supplies the Action0 that MyShiftsFragment receives as its confirm-shift action. On each get()
 * it pulls the current user, the logger and the scheduler navigation presenter from their
 * providers. It passes them, with the module, to the module's provideConfirmShiftNavigation and
 * turns a null result into an exception.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import rx.functions.Action0;

public final class MyShiftsModule_ProvideConfirmShiftNavigationFactory implements Provider<Action0> {
  private final MyShiftsModule module;

  private final Provider<User> userProvider;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<SchedulerNavigationPresenter> navPresenterProvider;

  public MyShiftsModule_ProvideConfirmShiftNavigationFactory(MyShiftsModule module,
      Provider<User> userProvider, Provider<MercuryLogger> loggerProvider,
      Provider<SchedulerNavigationPresenter> navPresenterProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.loggerProvider = loggerProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public Action0 get() {
    // All three providers are read on every call, and this factory keeps no action between calls,
    // so each get() asks the module to build the action again.
    return provideConfirmShiftNavigation(module, userProvider.get(), loggerProvider.get(), navPresenterProvider.get());
  }

  public static MyShiftsModule_ProvideConfirmShiftNavigationFactory create(MyShiftsModule module,
      Provider<User> userProvider, Provider<MercuryLogger> loggerProvider,
      Provider<SchedulerNavigationPresenter> navPresenterProvider) {
    return new MyShiftsModule_ProvideConfirmShiftNavigationFactory(module, userProvider, loggerProvider, navPresenterProvider);
  }

  public static Action0 provideConfirmShiftNavigation(MyShiftsModule instance, User user,
      MercuryLogger logger, SchedulerNavigationPresenter navPresenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null action.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmShiftNavigation(user, logger, navPresenter));
  }
}
