/*
 * Supplies TimesheetEditPresenter instances on demand. It resolves thirteen dependency providers
 * and hands their values to the module's providesPresenter method. The constructor only stores the
 * module and the providers, so no dependency is resolved until get() is called and building the
 * factory has no side effects. Each get() resolves every provider in the order the module method
 * declares its parameters, then delegates to the static providesPresenter, which calls the module
 * and rejects a null result. The static create and providesPresenter entry points let callers
 * build the factory or invoke the module method without holding an instance.
 */
package com.valnotix.wiw.attendance.timesheets.update;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.attendance.payroll.CurrentPayrollProvider;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TimesheetEditModule_ProvidesPresenterFactory implements Provider<TimesheetEditPresenter> {
  /**
   * The module instance whose providesPresenter method actually builds the presenter. It is held
   * directly rather than through a Provider and is used on every get().
   */
  private final TimesheetEditModule module;

  private final Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<TimesRepository> timesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CurrentPayrollProvider> currentPayrollProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  /**
   * Supplies the coroutine context provider, which is passed last to the module. The parameter
   * order across the constructor, create and providesPresenter must match the module method's
   * signature.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  public TimesheetEditModule_ProvidesPresenterFactory(TimesheetEditModule module,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<CurrentPayrollProvider> currentPayrollProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.shiftBreaksRepositoryProvider = shiftBreaksRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.timesRepositoryProvider = timesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.currentPayrollProvider = currentPayrollProvider;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimesheetEditPresenter get() {
    // Every provider's get() is invoked on each call, and the resulting presenter is not cached
    // here. Repeated calls therefore invoke the module again each time, and whether repositories,
    // user or account are shared between presenters depends on how those providers are scoped.
    return providesPresenter(module, shiftBreaksRepositoryProvider.get(), sitesRepositoryProvider.get(), timesRepositoryProvider.get(), locationsRepositoryProvider.get(), positionsRepositoryProvider.get(), usersRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), featureRouterProvider.get(), currentPayrollProvider.get(), applicationProvider.get(), contextProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same fourteen arguments in the same order.
   */
  public static TimesheetEditModule_ProvidesPresenterFactory create(TimesheetEditModule module,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<CurrentPayrollProvider> currentPayrollProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new TimesheetEditModule_ProvidesPresenterFactory(module, shiftBreaksRepositoryProvider, sitesRepositoryProvider, timesRepositoryProvider, locationsRepositoryProvider, positionsRepositoryProvider, usersRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, featureRouterProvider, currentPayrollProvider, applicationProvider, contextProvider);
  }

  public static TimesheetEditPresenter providesPresenter(TimesheetEditModule instance,
      ShiftBreaksRepository shiftBreaksRepository, SitesRepository sitesRepository,
      TimesRepository timesRepository, LocationsRepository locationsRepository,
      PositionsRepository positionsRepository, UsersRepository usersRepository, User currentUser,
      Account account, AppPreferences appPreferences, FeatureRouter featureRouter,
      CurrentPayrollProvider currentPayrollProvider, CynoVioApplication application,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // Because of this, any presenter returned from get() or from this helper is non-null.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(shiftBreaksRepository, sitesRepository, timesRepository, locationsRepository, positionsRepository, usersRepository, currentUser, account, appPreferences, featureRouter, currentPayrollProvider, application, contextProvider));
  }
}
