/*
 * Builds a ShiftDropCreatePresenter from thirteen inputs: the held ShiftDropCreateModule plus
 * twelve providers. The providers cover repositories for requests, employees, shifts, locations,
 * sites, positions and conflicts, the current user and account, a coroutine context source, an
 * analytics dispatcher and the FeatureRouter. get() resolves each provider and forwards the
 * values, in parameter-list order, to the static providesShiftDropCreatePresenter, which calls the
 * module method and refuses a null result. The constructor and create() take the same arguments
 * and only store them, so no dependency is resolved until get() is called.
 */
package com.valnotix.wiw.requests.create;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.schedulingrules.ConflictsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShiftDropCreateModule_ProvidesShiftDropCreatePresenterFactory implements Provider {
  /**
   * Receives the final call; it is the only dependency held directly rather than through a
   * Provider.
   */
  private final ShiftDropCreateModule module;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<ConflictsRepository> conflictsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  /**
   * Supplies the CoroutineContextProvider; its name drops the Provider suffix the other fields
   * share, and get() passes its value as the coroutineContextProvider argument.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * ShiftDropCreateActivity also receives a FeatureRouter separately through its injector, so the
   * presenter and the activity each get one from their own providers.
   */
  private final Provider<FeatureRouter> featureRouterProvider;

  public ShiftDropCreateModule_ProvidesShiftDropCreatePresenterFactory(
      ShiftDropCreateModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    // Only references are stored; no provider's get() runs during construction.
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.conflictsRepositoryProvider = conflictsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public ShiftDropCreatePresenter get() {
    // Every call resolves all twelve providers in declaration order before the module runs, so if
    // any provider throws, the module method is never reached. Whether two calls yield the same
    // presenter depends on the module and the providers, not on this class.
    return providesShiftDropCreatePresenter(module, requestsRepositoryProvider.get(), employeeRepositoryProvider.get(), shiftsRepositoryProvider.get(), locationsRepositoryProvider.get(), sitesRepositoryProvider.get(), positionsRepositoryProvider.get(), conflictsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), contextProvider.get(), analyticsDispatcherProvider.get(), featureRouterProvider.get());
  }

  public static ShiftDropCreateModule_ProvidesShiftDropCreatePresenterFactory create(
      ShiftDropCreateModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    // Takes the same arguments as the constructor and passes them through in the same order.
    return new ShiftDropCreateModule_ProvidesShiftDropCreatePresenterFactory(module, requestsRepositoryProvider, employeeRepositoryProvider, shiftsRepositoryProvider, locationsRepositoryProvider, sitesRepositoryProvider, positionsRepositoryProvider, conflictsRepositoryProvider, currentUserProvider, accountProvider, contextProvider, analyticsDispatcherProvider, featureRouterProvider);
  }

  /**
   * Static so that callers holding already-resolved values can build the presenter without a
   * factory or providers.
   */
  public static ShiftDropCreatePresenter providesShiftDropCreatePresenter(
      ShiftDropCreateModule instance, RequestsRepository requestsRepository,
      EmployeeRepository employeeRepository, ShiftsRepository shiftsRepository,
      LocationsRepository locationsRepository, SitesRepository sitesRepository,
      PositionsRepository positionsRepository, ConflictsRepository conflictsRepository,
      User currentUser, Account currentAccount, CoroutineContextProvider coroutineContextProvider,
      AnalyticsDispatcher analyticsDispatcher, FeatureRouter featureRouter) {
    // Argument order matches the module method's parameter list; a null result throws instead of
    // being handed on.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftDropCreatePresenter(requestsRepository, employeeRepository, shiftsRepository, locationsRepository, sitesRepository, positionsRepository, conflictsRepository, currentUser, currentAccount, coroutineContextProvider, analyticsDispatcher, featureRouter));
  }
}
