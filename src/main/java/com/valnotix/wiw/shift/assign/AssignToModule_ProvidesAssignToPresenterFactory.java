/*
 * Supplies AssignToPresenter instances by delegating to AssignToModule.providesAssignToPresenter.
 * The module and nine dependency providers are captured at construction, and nothing is resolved
 * until get(). get() pulls one value from each provider in parameter order and passes them through
 * the static proxy. The proxy rejects a null result from the module method, so the failure
 * surfaces during injection rather than later in the activity. No result is cached here, so each
 * get() runs the module method again.
 */
package com.valnotix.wiw.shift.assign;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.schedulingrules.ConflictsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AssignToModule_ProvidesAssignToPresenterFactory implements Provider<AssignToPresenter> {
  /**
   * Held as an object rather than a provider because providesAssignToPresenter is an instance
   * method of the module.
   */
  private final AssignToModule module;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<ConflictsRepository> conflictsRepositoryProvider;

  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  /**
   * The core Account model is asked of its provider on each get(), just like the repositories.
   */
  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Holds a Provider of CoroutineContextProvider; get() unwraps only this outer Provider, so the
   * module receives the CoroutineContextProvider object itself.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  public AssignToModule_ProvidesAssignToPresenterFactory(
      AssignToModule module,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.conflictsRepositoryProvider = conflictsRepositoryProvider;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssignToPresenter get() {
    // The provider calls follow the module method's parameter order. Adding a dependency means
    // updating the fields, the constructor, create, this call and the proxy together.
    return providesAssignToPresenter(module, shiftsRepositoryProvider.get(), usersRepositoryProvider.get(), employeeRepositoryProvider.get(), conflictsRepositoryProvider.get(), availabilityRepositoryProvider.get(), accountProvider.get(), featureRouterProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());  }

  public static AssignToModule_ProvidesAssignToPresenterFactory create(
      AssignToModule module,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Only stores the providers; calling create resolves nothing.
    return new AssignToModule_ProvidesAssignToPresenterFactory(module, shiftsRepositoryProvider, usersRepositoryProvider, employeeRepositoryProvider, conflictsRepositoryProvider, availabilityRepositoryProvider, accountProvider, featureRouterProvider, analyticsDispatcherProvider, contextProvider);
  }

  /**
   * Proxies {@link AssignToModule#providesAssignToPresenter(ShiftsRepository, UsersRepository, EmployeeRepository, ConflictsRepository, AvailabilityRepository, Account, FeatureRouter, AnalyticsDispatcher, CoroutineContextProvider)}.
   */
  public static AssignToPresenter providesAssignToPresenter(
      AssignToModule instance, 
      ShiftsRepository shiftsRepository, UsersRepository usersRepository,
      EmployeeRepository employeeRepository, ConflictsRepository conflictsRepository,
      AvailabilityRepository availabilityRepository, Account account,
      FeatureRouter featureRouter, AnalyticsDispatcher analyticsDispatcher,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // and otherwise returns the presenter unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesAssignToPresenter(shiftsRepository, usersRepository, employeeRepository, conflictsRepository, availabilityRepository, account, featureRouter, analyticsDispatcher, contextProvider));
  }
}
