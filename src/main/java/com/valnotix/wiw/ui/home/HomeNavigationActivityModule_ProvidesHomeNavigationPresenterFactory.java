/*
 * Builds the home navigation presenter. The module and 13 providers are stored at construction;
 * get() resolves each provider once and passes the values, in declaration order, through the
 * static method of the same name to the module's providesHomeNavigationPresenter method. The
 * values include the app preferences, the application object, two analytics helpers, the current
 * user provider and the account, and the API environment. They also include repositories for
 * requests, unread counts and network status, a client factory and a coroutine context provider.
 * The static method can be called directly with resolved values and rejects a null result.
 */
package com.valnotix.wiw.ui.home;

import com.cynovio.core.model.Account;
import com.cynovio.core.pref.APIEnvironment;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.launchdarkly.LDClientFactory;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.util.NetworkStatusRepository;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.UnreadCountRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeNavigationActivityModule_ProvidesHomeNavigationPresenterFactory implements Provider<HomeNavigationPresenter> {
  /**
   * Held directly, so every get() calls the same module instance.
   */
  private final HomeNavigationActivityModule module;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Supplies a CurrentUserProvider object, which is passed as the fifth value, right after the
   * feature router.
   */
  private final Provider<CurrentUserProvider> currentUserProviderProvider;

  private final Provider<Account> accountProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<UnreadCountRepository> unreadCountRepositoryProvider;

  private final Provider<NetworkStatusRepository> networkStatusRepositoryProvider;

  /**
   * Supplies an LDClientFactory, which reaches the module method as the ldClient argument.
   */
  private final Provider<LDClientFactory> ldClientProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  /**
   * Stores the references only; no provider is asked for a value here, so constructing the factory
   * creates none of the presenter's dependencies.
   */
  public HomeNavigationActivityModule_ProvidesHomeNavigationPresenterFactory(
      HomeNavigationActivityModule module, Provider<AppPreferences> preferencesProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider, Provider<Account> accountProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<UnreadCountRepository> unreadCountRepositoryProvider,
      Provider<NetworkStatusRepository> networkStatusRepositoryProvider,
      Provider<LDClientFactory> ldClientProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.currentUserProviderProvider = currentUserProviderProvider;
    this.accountProvider = accountProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.unreadCountRepositoryProvider = unreadCountRepositoryProvider;
    this.networkStatusRepositoryProvider = networkStatusRepositoryProvider;
    this.ldClientProvider = ldClientProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public HomeNavigationPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in field order. If the
    // unread count repository provider throws, the network status, client factory, dispatcher and
    // coroutine context providers are never asked. No presenter is cached here, so each get()
    // calls the module method again.
    return providesHomeNavigationPresenter(module, preferencesProvider.get(), applicationProvider.get(), analyticsLoggerProvider.get(), featureRouterProvider.get(), currentUserProviderProvider.get(), accountProvider.get(), apiEnvironmentProvider.get(), requestsRepositoryProvider.get(), unreadCountRepositoryProvider.get(), networkStatusRepositoryProvider.get(), ldClientProvider.get(), analyticsDispatcherProvider.get(), contextProviderProvider.get());
  }

  /**
   * This static entry point takes the same parameters as the constructor, in the same order.
   */
  public static HomeNavigationActivityModule_ProvidesHomeNavigationPresenterFactory create(
      HomeNavigationActivityModule module, Provider<AppPreferences> preferencesProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider, Provider<Account> accountProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<UnreadCountRepository> unreadCountRepositoryProvider,
      Provider<NetworkStatusRepository> networkStatusRepositoryProvider,
      Provider<LDClientFactory> ldClientProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    return new HomeNavigationActivityModule_ProvidesHomeNavigationPresenterFactory(module, preferencesProvider, applicationProvider, analyticsLoggerProvider, featureRouterProvider, currentUserProviderProvider, accountProvider, apiEnvironmentProvider, requestsRepositoryProvider, unreadCountRepositoryProvider, networkStatusRepositoryProvider, ldClientProvider, analyticsDispatcherProvider, contextProviderProvider);
  }

  /**
   * Takes already resolved values; only the returned presenter is checked, not the arguments.
   */
  public static HomeNavigationPresenter providesHomeNavigationPresenter(
      HomeNavigationActivityModule instance, AppPreferences preferences,
      CynoVioApplication application, AnalyticsLogger analyticsLogger, FeatureRouter featureRouter,
      CurrentUserProvider currentUserProvider, Account account, APIEnvironment apiEnvironment,
      RequestsRepository requestsRepository, UnreadCountRepository unreadCountRepository,
      NetworkStatusRepository networkStatusRepository, LDClientFactory ldClient,
      AnalyticsDispatcher analyticsDispatcher, CoroutineContextProvider contextProvider) {
    // A null from the module method becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesHomeNavigationPresenter(preferences, application, analyticsLogger, featureRouter, currentUserProvider, account, apiEnvironment, requestsRepository, unreadCountRepository, networkStatusRepository, ldClient, analyticsDispatcher, contextProvider));
  }
}
