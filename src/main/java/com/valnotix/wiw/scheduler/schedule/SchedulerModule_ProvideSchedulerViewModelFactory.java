/*
 * Creates the SchedulerVM from seven inputs, namely the analytics logger, user, schedule settings,
 * filters repository, feature router, coroutine context provider and MercuryLogger, by resolving
 * each provider in get() and passing the values to SchedulerModule.provideSchedulerViewModel.
 * ScheduleSettings is also what SchedulerModule.provideScheduleSettings returns, and the
 * SchedulerVM built here is in turn an input to both the presenter factory and the page-change
 * listener factory in this package.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;
import com.cynovio.core.model.settings.ScheduleSettings;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerModule_ProvideSchedulerViewModelFactory implements Provider<SchedulerVM> {
  private final SchedulerModule module;

  private final Provider<AnalyticsLogger> loggerProvider;

  private final Provider<User> userProvider;

  private final Provider<ScheduleSettings> settingsProvider;

  private final Provider<SchedulerFiltersRepository> filtersRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * The MercuryLogger is a second logger, kept apart from the AnalyticsLogger in loggerProvider
   * and passed as the last argument.
   */
  private final Provider<MercuryLogger> mercuryLoggerProvider;

  public SchedulerModule_ProvideSchedulerViewModelFactory(SchedulerModule module,
      Provider<AnalyticsLogger> loggerProvider, Provider<User> userProvider,
      Provider<ScheduleSettings> settingsProvider,
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<MercuryLogger> mercuryLoggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
  }

  @Override
  public SchedulerVM get() {
    // Providers are asked left to right on every call and nothing is kept, so each get() asks the
    // module for a SchedulerVM again; whether that yields a new object is decided by the module
    // method.
    return provideSchedulerViewModel(module, loggerProvider.get(), userProvider.get(), settingsProvider.get(), filtersRepositoryProvider.get(), featureRouterProvider.get(), coroutineContextProvider.get(), mercuryLoggerProvider.get());
  }

  public static SchedulerModule_ProvideSchedulerViewModelFactory create(SchedulerModule module,
      Provider<AnalyticsLogger> loggerProvider, Provider<User> userProvider,
      Provider<ScheduleSettings> settingsProvider,
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<MercuryLogger> mercuryLoggerProvider) {
    return new SchedulerModule_ProvideSchedulerViewModelFactory(module, loggerProvider, userProvider, settingsProvider, filtersRepositoryProvider, featureRouterProvider, coroutineContextProvider, mercuryLoggerProvider);
  }

  public static SchedulerVM provideSchedulerViewModel(SchedulerModule instance,
      AnalyticsLogger logger, User user, ScheduleSettings settings,
      SchedulerFiltersRepository filtersRepository, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider, MercuryLogger mercuryLogger) {
    // A null view model from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerViewModel(logger, user, settings, filtersRepository, featureRouter, coroutineContextProvider, mercuryLogger));
  }
}
