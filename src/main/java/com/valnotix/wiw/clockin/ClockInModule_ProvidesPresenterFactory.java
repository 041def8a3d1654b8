/*
 * Supplies ClockInPresenter instances by calling ClockInModule.providesPresenter. The constructor
 * stores ten dependency providers. get() resolves all of them in the module method's parameter
 * order and passes them with the module to the static providesPresenter, which guards against a
 * null return. As a Provider<ClockInPresenter>, an instance matches the type that
 * ClockInActivity_MembersInjector and ClockInFragment_MembersInjector accept for their presenter.
 */
package com.valnotix.wiw.clockin;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClockInModule_ProvidesPresenterFactory implements Provider<ClockInPresenter> {
  /**
   * The module whose instance method providesPresenter actually constructs the presenter.
   */
  private final ClockInModule module;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  /**
   * Despite its name, this is a Provider that yields a LocationProvider. get() unwraps it once per
   * call.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Only stores references. A missing or failing dependency shows up when get() runs, not while
   * the factory is built.
   */
  public ClockInModule_ProvidesPresenterFactory(ClockInModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<LocationProvider> locationProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.locationProvider = locationProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ClockInPresenter get() {
    // Every get() calls the module again. If callers need one shared presenter, the sharing has to
    // come from a caching wrapper around this factory.
    return providesPresenter(module, punchStateRepositoryProvider.get(), usersRepositoryProvider.get(), accountProvider.get(), currentUserProvider.get(), locationProvider.get(), mercuryLoggerProvider.get(), analyticsDispatcherProvider.get(), appPreferencesProvider.get(), featureRouterProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Same as the constructor. It returns a new factory each time.
   */
  public static ClockInModule_ProvidesPresenterFactory create(ClockInModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<LocationProvider> locationProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ClockInModule_ProvidesPresenterFactory(module, punchStateRepositoryProvider, usersRepositoryProvider, accountProvider, currentUserProvider, locationProvider, mercuryLoggerProvider, analyticsDispatcherProvider, appPreferencesProvider, featureRouterProvider, coroutineContextProvider);
  }

  public static ClockInPresenter providesPresenter(ClockInModule module,
      PunchStateRepository punchStateRepository, UsersRepository usersRepository, Account account,
      User currentUser, LocationProvider locationProvider, MercuryLogger mercuryLogger,
      AnalyticsDispatcher analyticsDispatcher, AppPreferences appPreferences,
      FeatureRouter featureRouter, CoroutineContextProvider coroutineContextProvider) {
    // A null from the module becomes an immediate NullPointerException here, rather than a later
    // failure inside the view that receives the presenter.
    return Preconditions.checkNotNullFromProvides(module.providesPresenter(punchStateRepository, usersRepository, account, currentUser, locationProvider, mercuryLogger, analyticsDispatcher, appPreferences, featureRouter, coroutineContextProvider));
  }
}
