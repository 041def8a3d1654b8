/*
 * Builds an UnscheduledShiftClockInPresenter from a module plus twelve dependency providers.
 * Construction and create only store references, so nothing is resolved early. get() reads every
 * provider in declaration order and forwards the values with the module to the static
 * providesPresenter. That method delegates to the module and throws if it returns null. Because
 * providesPresenter is static, a caller that already holds the values can build a presenter
 * without this factory.
 */
package com.valnotix.wiw.clockin.fragment;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.clockin.ClockInOutRepository;
import com.valnotix.wiw.clockin.ClockInUtils;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UnscheduledShiftClockInModule_ProvidesPresenterFactory implements Provider<UnscheduledShiftClockInPresenter> {
  /**
   * The module that actually constructs the presenter; get() and providesPresenter both call
   * through it.
   */
  private final UnscheduledShiftClockInModule module;

  private final Provider<ClockInOutRepository> clockInOutRepositoryProvider;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * The current user is held as a provider, not a value, so each get() uses whichever User the
   * provider supplies at that time rather than one fixed when the factory was built.
   */
  private final Provider<User> currentUserProvider;

  /**
   * The account is resolved lazily in the same way, at every get() call.
   */
  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  private final Provider<ClockInUtils> clockInUtilsProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  /**
   * Stores the module and every provider in the order given. No provider is invoked here, so
   * building the factory cannot fail on a missing dependency until get() runs.
   */
  public UnscheduledShiftClockInModule_ProvidesPresenterFactory(
      UnscheduledShiftClockInModule module,
      Provider<ClockInOutRepository> clockInOutRepositoryProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<ClockInUtils> clockInUtilsProvider, Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.clockInOutRepositoryProvider = clockInOutRepositoryProvider;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.clockInUtilsProvider = clockInUtilsProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public UnscheduledShiftClockInPresenter get() {
    // Twelve providers are resolved left to right before the module is called. If one throws, the
    // later ones are never asked and no presenter is built. Every parameter type differs, so
    // passing them out of order would fail to compile rather than silently swap two dependencies.
    return providesPresenter(module, clockInOutRepositoryProvider.get(), punchStateRepositoryProvider.get(), usersRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), featureRouterProvider.get(), locationProviderProvider.get(), clockInUtilsProvider.get(), mercuryLoggerProvider.get(), analyticsDispatcherProvider.get(), coroutineContextProviderProvider.get());
  }

  public static UnscheduledShiftClockInModule_ProvidesPresenterFactory create(
      UnscheduledShiftClockInModule module,
      Provider<ClockInOutRepository> clockInOutRepositoryProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<ClockInUtils> clockInUtilsProvider, Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    // Equivalent to the constructor, with the arguments in the same order.
    return new UnscheduledShiftClockInModule_ProvidesPresenterFactory(module, clockInOutRepositoryProvider, punchStateRepositoryProvider, usersRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, featureRouterProvider, locationProviderProvider, clockInUtilsProvider, mercuryLoggerProvider, analyticsDispatcherProvider, coroutineContextProviderProvider);
  }

  public static UnscheduledShiftClockInPresenter providesPresenter(
      UnscheduledShiftClockInModule instance, ClockInOutRepository clockInOutRepository,
      PunchStateRepository punchStateRepository, UsersRepository usersRepository, User currentUser,
      Account account, AppPreferences appPreferences, FeatureRouter featureRouter,
      LocationProvider locationProvider, ClockInUtils clockInUtils, MercuryLogger mercuryLogger,
      AnalyticsDispatcher analyticsDispatcher, CoroutineContextProvider coroutineContextProvider) {
    // Passes all twelve values to the module in its parameter order. checkNotNullFromProvides
    // throws instead of letting a null presenter escape to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(clockInOutRepository, punchStateRepository, usersRepository, currentUser, account, appPreferences, featureRouter, locationProvider, clockInUtils, mercuryLogger, analyticsDispatcher, coroutineContextProvider));
  }
}
