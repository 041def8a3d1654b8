/*
 * Builds an AlertSettingsTabPresenter for Dagger from seven dependencies: the application,
 * account, current user provider, users repository, feature router, analytics dispatcher and
 * coroutine context provider. get() reads each one from its Provider and passes them, in that
 * order, to the module's providesAlertSettingsTabPresenter. It does this through the static helper
 * of the same name, which rejects a null result. create() wraps the module and providers in a new
 * factory. Nothing is cached, so every get() call yields whatever the module returns on that call.
 */
package com.valnotix.wiw.ui.profilesettings;

import com.cynovio.core.model.Account;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AlertSettingsTabModule_ProvidesAlertSettingsTabPresenterFactory implements Provider<AlertSettingsTabPresenter> {
  /**
   * Kept as an instance, not a Provider, because its own method does the construction.
   */
  private final AlertSettingsTabModule module;

  private final Provider<CynoVioApplication> applicationProvider;

  /**
   * The Account is read through a Provider, so get() uses the Account the graph binds when get()
   * is called, not when the factory was created.
   */
  private final Provider<Account> accountProvider;

  private final Provider<CurrentUserProvider> currentUserProviderProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public AlertSettingsTabModule_ProvidesAlertSettingsTabPresenterFactory(
      AlertSettingsTabModule module, Provider<CynoVioApplication> applicationProvider,
      Provider<Account> accountProvider, Provider<CurrentUserProvider> currentUserProviderProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.accountProvider = accountProvider;
    this.currentUserProviderProvider = currentUserProviderProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public AlertSettingsTabPresenter get() {
    // The argument order must match the module method's parameter list. The providers are resolved
    // left to right, so if one throws, the later ones are never requested.
    return providesAlertSettingsTabPresenter(module, applicationProvider.get(), accountProvider.get(), currentUserProviderProvider.get(), usersRepositoryProvider.get(), featureRouterProvider.get(), analyticsDispatcherProvider.get(), coroutineContextProviderProvider.get());
  }

  public static AlertSettingsTabModule_ProvidesAlertSettingsTabPresenterFactory create(
      AlertSettingsTabModule module, Provider<CynoVioApplication> applicationProvider,
      Provider<Account> accountProvider, Provider<CurrentUserProvider> currentUserProviderProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new AlertSettingsTabModule_ProvidesAlertSettingsTabPresenterFactory(module, applicationProvider, accountProvider, currentUserProviderProvider, usersRepositoryProvider, featureRouterProvider, analyticsDispatcherProvider, coroutineContextProviderProvider);
  }

  public static AlertSettingsTabPresenter providesAlertSettingsTabPresenter(
      AlertSettingsTabModule instance, CynoVioApplication application, Account account,
      CurrentUserProvider currentUserProvider, UsersRepository usersRepository,
      FeatureRouter featureRouter, AnalyticsDispatcher analyticsDispatcher,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws if the module returns null, so no null presenter leaves this
    // path.
    return Preconditions.checkNotNullFromProvides(instance.providesAlertSettingsTabPresenter(application, account, currentUserProvider, usersRepository, featureRouter, analyticsDispatcher, coroutineContextProvider));
  }
}
