/*
 * Builds a ShiftRequestsListPresenter on demand through
 * RequestsListModule.providesShiftRequestsListPresenter. The constructor keeps the module and
 * seven Providers unresolved. Each get() resolves all seven and passes them to the static helper,
 * which calls the module and throws if the result is null. The factory holds no presenter of its
 * own, so how long a presenter lives depends on whoever wraps or calls this factory.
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

public final class RequestsListModule_ProvidesShiftRequestsListPresenterFactory implements Provider<ShiftRequestsListPresenter> {
  /**
   * The module instance performs the construction. It is captured once and reused on every get().
   */
  private final RequestsListModule module;

  private final Provider<Account> accountProvider;

  private final Provider<HelpCenterHelper> helpCenterHelperProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RequestFiltersRepository> requestFiltersRepositoryProvider;

  public RequestsListModule_ProvidesShiftRequestsListPresenterFactory(RequestsListModule module,
      Provider<Account> accountProvider, Provider<HelpCenterHelper> helpCenterHelperProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RequestFiltersRepository> requestFiltersRepositoryProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.helpCenterHelperProvider = helpCenterHelperProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.requestFiltersRepositoryProvider = requestFiltersRepositoryProvider;
  }

  @Override
  public ShiftRequestsListPresenter get() {
    // The argument order here starts with the account and ends with the filters repository,
    // matching this module method's own parameter list. It differs from the order in the
    // open-shift and time-off factories, so a copied call from those would not fit this signature.
    return providesShiftRequestsListPresenter(module, accountProvider.get(), helpCenterHelperProvider.get(), requestsRepositoryProvider.get(), featureRouterProvider.get(), coroutineContextProvider.get(), appPreferencesProvider.get(), requestFiltersRepositoryProvider.get());
  }

  /**
   * Only wraps the module and providers in a new factory; no provider is asked for a value until
   * get() is called.
   */
  public static RequestsListModule_ProvidesShiftRequestsListPresenterFactory create(
      RequestsListModule module, Provider<Account> accountProvider,
      Provider<HelpCenterHelper> helpCenterHelperProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RequestFiltersRepository> requestFiltersRepositoryProvider) {
    return new RequestsListModule_ProvidesShiftRequestsListPresenterFactory(module, accountProvider, helpCenterHelperProvider, requestsRepositoryProvider, featureRouterProvider, coroutineContextProvider, appPreferencesProvider, requestFiltersRepositoryProvider);
  }

  public static ShiftRequestsListPresenter providesShiftRequestsListPresenter(
      RequestsListModule instance, Account activeAccount, HelpCenterHelper helpCenterHelper,
      RequestsRepository requestsRepository, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider, AppPreferences appPreferences,
      RequestFiltersRepository requestFiltersRepository) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException at
    // this point, instead of later when the presenter is used. A non-null presenter passes through
    // untouched. The helper is public and static, so a caller holding all seven values can build a
    // presenter without any providers.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftRequestsListPresenter(activeAccount, helpCenterHelper, requestsRepository, featureRouter, coroutineContextProvider, appPreferences, requestFiltersRepository));
  }
}
