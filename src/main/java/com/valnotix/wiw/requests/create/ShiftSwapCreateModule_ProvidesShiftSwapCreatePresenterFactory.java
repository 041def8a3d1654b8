/*
 * Produces the ShiftSwapCreatePresenter. The factory holds a ShiftSwapCreateModule and nine
 * providers: the requests, locations, sites and conflicts repositories, the FeatureRouter, a
 * coroutine context source, the current user and account, and an analytics dispatcher. get()
 * resolves them all and forwards the values to the static providesShiftSwapCreatePresenter, which
 * delegates to the module and throws on a null result. Nothing is resolved at construction or in
 * create(); the work happens on each get() call.
 */
package com.valnotix.wiw.requests.create;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.schedulingrules.ConflictsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShiftSwapCreateModule_ProvidesShiftSwapCreatePresenterFactory implements Provider {
  /**
   * The only field not wrapped in a Provider; it performs the construction in the final step.
   */
  private final ShiftSwapCreateModule module;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<ConflictsRepository> conflictsRepositoryProvider;

  /**
   * Unlike the shift drop factory, this one takes no employee, shifts or positions repositories,
   * and the FeatureRouter comes fifth rather than last in the argument order.
   */
  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Yields the CoroutineContextProvider passed as coroutineContextProvider; the field name lacks
   * the Provider suffix used by its siblings.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public ShiftSwapCreateModule_ProvidesShiftSwapCreatePresenterFactory(
      ShiftSwapCreateModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    // Only references are kept; the providers stay unresolved until get().
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.conflictsRepositoryProvider = conflictsRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.contextProvider = contextProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public ShiftSwapCreatePresenter get() {
    // All nine providers are queried in constructor order on each call, so a failure in any of
    // them stops construction before the module runs.
    return providesShiftSwapCreatePresenter(module, requestsRepositoryProvider.get(), locationsRepositoryProvider.get(), sitesRepositoryProvider.get(), conflictsRepositoryProvider.get(), featureRouterProvider.get(), contextProvider.get(), currentUserProvider.get(), accountProvider.get(), analyticsDispatcherProvider.get());
  }

  public static ShiftSwapCreateModule_ProvidesShiftSwapCreatePresenterFactory create(
      ShiftSwapCreateModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new ShiftSwapCreateModule_ProvidesShiftSwapCreatePresenterFactory(module, requestsRepositoryProvider, locationsRepositoryProvider, sitesRepositoryProvider, conflictsRepositoryProvider, featureRouterProvider, contextProvider, currentUserProvider, accountProvider, analyticsDispatcherProvider);
  }

  /**
   * Static entry point that takes already-resolved values and needs no factory instance.
   */
  public static ShiftSwapCreatePresenter providesShiftSwapCreatePresenter(
      ShiftSwapCreateModule instance, RequestsRepository requestsRepository,
      LocationsRepository locationsRepository, SitesRepository sitesRepository,
      ConflictsRepository conflictsRepository, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider, User currentUser, Account currentAccount,
      AnalyticsDispatcher analyticsDispatcher) {
    // The module's presenter is returned unchanged if non-null; a null return throws here.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftSwapCreatePresenter(requestsRepository, locationsRepository, sitesRepository, conflictsRepository, featureRouter, coroutineContextProvider, currentUser, currentAccount, analyticsDispatcher));
  }
}
