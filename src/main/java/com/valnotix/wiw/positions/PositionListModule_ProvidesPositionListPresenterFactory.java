/*
 * Dagger provider that builds a PositionListPresenter through PositionListModule from seven
 * dependencies: repository, account, current user, feature router, analytics, coroutine context
 * and the CynoVioApplication. The constructor only stores the module and providers. Each get()
 * resolves all seven and passes them to the module's providing method, whose result is
 * null-checked before it is returned. The static create and providesPositionListPresenter expose
 * these two steps to other Dagger code.
 */
package com.valnotix.wiw.positions;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PositionListModule_ProvidesPositionListPresenterFactory implements Provider<PositionListPresenter> {
  private final PositionListModule module;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  /**
   * The order here is account then current user, and the constructor, create and get() all follow
   * it.
   */
  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * The application provider comes last in every parameter list, after the coroutine context
   * provider.
   */
  private final Provider<CynoVioApplication> appProvider;

  public PositionListModule_ProvidesPositionListPresenterFactory(PositionListModule module,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<Account> accountProvider, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
  }

  @Override
  public PositionListPresenter get() {
    // A provider that throws aborts get() before the module method runs, so no presenter is built
    // from partial arguments.
    return providesPositionListPresenter(module, positionsRepositoryProvider.get(), accountProvider.get(), currentUserProvider.get(), featureRouterProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get(), appProvider.get());
  }

  public static PositionListModule_ProvidesPositionListPresenterFactory create(
      PositionListModule module, Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<Account> accountProvider, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<CynoVioApplication> appProvider) {
    // Stores the providers without calling them; nothing is resolved until get().
    return new PositionListModule_ProvidesPositionListPresenterFactory(module, positionsRepositoryProvider, accountProvider, currentUserProvider, featureRouterProvider, analyticsDispatcherProvider, contextProvider, appProvider);
  }

  public static PositionListPresenter providesPositionListPresenter(PositionListModule instance,
      PositionsRepository positionsRepository, Account account, User currentUser,
      FeatureRouter featureRouter, AnalyticsDispatcher analyticsDispatcher,
      CoroutineContextProvider contextProvider, CynoVioApplication app) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // get() either returns a presenter or throws.
    return Preconditions.checkNotNullFromProvides(instance.providesPositionListPresenter(positionsRepository, account, currentUser, featureRouter, analyticsDispatcher, contextProvider, app));
  }
}
