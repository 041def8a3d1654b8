/*
 * Supplies a SchedulerFiltersPresenter to the Dagger graph by resolving fourteen dependencies and
 * passing them to the module's provider method. The instance form, reached through create and get,
 * holds one provider per dependency and resolves all of them on every get. The static
 * providesSchedulerFiltersPresenter makes the same module call for code that already has the
 * values. Whether get gives a fresh presenter each time depends on the module method and on any
 * scoping around this factory. A null presenter from the module raises an exception instead of
 * being returned.
 */
package com.valnotix.wiw.scheduler.filters;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.meta.MetaDataRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.tags.TagsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerFiltersModule_ProvidesSchedulerFiltersPresenterFactory implements Provider<SchedulerFiltersPresenter> {
  /**
   * The module whose method builds the presenter; it is passed unchanged to the static call on
   * every get.
   */
  private final SchedulerFiltersModule module;

  private final Provider<SchedulerFiltersRepository> schedulerFiltersRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<MetaDataRepository> metaDataRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * Only stores the module and the providers; no provider is asked for a value until get runs.
   */
  public SchedulerFiltersModule_ProvidesSchedulerFiltersPresenterFactory(
      SchedulerFiltersModule module,
      Provider<SchedulerFiltersRepository> schedulerFiltersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<MetaDataRepository> metaDataRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<CynoVioApplication> applicationProvider,
      Provider<MercuryLogger> loggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.schedulerFiltersRepositoryProvider = schedulerFiltersRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.metaDataRepositoryProvider = metaDataRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SchedulerFiltersPresenter get() {
    // Every provider is queried on each call, left to right in argument order, and the values go
    // straight to the static method; if any provider throws, no presenter is built.
    return providesSchedulerFiltersPresenter(module, schedulerFiltersRepositoryProvider.get(), locationsRepositoryProvider.get(), sitesRepositoryProvider.get(), positionsRepositoryProvider.get(), tagsRepositoryProvider.get(), metaDataRepositoryProvider.get(), usersRepositoryProvider.get(), featureRouterProvider.get(), currentUserProvider.get(), accountProvider.get(), applicationProvider.get(), loggerProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory over the same arguments the constructor takes.
   */
  public static SchedulerFiltersModule_ProvidesSchedulerFiltersPresenterFactory create(
      SchedulerFiltersModule module,
      Provider<SchedulerFiltersRepository> schedulerFiltersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<MetaDataRepository> metaDataRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<CynoVioApplication> applicationProvider,
      Provider<MercuryLogger> loggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new SchedulerFiltersModule_ProvidesSchedulerFiltersPresenterFactory(module, schedulerFiltersRepositoryProvider, locationsRepositoryProvider, sitesRepositoryProvider, positionsRepositoryProvider, tagsRepositoryProvider, metaDataRepositoryProvider, usersRepositoryProvider, featureRouterProvider, currentUserProvider, accountProvider, applicationProvider, loggerProvider, analyticsDispatcherProvider, contextProvider);
  }

  /**
   * Values are forwarded by position to the module method, so this parameter list and that
   * method's parameters must stay in the same order.
   */
  public static SchedulerFiltersPresenter providesSchedulerFiltersPresenter(
      SchedulerFiltersModule instance, SchedulerFiltersRepository schedulerFiltersRepository,
      LocationsRepository locationsRepository, SitesRepository sitesRepository,
      PositionsRepository positionsRepository, TagsRepository tagsRepository,
      MetaDataRepository metaDataRepository, UsersRepository usersRepository, FeatureRouter router,
      User currentUser, Account account, CynoVioApplication application, MercuryLogger logger,
      AnalyticsDispatcher analyticsDispatcher, CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // consumer receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesSchedulerFiltersPresenter(schedulerFiltersRepository, locationsRepository, sitesRepository, positionsRepository, tagsRepository, metaDataRepository, usersRepository, router, currentUser, account, application, logger, analyticsDispatcher, contextProvider));
  }
}
