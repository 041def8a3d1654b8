/*
 * Supplies TimesheetDetailPresenter objects from a module and fourteen dependency providers. get()
 * resolves every provider and passes the results to the static providesPresenter. That method
 * calls the module's own providesPresenter and rejects a null result. The constructor, create and
 * both providesPresenter methods take their values positionally in one fixed order. A reordered
 * parameter list would silently swap same-typed arguments or fail to compile. No provider is
 * touched until get() is called.
 */
package com.valnotix.wiw.attendance.timesheets.read;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.PunchesRepository;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TimesheetDetailModule_ProvidesPresenterFactory implements Provider<TimesheetDetailPresenter> {
  /**
   * The module whose providesPresenter builds the presenter; the same module object is used on
   * every get() call.
   */
  private final TimesheetDetailModule module;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<PunchesRepository> punchesRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<TimesRepository> timesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * The current user and account arrive through providers like the repositories. They are read
   * each time get() runs, not when this factory is constructed.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Only stores its arguments. No provider is called here, so a dependency that cannot yet supply
   * a value does not make construction fail.
   */
  public TimesheetDetailModule_ProvidesPresenterFactory(TimesheetDetailModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<PunchesRepository> punchesRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.punchesRepositoryProvider = punchesRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.shiftBreaksRepositoryProvider = shiftBreaksRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.timesRepositoryProvider = timesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Each call builds a new presenter through the module and asks all fourteen providers again.
   * Whether the repositories are shared between presenters depends on how each provider was bound.
   */
  @Override
  public TimesheetDetailPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order,
    // locations first and the coroutine context last. An exception thrown by one provider leaves
    // the later ones unqueried and produces no presenter.
    return providesPresenter(module, locationsRepositoryProvider.get(), payrollRepositoryProvider.get(), positionsRepositoryProvider.get(), punchesRepositoryProvider.get(), requestsRepositoryProvider.get(), shiftBreaksRepositoryProvider.get(), sitesRepositoryProvider.get(), timesRepositoryProvider.get(), usersRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), featureRouterProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; it likewise calls no
   * provider.
   */
  public static TimesheetDetailModule_ProvidesPresenterFactory create(TimesheetDetailModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<PunchesRepository> punchesRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new TimesheetDetailModule_ProvidesPresenterFactory(module, locationsRepositoryProvider, payrollRepositoryProvider, positionsRepositoryProvider, punchesRepositoryProvider, requestsRepositoryProvider, shiftBreaksRepositoryProvider, sitesRepositoryProvider, timesRepositoryProvider, usersRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, featureRouterProvider, coroutineContextProvider);
  }

  /**
   * Lets a caller that already holds all fourteen resolved values build a presenter without a
   * factory instance.
   */
  public static TimesheetDetailPresenter providesPresenter(TimesheetDetailModule instance,
      LocationsRepository locationsRepository, PayrollRepository payrollRepository,
      PositionsRepository positionsRepository, PunchesRepository punchesRepository,
      RequestsRepository requestsRepository, ShiftBreaksRepository shiftBreaksRepository,
      SitesRepository sitesRepository, TimesRepository timesRepository,
      UsersRepository usersRepository, User currentUser, Account account,
      AppPreferences appPreferences, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null. It
    // throws a NullPointerException when the module method returned null, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(locationsRepository, payrollRepository, positionsRepository, punchesRepository, requestsRepository, shiftBreaksRepository, sitesRepository, timesRepository, usersRepository, currentUser, account, appPreferences, featureRouter, coroutineContextProvider));
  }
}
