/*
 * Produces a ScheduleListPresenter through ScheduleListModule.providesLocationListPresenter, which
 * takes six dependencies: a locations repository, the current User, an Account, a feature router,
 * an analytics dispatcher and a coroutine context provider. The constructor or create keeps the
 * module and the six providers, and get() resolves them on demand and calls the module. The static
 * providesLocationListPresenter takes resolved values instead. A null presenter from the module is
 * rejected on both paths.
 */
package com.valnotix.wiw.schedules.list;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScheduleListModule_ProvidesLocationListPresenterFactory
    implements Provider<ScheduleListPresenter> {
  /**
   * The module instance whose method builds the presenter; get() uses it, while the static path
   * takes its own instance argument.
   */
  private final ScheduleListModule module;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Passed fifth to the module method, between the feature router and the coroutine context
   * provider.
   */
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public ScheduleListModule_ProvidesLocationListPresenterFactory(
      ScheduleListModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScheduleListPresenter get() {
    // Calls get() on all six providers in the module's parameter order each time;
    // checkNotNullFromProvides then throws a NullPointerException if the module returned null, so
    // callers never receive a null presenter from here.
    return Preconditions.checkNotNullFromProvides(
        module.providesLocationListPresenter(
            locationsRepositoryProvider.get(),
            currentUserProvider.get(),
            accountProvider.get(),
            featureRouterProvider.get(),
            analyticsDispatcherProvider.get(),
            contextProvider.get()));
  }

  public static ScheduleListModule_ProvidesLocationListPresenterFactory create(
      ScheduleListModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Stores references only; no provider is resolved until get().
    return new ScheduleListModule_ProvidesLocationListPresenterFactory(
        module,
        locationsRepositoryProvider,
        currentUserProvider,
        accountProvider,
        featureRouterProvider,
        analyticsDispatcherProvider,
        contextProvider);
  }

  public static ScheduleListPresenter providesLocationListPresenter(
      ScheduleListModule instance,
      LocationsRepository locationsRepository,
      User currentUser,
      Account account,
      FeatureRouter featureRouter,
      AnalyticsDispatcher analyticsDispatcher,
      CoroutineContextProvider contextProvider) {
    // Same module call and null guard as get(), for callers that already hold the six dependencies
    // and the module instance.
    return Preconditions.checkNotNullFromProvides(
        instance.providesLocationListPresenter(
            locationsRepository,
            currentUser,
            account,
            featureRouter,
            analyticsDispatcher,
            contextProvider));
  }
}
