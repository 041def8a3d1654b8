/*
 * Dagger provider that builds a PositionDetailPresenter by handing six resolved dependencies,
 * including the current User and Account, to PositionDetailModule's providing method. The module
 * and providers are stored at construction. Each get() resolves them all and returns the module's
 * result after a null check. create and the static providesPositionDetailPresenter give other
 * Dagger code these same two steps separately.
 */
package com.valnotix.wiw.positions;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PositionDetailModule_ProvidesPositionDetailPresenterFactory implements Provider<PositionDetailPresenter> {
  private final PositionDetailModule module;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  /**
   * The current user and account are supplied through providers like the other inputs, so their
   * values are read at each get() call rather than when the factory is built.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public PositionDetailModule_ProvidesPositionDetailPresenterFactory(PositionDetailModule module,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PositionDetailPresenter get() {
    // Arguments are resolved left to right in the module method's order: repository, user,
    // account, router, analytics, coroutine context.
    return providesPositionDetailPresenter(module, positionsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), featureRouterProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
  }

  public static PositionDetailModule_ProvidesPositionDetailPresenterFactory create(
      PositionDetailModule module, Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Providers are only stored here; none is called until get().
    return new PositionDetailModule_ProvidesPositionDetailPresenterFactory(module, positionsRepositoryProvider, currentUserProvider, accountProvider, featureRouterProvider, analyticsDispatcherProvider, contextProvider);
  }

  public static PositionDetailPresenter providesPositionDetailPresenter(PositionDetailModule instance,
      PositionsRepository positionsRepository, User currentUser, Account account,
      FeatureRouter featureRouter, AnalyticsDispatcher analyticsDispatcher,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // either returns a non-null presenter or throws.
    return Preconditions.checkNotNullFromProvides(instance.providesPositionDetailPresenter(positionsRepository, currentUser, account, featureRouter, analyticsDispatcher, contextProvider));
  }
}
