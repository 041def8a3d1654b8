/*
 * Builds an OpenShiftRequestsListPresenter on demand by calling
 * providesOpenShiftRequestsListPresenter on a RequestsListModule instance. The constructor only
 * stores the module and seven Providers. get() resolves each provider in turn and passes the
 * results to the static helper, which calls the module and rejects a null result. Nothing is
 * cached, so each get() returns whatever the module method builds from freshly resolved arguments.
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

public final class RequestsListModule_ProvidesOpenShiftRequestsListPresenterFactory implements Provider<OpenShiftRequestsListPresenter> {
  /**
   * This is the module whose providing method does the actual construction; the same instance is
   * used on every get() call.
   */
  private final RequestsListModule module;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<RequestFiltersRepository> requestFiltersRepositoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<HelpCenterHelper> helpCenterHelperProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public RequestsListModule_ProvidesOpenShiftRequestsListPresenterFactory(RequestsListModule module,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<RequestFiltersRepository> requestFiltersRepositoryProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<HelpCenterHelper> helpCenterHelperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.requestFiltersRepositoryProvider = requestFiltersRepositoryProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.helpCenterHelperProvider = helpCenterHelperProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public OpenShiftRequestsListPresenter get() {
    // Providers are resolved left to right, in the order of the module method's parameters:
    // repository, filters, account, router, help center, preferences, coroutine context. If the
    // module signature changes, this call and the static helper must change with it.
    return providesOpenShiftRequestsListPresenter(module, requestsRepositoryProvider.get(), requestFiltersRepositoryProvider.get(), accountProvider.get(), featureRouterProvider.get(), helpCenterHelperProvider.get(), appPreferencesProvider.get(), coroutineContextProvider.get());
  }

  /**
   * This static entry point wraps the same arguments in a new factory and fetches nothing from the
   * providers.
   */
  public static RequestsListModule_ProvidesOpenShiftRequestsListPresenterFactory create(
      RequestsListModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<RequestFiltersRepository> requestFiltersRepositoryProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<HelpCenterHelper> helpCenterHelperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new RequestsListModule_ProvidesOpenShiftRequestsListPresenterFactory(module, requestsRepositoryProvider, requestFiltersRepositoryProvider, accountProvider, featureRouterProvider, helpCenterHelperProvider, appPreferencesProvider, coroutineContextProvider);
  }

  public static OpenShiftRequestsListPresenter providesOpenShiftRequestsListPresenter(
      RequestsListModule instance, RequestsRepository requestsRepository,
      RequestFiltersRepository requestFiltersRepository, Account activeAccount,
      FeatureRouter featureRouter, HelpCenterHelper helpCenterHelper,
      AppPreferences appPreferences, CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // presenter never leaves this factory. A non-null result is returned unchanged. Callers that
    // already hold the seven values can call this helper directly and skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.providesOpenShiftRequestsListPresenter(requestsRepository, requestFiltersRepository, activeAccount, featureRouter, helpCenterHelper, appPreferences, coroutineContextProvider));
  }
}
