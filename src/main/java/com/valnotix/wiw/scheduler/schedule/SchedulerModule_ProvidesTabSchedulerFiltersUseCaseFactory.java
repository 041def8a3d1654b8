/*
 * Builds the TabSchedulerFiltersUseCase from the filters repository, current User, FeatureRouter
 * and ScheduleSettings: get() resolves them in that order and hands them to
 * SchedulerModule.providesTabSchedulerFiltersUseCase. The same four kinds of input (repository,
 * user, router and settings) also appear among the inputs of the SchedulerVM factory in this
 * package.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository;
import com.valnotix.wiw.scheduler.filters.TabSchedulerFiltersUseCase;
import com.cynovio.core.model.User;
import com.cynovio.core.model.settings.ScheduleSettings;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerModule_ProvidesTabSchedulerFiltersUseCaseFactory implements Provider<TabSchedulerFiltersUseCase> {
  private final SchedulerModule module;

  private final Provider<SchedulerFiltersRepository> schedulerFiltersRepositoryProvider;

  private final Provider<User> userProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<ScheduleSettings> settingsProvider;

  public SchedulerModule_ProvidesTabSchedulerFiltersUseCaseFactory(SchedulerModule module,
      Provider<SchedulerFiltersRepository> schedulerFiltersRepositoryProvider,
      Provider<User> userProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<ScheduleSettings> settingsProvider) {
    this.module = module;
    this.schedulerFiltersRepositoryProvider = schedulerFiltersRepositoryProvider;
    this.userProvider = userProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TabSchedulerFiltersUseCase get() {
    // Providers are asked left to right, repository first and settings last; an exception from one
    // stops the rest and the module method is not called.
    return providesTabSchedulerFiltersUseCase(module, schedulerFiltersRepositoryProvider.get(), userProvider.get(), featureRouterProvider.get(), settingsProvider.get());
  }

  public static SchedulerModule_ProvidesTabSchedulerFiltersUseCaseFactory create(
      SchedulerModule module,
      Provider<SchedulerFiltersRepository> schedulerFiltersRepositoryProvider,
      Provider<User> userProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<ScheduleSettings> settingsProvider) {
    return new SchedulerModule_ProvidesTabSchedulerFiltersUseCaseFactory(module, schedulerFiltersRepositoryProvider, userProvider, featureRouterProvider, settingsProvider);
  }

  public static TabSchedulerFiltersUseCase providesTabSchedulerFiltersUseCase(SchedulerModule instance,
      SchedulerFiltersRepository schedulerFiltersRepository, User user, FeatureRouter featureRouter,
      ScheduleSettings settings) {
    // A null use case from the module raises NullPointerException, so no null reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesTabSchedulerFiltersUseCase(schedulerFiltersRepository, user, featureRouter, settings));
  }
}
