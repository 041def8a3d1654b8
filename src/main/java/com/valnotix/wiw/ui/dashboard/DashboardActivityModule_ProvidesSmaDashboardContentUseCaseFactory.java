/*
 * Builds an SmaDashboardContentUseCase on demand by delegating to the module's
 * providesSmaDashboardContentUseCase method, taking the same six inputs as the employee use case
 * factory. The module and the providers are held from construction, and no dependency is resolved
 * until get() is called. Each get() draws a fresh value from every provider and passes them to the
 * static helper, which calls the module and refuses a null result, so nothing is cached and null
 * is never returned.
 */
package com.valnotix.wiw.ui.dashboard;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DashboardActivityModule_ProvidesSmaDashboardContentUseCaseFactory implements Provider<SmaDashboardContentUseCase> {
  private final DashboardActivityModule module;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> userProvider;

  private final Provider<DashboardPreferences> dashboardPreferencesProvider;

  private final Provider<ClairEnablementStrategy> clairEnablementStrategyProvider;

  private final Provider<CurrentUserProvider> currentUserProvider;

  /**
   * Assignment only; no provider is queried while this factory is built.
   */
  public DashboardActivityModule_ProvidesSmaDashboardContentUseCaseFactory(
      DashboardActivityModule module, Provider<FeatureRouter> featureRouterProvider,
      Provider<Account> accountProvider, Provider<User> userProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<ClairEnablementStrategy> clairEnablementStrategyProvider,
      Provider<CurrentUserProvider> currentUserProvider) {
    this.module = module;
    this.featureRouterProvider = featureRouterProvider;
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
    this.dashboardPreferencesProvider = dashboardPreferencesProvider;
    this.clairEnablementStrategyProvider = clairEnablementStrategyProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public SmaDashboardContentUseCase get() {
    // All six providers are asked again on every call, in module parameter order, so whether the
    // use case shares instances with earlier calls depends on those providers alone.
    return providesSmaDashboardContentUseCase(module, featureRouterProvider.get(), accountProvider.get(), userProvider.get(), dashboardPreferencesProvider.get(), clairEnablementStrategyProvider.get(), currentUserProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call yields a new factory.
   */
  public static DashboardActivityModule_ProvidesSmaDashboardContentUseCaseFactory create(
      DashboardActivityModule module, Provider<FeatureRouter> featureRouterProvider,
      Provider<Account> accountProvider, Provider<User> userProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<ClairEnablementStrategy> clairEnablementStrategyProvider,
      Provider<CurrentUserProvider> currentUserProvider) {
    return new DashboardActivityModule_ProvidesSmaDashboardContentUseCaseFactory(module, featureRouterProvider, accountProvider, userProvider, dashboardPreferencesProvider, clairEnablementStrategyProvider, currentUserProvider);
  }

  public static SmaDashboardContentUseCase providesSmaDashboardContentUseCase(
      DashboardActivityModule instance, FeatureRouter featureRouter, Account account, User user,
      DashboardPreferences dashboardPreferences,
      ClairEnablementStrategy clairEnablementStrategy,
      CurrentUserProvider currentUserProvider) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // right here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSmaDashboardContentUseCase(featureRouter, account, user, dashboardPreferences, clairEnablementStrategy, currentUserProvider));
  }
}
