/*
 * Produces a ShiftClockOutPresenter for Dagger by calling ShiftClockOutModule.providesPresenter
 * with fourteen dependencies. The constructor and create only store the module and the providers.
 * Each get() resolves all providers in declaration order, then the static providesPresenter
 * invokes the module and refuses a null result. The PromoStrategy dependency arrives through a
 * Provider<PromoStrategy>, the type that ShiftClockOutModule_ProvidesPromoStrategyFactory
 * implements.
 */
package com.valnotix.wiw.clockin.fragment;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.clockin.ClockInOutRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.ondemandpay.PromoStrategy;
import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The parameter order here differs from the clock-in presenter factory: featureRouterProvider
 * comes last, after coroutineContextProvider, and locationProvider follows mercuryLoggerProvider.
 * Callers must follow this file's own order.
 */
public final class ShiftClockOutModule_ProvidesPresenterFactory implements Provider<ShiftClockOutPresenter> {
  /**
   * The module whose providesPresenter method actually builds the presenter; kept so that every
   * get() can delegate to it.
   */
  private final ShiftClockOutModule module;

  private final Provider<ClockInOutRepository> clockInOutRepositoryProvider;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<TimesRepository> timesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<LocationProvider> locationProvider;

  /**
   * Resolved again on each get(), so if this provider builds a new PromoStrategy on each call,
   * every presenter receives a distinct one.
   */
  private final Provider<PromoStrategy> promoStrategyProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Declared last to match its position in the constructor, get() and the module method.
   */
  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Assignments only; no provider is called until get(), so building this factory does not
   * construct any repository, logger or strategy.
   */
  public ShiftClockOutModule_ProvidesPresenterFactory(ShiftClockOutModule module,
      Provider<ClockInOutRepository> clockInOutRepositoryProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<LocationProvider> locationProvider, Provider<PromoStrategy> promoStrategyProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.clockInOutRepositoryProvider = clockInOutRepositoryProvider;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.shiftBreaksRepositoryProvider = shiftBreaksRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.timesRepositoryProvider = timesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.locationProvider = locationProvider;
    this.promoStrategyProvider = promoStrategyProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public ShiftClockOutPresenter get() {
    // Fourteen get() calls run left to right on every invocation, with no caching in this class.
    // If one provider throws, the providers after it and the module method are never reached, and
    // no presenter is returned.
    return providesPresenter(module, clockInOutRepositoryProvider.get(), punchStateRepositoryProvider.get(), shiftBreaksRepositoryProvider.get(), shiftsRepositoryProvider.get(), positionsRepositoryProvider.get(), timesRepositoryProvider.get(), usersRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), mercuryLoggerProvider.get(), locationProvider.get(), promoStrategyProvider.get(), coroutineContextProvider.get(), featureRouterProvider.get());
  }

  /**
   * Static counterpart of the constructor with an identical parameter list and order.
   */
  public static ShiftClockOutModule_ProvidesPresenterFactory create(ShiftClockOutModule module,
      Provider<ClockInOutRepository> clockInOutRepositoryProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<LocationProvider> locationProvider, Provider<PromoStrategy> promoStrategyProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new ShiftClockOutModule_ProvidesPresenterFactory(module, clockInOutRepositoryProvider, punchStateRepositoryProvider, shiftBreaksRepositoryProvider, shiftsRepositoryProvider, positionsRepositoryProvider, timesRepositoryProvider, usersRepositoryProvider, currentUserProvider, accountProvider, mercuryLoggerProvider, locationProvider, promoStrategyProvider, coroutineContextProvider, featureRouterProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already resolved; get() funnels
   * through this method as well.
   */
  public static ShiftClockOutPresenter providesPresenter(ShiftClockOutModule instance,
      ClockInOutRepository clockInOutRepository, PunchStateRepository punchStateRepository,
      ShiftBreaksRepository shiftBreaksRepository, ShiftsRepository shiftsRepository,
      PositionsRepository positionsRepository, TimesRepository timesRepository,
      UsersRepository usersRepository, User currentUser, Account account,
      MercuryLogger mercuryLogger, LocationProvider locationProvider, PromoStrategy promoStrategy,
      CoroutineContextProvider coroutineContextProvider, FeatureRouter featureRouter) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // cannot yield a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(clockInOutRepository, punchStateRepository, shiftBreaksRepository, shiftsRepository, positionsRepository, timesRepository, usersRepository, currentUser, account, mercuryLogger, locationProvider, promoStrategy, coroutineContextProvider, featureRouter));
  }
}
