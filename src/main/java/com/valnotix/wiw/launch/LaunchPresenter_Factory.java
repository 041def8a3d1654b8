/*
 * Builds LaunchPresenter instances for Dagger from eleven dependencies, covering the login API,
 * authentication, user, login-token and identity data, preferences, deep-link routing, the
 * application, schedulers, analytics and coroutine contexts. get() resolves each stored provider
 * in constructor order and passes the results to newInstance, which calls the presenter
 * constructor directly. The factory keeps no state beyond its providers and caches nothing, so
 * each get() yields a new presenter.
 */
package com.valnotix.wiw.launch;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.identity.IdentityRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.LoginApiMonolith;

import dagger.internal.Provider;

public final class LaunchPresenter_Factory implements Provider<LaunchPresenter> {
  private final Provider<LoginApiMonolith> loginApiMonolithProvider;

  private final Provider<AuthenticationController> authenticationControllerProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * The router comes through its own provider; whether the presenter shares a router with other
   * users depends on how that provider is scoped.
   */
  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  /**
   * Both this and contextProvider are passed in, so the presenter receives an Rx scheduler source
   * and a coroutine context source side by side.
   */
  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Holds the CoroutineContextProvider; it is named contextProvider here and reaches the presenter
   * as its context argument.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  public LaunchPresenter_Factory(Provider<LoginApiMonolith> loginApiMonolithProvider,
      Provider<AuthenticationController> authenticationControllerProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.loginApiMonolithProvider = loginApiMonolithProvider;
    this.authenticationControllerProvider = authenticationControllerProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.applicationProvider = applicationProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LaunchPresenter get() {
    // Providers are resolved left to right; if one throws, the ones after it are never fetched and
    // no presenter is built.
    return newInstance(loginApiMonolithProvider.get(), authenticationControllerProvider.get(), usersRepositoryProvider.get(), loginTokenRepositoryProvider.get(), identityRepositoryProvider.get(), appPreferencesProvider.get(), deepLinkRouterProvider.get(), applicationProvider.get(), schedulerProviderV2Provider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static LaunchPresenter_Factory create(
      Provider<LoginApiMonolith> loginApiMonolithProvider,
      Provider<AuthenticationController> authenticationControllerProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new LaunchPresenter_Factory(loginApiMonolithProvider, authenticationControllerProvider, usersRepositoryProvider, loginTokenRepositoryProvider, identityRepositoryProvider, appPreferencesProvider, deepLinkRouterProvider, applicationProvider, schedulerProviderV2Provider, analyticsDispatcherProvider, contextProvider);
  }

  /**
   * Builds a presenter from already-resolved dependencies without a factory instance; unlike the
   * module-based factories, no null check is applied to the result, since a constructor call
   * cannot return null.
   */
  public static LaunchPresenter newInstance(LoginApiMonolith loginApiMonolith,
      AuthenticationController authenticationController, UsersRepository usersRepository,
      LoginTokenRepository loginTokenRepository, IdentityRepository identityRepository,
      AppPreferences appPreferences, DeepLinkRouter deepLinkRouter,
      CynoVioApplication application, SchedulerProviderV2 schedulerProviderV2,
      AnalyticsDispatcher analyticsDispatcher, CoroutineContextProvider context) {
    return new LaunchPresenter(loginApiMonolith, authenticationController, usersRepository, loginTokenRepository, identityRepository, appPreferences, deepLinkRouter, application, schedulerProviderV2, analyticsDispatcher, context);
  }
}
