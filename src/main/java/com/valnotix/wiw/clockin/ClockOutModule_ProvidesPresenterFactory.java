/*
 * Supplies ClockOutPresenter instances by calling ClockOutModule.providesPresenter. The
 * constructor stores twelve dependency providers. Among them are a ShiftsRepository and a
 * TimesRepository, which ClockInModule_ProvidesPresenterFactory does not take. get() resolves all
 * of them in the parameter order of the module method and hands them, with the module, to the
 * static providesPresenter. That method rejects a null result. As a Provider<ClockOutPresenter>,
 * an instance matches the type accepted by both ClockOut injectors in this package.
 */
package com.valnotix.wiw.clockin;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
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

public final class ClockOutModule_ProvidesPresenterFactory implements Provider<ClockOutPresenter> {
  /**
   * The module instance whose providesPresenter performs the construction. It is stored as is, not
   * wrapped in a provider.
   */
  private final ClockOutModule module;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<TimesRepository> timesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  /**
   * A Provider that yields a LocationProvider, despite the shorter name. It is unwrapped once per
   * get().
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Assignment only. No dependency is resolved until get(), so a failing provider surfaces at that
   * point.
   */
  public ClockOutModule_ProvidesPresenterFactory(ClockOutModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<LocationProvider> locationProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.timesRepositoryProvider = timesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.locationProvider = locationProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ClockOutPresenter get() {
    // Each of the twelve providers is queried once per call, and the module method runs each time.
    // Sharing one presenter across callers must come from whatever caches this factory's result.
    return providesPresenter(module, punchStateRepositoryProvider.get(), shiftsRepositoryProvider.get(), timesRepositoryProvider.get(), usersRepositoryProvider.get(), appPreferencesProvider.get(), accountProvider.get(), currentUserProvider.get(), locationProvider.get(), mercuryLoggerProvider.get(), analyticsDispatcherProvider.get(), featureRouterProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Equivalent to the constructor. A new factory is returned on each call.
   */
  public static ClockOutModule_ProvidesPresenterFactory create(ClockOutModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<LocationProvider> locationProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ClockOutModule_ProvidesPresenterFactory(module, punchStateRepositoryProvider, shiftsRepositoryProvider, timesRepositoryProvider, usersRepositoryProvider, appPreferencesProvider, accountProvider, currentUserProvider, locationProvider, mercuryLoggerProvider, analyticsDispatcherProvider, featureRouterProvider, coroutineContextProvider);
  }

  /**
   * Static, so a presenter can be produced from already-resolved values without any providers.
   */
  public static ClockOutPresenter providesPresenter(ClockOutModule module,
      PunchStateRepository punchStateRepository, ShiftsRepository shiftsRepository,
      TimesRepository timesRepository, UsersRepository usersRepository,
      AppPreferences appPreferences, Account account, User currentUser,
      LocationProvider locationProvider, MercuryLogger mercuryLogger,
      AnalyticsDispatcher analyticsDispatcher, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException. The
    // failure then happens at creation, not later in the view holding the presenter.
    return Preconditions.checkNotNullFromProvides(module.providesPresenter(punchStateRepository, shiftsRepository, timesRepository, usersRepository, appPreferences, account, currentUser, locationProvider, mercuryLogger, analyticsDispatcher, featureRouter, coroutineContextProvider));
  }
}
