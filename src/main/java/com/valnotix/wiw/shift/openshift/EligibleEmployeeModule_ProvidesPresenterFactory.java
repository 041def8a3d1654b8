/*
 * Supplies an EligibleEmployeesPresenter by holding a module instance and eleven Providers. On
 * each request it resolves all eleven and passes the values to the module's providesPresenter
 * method. The constructor and the static create method build the same object. get resolves the
 * dependencies, while the static providesPresenter makes the module call and the null check, so
 * code that already holds the values can skip the Providers. Nothing is cached here, so every get
 * repeats the whole chain.
 */
package com.valnotix.wiw.shift.openshift;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.schedulingrules.ConflictsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no presenter of its own; each get call builds one through the module.
 */
public final class EligibleEmployeeModule_ProvidesPresenterFactory implements Provider<EligibleEmployeesPresenter> {
  /**
   * Performs the actual construction. It is stored as given and is not checked here, so a null
   * module fails only inside the static method, after all eleven Providers have already been
   * called.
   */
  private final EligibleEmployeeModule module;

  /**
   * Each Provider field below is resolved again on every get call. If a Provider returns a
   * different value later, a presenter built later receives that value.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<ConflictsRepository> conflictsRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Only stores references and calls no Provider, so building this factory resolves no dependency;
   * resolution waits for get.
   */
  public EligibleEmployeeModule_ProvidesPresenterFactory(EligibleEmployeeModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.conflictsRepositoryProvider = conflictsRepositoryProvider;
    this.contextProvider = contextProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public EligibleEmployeesPresenter get() {
    // Java evaluates arguments left to right, so the Providers are called in field order, from
    // currentUserProvider to appPreferencesProvider. If one throws, the later ones are not called
    // and no presenter is built. One get therefore makes eleven Provider calls and one module
    // call.
    return providesPresenter(module, currentUserProvider.get(), accountProvider.get(), featureRouterProvider.get(), shiftsRepositoryProvider.get(), positionsRepositoryProvider.get(), locationsRepositoryProvider.get(), employeeRepositoryProvider.get(), conflictsRepositoryProvider.get(), contextProvider.get(), schedulerProviderV2Provider.get(), appPreferencesProvider.get());
  }

  /**
   * Returns a new factory on every call, equivalent to the constructor with the same argument
   * order; no instance is shared between calls.
   */
  public static EligibleEmployeeModule_ProvidesPresenterFactory create(
      EligibleEmployeeModule module, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new EligibleEmployeeModule_ProvidesPresenterFactory(module, currentUserProvider, accountProvider, featureRouterProvider, shiftsRepositoryProvider, positionsRepositoryProvider, locationsRepositoryProvider, employeeRepositoryProvider, conflictsRepositoryProvider, contextProvider, schedulerProviderV2Provider, appPreferencesProvider);
  }

  /**
   * All eleven parameter types differ, so passing arguments in the wrong order fails to compile
   * rather than silently swapping dependencies.
   */
  public static EligibleEmployeesPresenter providesPresenter(EligibleEmployeeModule instance,
      User currentUser, Account account, FeatureRouter featureRouter,
      ShiftsRepository shiftsRepository, PositionsRepository positionsRepository,
      LocationsRepository locationsRepository, EmployeeRepository employeeRepository,
      ConflictsRepository conflictsRepository, CoroutineContextProvider contextProvider,
      SchedulerProviderV2 schedulerProviderV2, AppPreferences appPreferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get or of this method receive either a non-null presenter or an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(currentUser, account, featureRouter, shiftsRepository, positionsRepository, locationsRepository, employeeRepository, conflictsRepository, contextProvider, schedulerProviderV2, appPreferences));
  }
}
