/*
 * Builds a ShiftClockInPresenter for Dagger by handing the work to
 * ShiftClockInModule.providesPresenter. The constructor only stores the module and eleven
 * dependency providers. Each get() resolves every provider once, in a fixed order, and passes the
 * values to the static providesPresenter, which calls the module and rejects a null result. The
 * static create and providesPresenter let callers build the factory, or the presenter, without
 * going through get().
 */
package com.valnotix.wiw.clockin.fragment;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.clockin.ClockInOutRepository;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * By type, an instance can be passed wherever a Provider<ShiftClockInPresenter> is expected, such
 * as the two clock-in fragment members injectors in this package.
 */
public final class ShiftClockInModule_ProvidesPresenterFactory implements Provider<ShiftClockInPresenter> {
  /**
   * The module whose providesPresenter method does the actual construction; it is held so that
   * every get() can call it again.
   */
  private final ShiftClockInModule module;

  private final Provider<ClockInOutRepository> clockInOutRepositoryProvider;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * The User and Account values are read from their providers on each get(), not at construction,
   * so each new presenter sees what those providers return at that moment.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Only stores references and calls no provider, so creating this factory does not trigger
   * construction of any dependency.
   */
  public ShiftClockInModule_ProvidesPresenterFactory(ShiftClockInModule module,
      Provider<ClockInOutRepository> clockInOutRepositoryProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<LocationProvider> locationProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.clockInOutRepositoryProvider = clockInOutRepositoryProvider;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.locationProvider = locationProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ShiftClockInPresenter get() {
    // All eleven providers are resolved left to right on every call, and nothing is cached here:
    // two get() calls mean two module calls. If any provider throws, the later providers and the
    // module method are not reached.
    return providesPresenter(module, clockInOutRepositoryProvider.get(), punchStateRepositoryProvider.get(), shiftsRepositoryProvider.get(), usersRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), featureRouterProvider.get(), locationProvider.get(), mercuryLoggerProvider.get(), coroutineContextProvider.get());
  }

  /**
   * A static alternative to the constructor, taking the same parameters in the same order.
   */
  public static ShiftClockInModule_ProvidesPresenterFactory create(ShiftClockInModule module,
      Provider<ClockInOutRepository> clockInOutRepositoryProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<LocationProvider> locationProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ShiftClockInModule_ProvidesPresenterFactory(module, clockInOutRepositoryProvider, punchStateRepositoryProvider, shiftsRepositoryProvider, usersRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, featureRouterProvider, locationProvider, mercuryLoggerProvider, coroutineContextProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build a presenter without a factory
   * instance; get() also routes through here.
   */
  public static ShiftClockInPresenter providesPresenter(ShiftClockInModule instance,
      ClockInOutRepository clockInOutRepository, PunchStateRepository punchStateRepository,
      ShiftsRepository shiftsRepository, UsersRepository usersRepository, User currentUser,
      Account account, AppPreferences appPreferences, FeatureRouter featureRouter,
      LocationProvider locationProvider, MercuryLogger mercuryLogger,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(clockInOutRepository, punchStateRepository, shiftsRepository, usersRepository, currentUser, account, appPreferences, featureRouter, locationProvider, mercuryLogger, coroutineContextProvider));
  }
}
