/*
 * Supplies WorkchatSplashPresenter through the module's providesPresenter method. get() resolves
 * the accounts repository, feature router, app preferences and coroutine context provider, in that
 * order, and passes them with the module to the static helper. The helper forwards them to the
 * module and throws if the module returns null. The constructor and create only store the module
 * and the four providers.
 */
package com.valnotix.wiw.workchat;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkchatSplashModule_ProvidesPresenterFactory implements Provider<WorkchatSplashPresenter> {
  private final WorkchatSplashModule module;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * This field is the provider of CoroutineContextProvider; the resolved value with the same name
   * is the last argument of providesPresenter.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public WorkchatSplashModule_ProvidesPresenterFactory(WorkchatSplashModule module,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public WorkchatSplashPresenter get() {
    // All four dependencies are resolved on every call, so each presenter gets whatever those
    // providers return at that moment.
    return providesPresenter(module, accountsRepositoryProvider.get(), featureRouterProvider.get(), appPreferencesProvider.get(), coroutineContextProvider.get());
  }

  public static WorkchatSplashModule_ProvidesPresenterFactory create(WorkchatSplashModule module,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new WorkchatSplashModule_ProvidesPresenterFactory(module, accountsRepositoryProvider, featureRouterProvider, appPreferencesProvider, coroutineContextProvider);
  }

  public static WorkchatSplashPresenter providesPresenter(WorkchatSplashModule instance,
      AccountsRepository accountsRepository, FeatureRouter featureRouter,
      AppPreferences appPreferences, CoroutineContextProvider coroutineContextProvider) {
    // A null from the module's method becomes a NullPointerException here rather than a null
    // presenter handed to the activity's injector.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(accountsRepository, featureRouter, appPreferences, coroutineContextProvider));
  }
}
