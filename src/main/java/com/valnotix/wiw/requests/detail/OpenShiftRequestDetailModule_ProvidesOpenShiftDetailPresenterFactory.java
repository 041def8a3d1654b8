/*
 * Builds an OpenShiftRequestDetailPresenter from eight dependencies by passing them to the
 * module's providesOpenShiftDetailPresenter. They are three repositories, the current user, app
 * preferences, the account, a feature router and a coroutine context provider. The instance form
 * keeps one provider per dependency and resolves them all on every get, while the static form
 * takes ready values. Both paths end in the same module call and the same null check.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.schedulingrules.ConflictsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OpenShiftRequestDetailModule_ProvidesOpenShiftDetailPresenterFactory implements Provider<OpenShiftRequestDetailPresenter> {
  /**
   * The module that actually constructs the presenter. It is held as an object rather than a
   * provider because its method is an instance method.
   */
  private final OpenShiftRequestDetailModule module;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<ConflictsRepository> conflictsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public OpenShiftRequestDetailModule_ProvidesOpenShiftDetailPresenterFactory(
      OpenShiftRequestDetailModule module,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Only the providers are stored here, without calling them, so no dependency is resolved until
    // get runs.
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.conflictsRepositoryProvider = conflictsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenShiftRequestDetailPresenter get() {
    // Resolves all eight providers in the order of the module method's parameters on each call. If
    // a provider throws, construction stops before the module is reached. The result is not
    // cached, so repeated calls go back to the module.
    return providesOpenShiftDetailPresenter(module, requestsRepositoryProvider.get(), employeeRepositoryProvider.get(), conflictsRepositoryProvider.get(), currentUserProvider.get(), appPreferencesProvider.get(), accountProvider.get(), featureRouterProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static OpenShiftRequestDetailModule_ProvidesOpenShiftDetailPresenterFactory create(
      OpenShiftRequestDetailModule module,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new OpenShiftRequestDetailModule_ProvidesOpenShiftDetailPresenterFactory(module, requestsRepositoryProvider, employeeRepositoryProvider, conflictsRepositoryProvider, currentUserProvider, appPreferencesProvider, accountProvider, featureRouterProvider, contextProvider);
  }

  /**
   * Usable on its own when all eight values are already at hand, with no providers involved.
   */
  public static OpenShiftRequestDetailPresenter providesOpenShiftDetailPresenter(
      OpenShiftRequestDetailModule instance, RequestsRepository requestsRepository,
      EmployeeRepository employeeRepository, ConflictsRepository conflictsRepository,
      User currentUser, AppPreferences appPreferences, Account account,
      FeatureRouter featureRouter, CoroutineContextProvider contextProvider) {
    // Fails with a NullPointerException if the module returns null instead of a presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesOpenShiftDetailPresenter(requestsRepository, employeeRepository, conflictsRepository, currentUser, appPreferences, account, featureRouter, contextProvider));
  }
}
