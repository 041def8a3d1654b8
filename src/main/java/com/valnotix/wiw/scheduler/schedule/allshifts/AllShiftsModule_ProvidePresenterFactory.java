/*
 * Builds the all-shifts presenter on demand for Dagger. get() asks each of nine stored providers
 * for a value and passes them, with the AllShiftsModule, to the static providePresenter. That
 * helper calls the module's own providePresenter and rejects a null result. The providers are read
 * only inside get(), so each request for a presenter resolves every dependency again.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker;
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository;
import com.valnotix.wiw.schedulingrules.ConflictsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AllShiftsModule_ProvidePresenterFactory implements Provider<AllShiftsArchitecture.AllShiftsPresenter> {
  /**
   * The module whose providePresenter method actually constructs the presenter; this class only
   * gathers the arguments for it.
   */
  private final AllShiftsModule module;

  private final Provider<SchedulerRepository> repositoryProvider;

  private final Provider<ConflictsRepository> conflictsRepositoryProvider;

  private final Provider<CalendarRangeTracker> calendarRangeTrackerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * This field is a Provider of CoroutineContextProvider, not a context itself; get() unwraps it
   * once per call.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  public AllShiftsModule_ProvidePresenterFactory(AllShiftsModule module,
      Provider<SchedulerRepository> repositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<CalendarRangeTracker> calendarRangeTrackerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.conflictsRepositoryProvider = conflictsRepositoryProvider;
    this.calendarRangeTrackerProvider = calendarRangeTrackerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AllShiftsArchitecture.AllShiftsPresenter get() {
    // Every provider's get() runs before the module is called. A failure in any one ends
    // construction before the module sees any arguments.
    return providePresenter(module, repositoryProvider.get(), conflictsRepositoryProvider.get(), calendarRangeTrackerProvider.get(), appPreferencesProvider.get(), accountProvider.get(), currentUserProvider.get(), featureRouterProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it does no checks of its own.
   */
  public static AllShiftsModule_ProvidePresenterFactory create(AllShiftsModule module,
      Provider<SchedulerRepository> repositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<CalendarRangeTracker> calendarRangeTrackerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new AllShiftsModule_ProvidePresenterFactory(module, repositoryProvider, conflictsRepositoryProvider, calendarRangeTrackerProvider, appPreferencesProvider, accountProvider, currentUserProvider, featureRouterProvider, analyticsDispatcherProvider, contextProvider);
  }

  /**
   * Static path that skips the providers, so a caller already holding all nine dependencies can
   * build a presenter directly and still get the null check.
   */
  public static AllShiftsArchitecture.AllShiftsPresenter providePresenter(AllShiftsModule instance,
      SchedulerRepository repository, ConflictsRepository conflictsRepository,
      CalendarRangeTracker calendarRangeTracker, AppPreferences appPreferences, Account account,
      User currentUser, FeatureRouter featureRouter, AnalyticsDispatcher analyticsDispatcher,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module's method returns null, so
    // callers of get() never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(repository, conflictsRepository, calendarRangeTracker, appPreferences, account, currentUser, featureRouter, analyticsDispatcher, contextProvider));
  }
}
