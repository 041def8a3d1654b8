/*
 * Builds an EntryHistoryActivityPresenter from fifteen dependencies: ten repositories, the current
 * user, the account, the app preferences, a feature router and a coroutine context provider. The
 * factory keeps one provider per dependency. get resolves all of them and forwards the values,
 * together with the stored module, to the static providesPresenter, which calls the module's
 * providesPresenter and rejects a null result. Callers that already hold the fifteen values can
 * call the static method directly and skip the providers.
 */
package com.valnotix.wiw.attendance.timesheets.history;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.PunchesRepository;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EntryHistoryModule_ProvidesPresenterFactory implements Provider<EntryHistoryActivityPresenter> {
  /**
   * The module whose providesPresenter builds the presenter; it is kept so get can call it each
   * time.
   */
  private final EntryHistoryModule module;

  /**
   * The ten repository providers that follow are passed to the module in this declaration order.
   */
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<PunchesRepository> punchesRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<TimesRepository> timesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Supplies the User that reaches the module method as currentUser.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public EntryHistoryModule_ProvidesPresenterFactory(EntryHistoryModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<PunchesRepository> punchesRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    // These are plain assignments that call no provider and check none for null, so a null
    // provider only fails later, when get dereferences it.
    this.module = module;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.punchesRepositoryProvider = punchesRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.shiftBreaksRepositoryProvider = shiftBreaksRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.timesRepositoryProvider = timesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public EntryHistoryActivityPresenter get() {
    // Resolves all fifteen providers on every call, left to right in the order of the module
    // method's parameters; if any provider throws, no presenter is built. Every parameter type is
    // distinct, so two swapped arguments would fail to compile rather than quietly mixing up
    // dependencies.
    return providesPresenter(module, locationsRepositoryProvider.get(), payrollRepositoryProvider.get(), positionsRepositoryProvider.get(), punchesRepositoryProvider.get(), requestsRepositoryProvider.get(), shiftBreaksRepositoryProvider.get(), shiftsRepositoryProvider.get(), sitesRepositoryProvider.get(), timesRepositoryProvider.get(), usersRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), featureRouterProvider.get(), coroutineContextProviderProvider.get());
  }

  /**
   * Takes its arguments in the same order as the constructor and returns a new factory on each
   * call; separate factories share no state.
   */
  public static EntryHistoryModule_ProvidesPresenterFactory create(EntryHistoryModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<PunchesRepository> punchesRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new EntryHistoryModule_ProvidesPresenterFactory(module, locationsRepositoryProvider, payrollRepositoryProvider, positionsRepositoryProvider, punchesRepositoryProvider, requestsRepositoryProvider, shiftBreaksRepositoryProvider, shiftsRepositoryProvider, sitesRepositoryProvider, timesRepositoryProvider, usersRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, featureRouterProvider, coroutineContextProviderProvider);
  }

  /**
   * The static path for callers holding resolved values passes them to the module unchanged and in
   * the same order.
   */
  public static EntryHistoryActivityPresenter providesPresenter(EntryHistoryModule instance,
      LocationsRepository locationsRepository, PayrollRepository payrollRepository,
      PositionsRepository positionsRepository, PunchesRepository punchesRepository,
      RequestsRepository requestsRepository, ShiftBreaksRepository shiftBreaksRepository,
      ShiftsRepository shiftsRepository, SitesRepository sitesRepository,
      TimesRepository timesRepository, UsersRepository usersRepository, User currentUser,
      Account account, AppPreferences appPreferences, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider) {
    // A null from the module raises a NullPointerException here, so neither get nor this method
    // ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(locationsRepository, payrollRepository, positionsRepository, punchesRepository, requestsRepository, shiftBreaksRepository, shiftsRepository, sitesRepository, timesRepository, usersRepository, currentUser, account, appPreferences, featureRouter, coroutineContextProvider));
  }
}
