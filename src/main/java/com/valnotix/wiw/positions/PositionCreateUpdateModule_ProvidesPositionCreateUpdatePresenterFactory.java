/*
 * Dagger provider that builds a PositionCreateUpdatePresenter through PositionCreateUpdateModule.
 * It holds the module and five dependency providers. Each get() call resolves all five, passes
 * them to the module's providesPositionCreateUpdatePresenter method, and returns the result after
 * a null check. The static create and providesPositionCreateUpdatePresenter let other Dagger code
 * build the factory or call the module method directly with values already in hand.
 */
package com.valnotix.wiw.positions;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PositionCreateUpdateModule_ProvidesPositionCreateUpdatePresenterFactory implements Provider<PositionCreateUpdatePresenter> {
  /**
   * The module instance's providing method does the actual construction; this class only gathers
   * the arguments.
   */
  private final PositionCreateUpdateModule module;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public PositionCreateUpdateModule_ProvidesPositionCreateUpdatePresenterFactory(
      PositionCreateUpdateModule module, Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PositionCreateUpdatePresenter get() {
    // Every get() resolves all five providers, in the parameter order of the module method, before
    // the module method runs. A provider that fails stops the call before any presenter is built.
    return providesPositionCreateUpdatePresenter(module, positionsRepositoryProvider.get(), featureRouterProvider.get(), analyticsDispatcherProvider.get(), applicationProvider.get(), contextProvider.get());
  }

  public static PositionCreateUpdateModule_ProvidesPositionCreateUpdatePresenterFactory create(
      PositionCreateUpdateModule module, Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Works the same as the constructor. The providers are stored but not called, so nothing is
    // resolved until get().
    return new PositionCreateUpdateModule_ProvidesPositionCreateUpdatePresenterFactory(module, positionsRepositoryProvider, featureRouterProvider, analyticsDispatcherProvider, applicationProvider, contextProvider);
  }

  public static PositionCreateUpdatePresenter providesPositionCreateUpdatePresenter(
      PositionCreateUpdateModule instance, PositionsRepository positionsRepository,
      FeatureRouter featureRouter, AnalyticsDispatcher analyticsDispatcher,
      CynoVioApplication application, CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesPositionCreateUpdatePresenter(positionsRepository, featureRouter, analyticsDispatcher, application, contextProvider));
  }
}
