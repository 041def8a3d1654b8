/*
 * Creates a TimeOffRequestsListPresenter each time get() is called by resolving seven Providers
 * and forwarding them, together with a stored RequestsListModule, to the module's
 * providesTimeOffRequestsListPresenter. The constructor does no work beyond storing references.
 * The static helper performs the module call and a non-null check, so both get() and direct
 * callers share the same null handling.
 */
package com.valnotix.wiw.requests.list;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.requests.filtering.RequestFiltersRepository;
import com.valnotix.wiw.util.HelpCenterHelper;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RequestsListModule_ProvidesTimeOffRequestsListPresenterFactory implements Provider<TimeOffRequestsListPresenter> {
  /**
   * This module is held for the factory's lifetime and receives every construction request made
   * through get().
   */
  private final RequestsListModule module;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<RequestFiltersRepository> requestFiltersRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<Account> accountProvider;

  private final Provider<HelpCenterHelper> helpCenterHelperProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public RequestsListModule_ProvidesTimeOffRequestsListPresenterFactory(RequestsListModule module,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<RequestFiltersRepository> requestFiltersRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<Account> accountProvider,
      Provider<HelpCenterHelper> helpCenterHelperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.requestFiltersRepositoryProvider = requestFiltersRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.accountProvider = accountProvider;
    this.helpCenterHelperProvider = helpCenterHelperProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public TimeOffRequestsListPresenter get() {
    // Each provider is resolved here in the order the module method declares its parameters:
    // repository, filters, router, account, help center, preferences, coroutine context. A
    // provider that throws stops construction before the module is reached.
    return providesTimeOffRequestsListPresenter(module, requestsRepositoryProvider.get(), requestFiltersRepositoryProvider.get(), featureRouterProvider.get(), accountProvider.get(), helpCenterHelperProvider.get(), appPreferencesProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Pairs with the constructor; it creates a new factory and resolves none of the providers.
   */
  public static RequestsListModule_ProvidesTimeOffRequestsListPresenterFactory create(
      RequestsListModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<RequestFiltersRepository> requestFiltersRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<Account> accountProvider,
      Provider<HelpCenterHelper> helpCenterHelperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new RequestsListModule_ProvidesTimeOffRequestsListPresenterFactory(module, requestsRepositoryProvider, requestFiltersRepositoryProvider, featureRouterProvider, accountProvider, helpCenterHelperProvider, appPreferencesProvider, coroutineContextProvider);
  }

  public static TimeOffRequestsListPresenter providesTimeOffRequestsListPresenter(
      RequestsListModule instance, RequestsRepository requestsRepository,
      RequestFiltersRepository requestFiltersRepository, FeatureRouter featureRouter,
      Account activeAccount, HelpCenterHelper helpCenterHelper, AppPreferences appPreferences,
      CoroutineContextProvider coroutineContextProvider) {
    // Rejects a null presenter from the module by throwing a NullPointerException; otherwise the
    // module's result is returned as is. Because nothing is stored, calling this twice yields two
    // presenters if the module builds a new one per call.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffRequestsListPresenter(requestsRepository, requestFiltersRepository, featureRouter, activeAccount, helpCenterHelper, appPreferences, coroutineContextProvider));
  }
}
