/*
 * Supplies a ScheduleCreateUpdatePresenter by delegating to
 * ScheduleCreateUpdateModule.providesScheduleCreateUpdatePresenter. The constructor or create
 * stores the module and five dependency providers, and get() resolves each provider and passes the
 * results to the module method. The static providesScheduleCreateUpdatePresenter does the same for
 * callers that already hold the resolved values. Both paths reject a null result from the module.
 */
package com.valnotix.wiw.schedules.create;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScheduleCreateUpdateModule_ProvidesScheduleCreateUpdatePresenterFactory
    implements Provider<ScheduleCreateUpdatePresenter> {
  private final ScheduleCreateUpdateModule module;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public ScheduleCreateUpdateModule_ProvidesScheduleCreateUpdatePresenterFactory(
      ScheduleCreateUpdateModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<Account> accountProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.accountProvider = accountProvider;
    this.placeProvider = placeProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScheduleCreateUpdatePresenter get() {
    // Resolves the five providers in argument order on every call, so no presenter is cached here;
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null
    // instead of passing it on.
    return Preconditions.checkNotNullFromProvides(
        module.providesScheduleCreateUpdatePresenter(
            locationsRepositoryProvider.get(),
            accountProvider.get(),
            placeProvider.get(),
            featureRouterProvider.get(),
            contextProvider.get()));
  }

  /**
   * Same as calling the constructor; no provider is resolved here, so the dependencies stay
   * unresolved until get() is called.
   */
  public static ScheduleCreateUpdateModule_ProvidesScheduleCreateUpdatePresenterFactory create(
      ScheduleCreateUpdateModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<Account> accountProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new ScheduleCreateUpdateModule_ProvidesScheduleCreateUpdatePresenterFactory(
        module,
        locationsRepositoryProvider,
        accountProvider,
        placeProvider,
        featureRouterProvider,
        contextProvider);
  }

  /**
   * Skips the Provider indirection: the caller passes a module instance and already-resolved
   * dependencies, and the same null check applies to the result.
   */
  public static ScheduleCreateUpdatePresenter providesScheduleCreateUpdatePresenter(
      ScheduleCreateUpdateModule instance,
      LocationsRepository locationsRepository,
      Account account,
      PlaceProvider placeProvider,
      FeatureRouter featureRouter,
      CoroutineContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesScheduleCreateUpdatePresenter(
            locationsRepository, account, placeProvider, featureRouter, contextProvider));
  }
}
