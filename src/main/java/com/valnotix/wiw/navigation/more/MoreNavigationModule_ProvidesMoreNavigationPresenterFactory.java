/*
 * Supplies a MoreNavigationPresenter by calling
 * MoreNavigationModule.providesMoreNavigationPresenter with eleven dependencies. These include the
 * current user and account, two repositories, the feature router, visibility access, the
 * application, API settings, analytics and a coroutine context provider. The constructor and
 * create store the module and one Provider per dependency without resolving any of them. Each
 * get() resolves all of them and passes the values by position in the constructor's order. The
 * static providesMoreNavigationPresenter makes the same module call with values already in hand
 * and rejects a null result.
 */
package com.valnotix.wiw.navigation.more;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.CynoVioAPIEndpoint;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MoreNavigationModule_ProvidesMoreNavigationPresenterFactory implements Provider<MoreNavigationPresenter> {
  /**
   * Held directly rather than through a Provider, so every get() calls the same module instance.
   */
  private final MoreNavigationModule module;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<MoreNavigationVisibilityAccess> visibilityAccessProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<CynoVioAPIEndpoint> apiEndpointProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  /**
   * The providers are only stored here; none is called until get(), so building this factory stays
   * cheap even when the dependencies are not.
   */
  public MoreNavigationModule_ProvidesMoreNavigationPresenterFactory(MoreNavigationModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<MoreNavigationVisibilityAccess> visibilityAccessProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<CynoVioAPIEndpoint> apiEndpointProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.visibilityAccessProvider = visibilityAccessProvider;
    this.applicationProvider = applicationProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.apiEndpointProvider = apiEndpointProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public MoreNavigationPresenter get() {
    // Every call resolves all eleven providers and makes a new module call. This factory keeps no
    // presenter, so two get() calls can give two presenters unless a provider or the module reuses
    // one.
    return providesMoreNavigationPresenter(module, currentUserProvider.get(), accountProvider.get(), requestsRepositoryProvider.get(), accountsRepositoryProvider.get(), featureRouterProvider.get(), visibilityAccessProvider.get(), applicationProvider.get(), apiEnvironmentProvider.get(), apiEndpointProvider.get(), analyticsDispatcherProvider.get(), contextProviderProvider.get());
  }

  public static MoreNavigationModule_ProvidesMoreNavigationPresenterFactory create(
      MoreNavigationModule module, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<MoreNavigationVisibilityAccess> visibilityAccessProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<CynoVioAPIEndpoint> apiEndpointProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    // Gives the same object as the constructor with identical arguments in identical order.
    return new MoreNavigationModule_ProvidesMoreNavigationPresenterFactory(module, currentUserProvider, accountProvider, requestsRepositoryProvider, accountsRepositoryProvider, featureRouterProvider, visibilityAccessProvider, applicationProvider, apiEnvironmentProvider, apiEndpointProvider, analyticsDispatcherProvider, contextProviderProvider);
  }

  public static MoreNavigationPresenter providesMoreNavigationPresenter(
      MoreNavigationModule instance, User currentUser, Account account,
      RequestsRepository requestsRepository, AccountsRepository accountsRepository,
      FeatureRouter featureRouter, MoreNavigationVisibilityAccess visibilityAccess,
      CynoVioApplication application, APIEnvironment apiEnvironment, CynoVioAPIEndpoint apiEndpoint,
      AnalyticsDispatcher analyticsDispatcher, CoroutineContextProvider contextProvider) {
    // If the module method returns null, this throws instead of returning, so callers of get()
    // never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesMoreNavigationPresenter(currentUser, account, requestsRepository, accountsRepository, featureRouter, visibilityAccess, application, apiEnvironment, apiEndpoint, analyticsDispatcher, contextProvider));
  }
}
