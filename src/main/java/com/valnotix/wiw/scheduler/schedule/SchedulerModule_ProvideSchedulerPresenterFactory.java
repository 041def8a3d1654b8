/*
 * Assembles the SchedulerNavigationPresenter: get() resolves thirteen dependencies, from the
 * SchedulerView and SchedulerVM through the shift and filter repositories, the Rx scheduler
 * provider and coroutine context, the user and account, the range tracker, analytics, routing and
 * preferences, and passes them in one call to SchedulerModule.provideSchedulerPresenter. Each
 * dependency arrives through its own Provider, so the constructor only stores them and nothing is
 * resolved until get() runs. The static create and provideSchedulerPresenter methods mirror the
 * constructor and the module call, so a component can build the factory or call the module
 * directly with ready values.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerModule_ProvideSchedulerPresenterFactory implements Provider<SchedulerNavigationPresenter> {
  private final SchedulerModule module;

  private final Provider<SchedulerView> viewProvider;

  private final Provider<SchedulerVM> modelProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<SchedulerFiltersRepository> filtersRepositoryProvider;

  /**
   * The Rx scheduler provider and the coroutine context provider are separate inputs, so the
   * presenter receives both kinds of threading support.
   */
  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CalendarRangeTracker> trackerProvider;

  /**
   * AnalyticsLogger and AnalyticsDispatcher are distinct bindings; the presenter is handed one of
   * each, in different argument positions.
   */
  private final Provider<AnalyticsLogger> loggerProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * Stores the module and the thirteen providers without calling any of them; create passes its
   * arguments here in the same order.
   */
  public SchedulerModule_ProvideSchedulerPresenterFactory(SchedulerModule module,
      Provider<SchedulerView> viewProvider, Provider<SchedulerVM> modelProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<CalendarRangeTracker> trackerProvider,
      Provider<AnalyticsLogger> loggerProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SchedulerNavigationPresenter get() {
    // Arguments evaluate left to right, so the view is requested first and the coroutine context
    // last; if any provider throws, the later ones are not requested and the module method never
    // runs. The class keeps no presenter, so every call gathers a fresh argument set and calls the
    // module again.
    return provideSchedulerPresenter(module, viewProvider.get(), modelProvider.get(), shiftsRepositoryProvider.get(), filtersRepositoryProvider.get(), schedulerProviderV2Provider.get(), userProvider.get(), accountProvider.get(), trackerProvider.get(), loggerProvider.get(), featureRouterProvider.get(), appPreferencesProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
  }

  public static SchedulerModule_ProvideSchedulerPresenterFactory create(SchedulerModule module,
      Provider<SchedulerView> viewProvider, Provider<SchedulerVM> modelProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<CalendarRangeTracker> trackerProvider,
      Provider<AnalyticsLogger> loggerProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Forwards its parameters unchanged and in the same order to the constructor.
    return new SchedulerModule_ProvideSchedulerPresenterFactory(module, viewProvider, modelProvider, shiftsRepositoryProvider, filtersRepositoryProvider, schedulerProviderV2Provider, userProvider, accountProvider, trackerProvider, loggerProvider, featureRouterProvider, appPreferencesProvider, analyticsDispatcherProvider, contextProvider);
  }

  public static SchedulerNavigationPresenter provideSchedulerPresenter(SchedulerModule instance,
      SchedulerView view, SchedulerVM model, ShiftsRepository shiftsRepository,
      SchedulerFiltersRepository filtersRepository, SchedulerProviderV2 schedulerProviderV2,
      User user, Account account, CalendarRangeTracker tracker, AnalyticsLogger logger,
      FeatureRouter featureRouter, AppPreferences appPreferences,
      AnalyticsDispatcher analyticsDispatcher, CoroutineContextProvider contextProvider) {
    // The module's presenter is checked for null and a NullPointerException is thrown if it is
    // missing; otherwise it is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerPresenter(view, model, shiftsRepository, filtersRepository, schedulerProviderV2, user, account, tracker, logger, featureRouter, appPreferences, analyticsDispatcher, contextProvider));
  }
}
