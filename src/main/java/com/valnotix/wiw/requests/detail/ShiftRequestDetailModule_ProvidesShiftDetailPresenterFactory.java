/*
 * Builds the ShiftRequestDetailPresenter that ShiftRequestDetailActivity receives through its
 * injector. It gathers eight dependencies and passes them to ShiftRequestDetailModule's provider
 * method: the requests, employee and conflicts repositories, the current User and Account, a
 * FeatureRouter, a CoroutineContextProvider and an AnalyticsDispatcher. The module and the eight
 * providers are fixed at construction. get resolves every provider on each call and routes the
 * values through the static helper. That helper is the single place that invokes the module method
 * and checks its result for null.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.schedulingrules.ConflictsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The eight providers are kept as providers, not resolved values, so nothing is read until get
 * runs. A binding that is missing or failing surfaces only when a presenter is first requested.
 */
public final class ShiftRequestDetailModule_ProvidesShiftDetailPresenterFactory implements Provider<ShiftRequestDetailPresenter> {
  private final ShiftRequestDetailModule module;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<ConflictsRepository> conflictsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Although named contextProvider, this yields a CoroutineContextProvider, the object the
   * presenter gets for choosing coroutine contexts.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public ShiftRequestDetailModule_ProvidesShiftDetailPresenterFactory(
      ShiftRequestDetailModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.conflictsRepositoryProvider = conflictsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.contextProvider = contextProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * The providers are resolved left to right in the argument order. If one throws, the later ones
   * are not called and no presenter is built. Each call builds a new argument set, so any sharing
   * comes from the providers' own bindings.
   */
  @Override
  public ShiftRequestDetailPresenter get() {
    return providesShiftDetailPresenter(module, requestsRepositoryProvider.get(), employeeRepositoryProvider.get(), conflictsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), featureRouterProvider.get(), contextProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Same effect as the constructor. The static form lets callers get a factory without naming the
   * constructor, and the parameter order must match it exactly.
   */
  public static ShiftRequestDetailModule_ProvidesShiftDetailPresenterFactory create(
      ShiftRequestDetailModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new ShiftRequestDetailModule_ProvidesShiftDetailPresenterFactory(module, requestsRepositoryProvider, employeeRepositoryProvider, conflictsRepositoryProvider, currentUserProvider, accountProvider, featureRouterProvider, contextProvider, analyticsDispatcherProvider);
  }

  /**
   * Parameter order follows the module method's signature: requests, employee and conflicts
   * repositories, user, account, router, coroutine context and analytics dispatcher. Several
   * parameters are distinct types, so the compiler catches a swap only between different types.
   */
  public static ShiftRequestDetailPresenter providesShiftDetailPresenter(
      ShiftRequestDetailModule instance, RequestsRepository requestsRepository,
      EmployeeRepository employeeRepository, ConflictsRepository conflictsRepository,
      User currentUser, Account account, FeatureRouter featureRouter,
      CoroutineContextProvider context, AnalyticsDispatcher analyticsDispatcher) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so the activity's injected presenter field is never set to null through this path.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftDetailPresenter(requestsRepository, employeeRepository, conflictsRepository, currentUser, account, featureRouter, context, analyticsDispatcher));
  }
}
