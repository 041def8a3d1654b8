/*
 * Builds a ShiftsAdapter by resolving nine providers and handing their values, with the stored
 * OpenShiftsModule, to the module's provideShiftsAdapter. The constructor or create only stores
 * the providers; get resolves them on each call, and the static provideShiftsAdapter makes the
 * call and rejects a null result.
 */
package com.valnotix.wiw.scheduler.schedule.openshifts;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository;
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter;
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OpenShiftsModule_ProvideShiftsAdapterFactory implements Provider<ShiftsAdapter> {
  private final OpenShiftsModule module;

  private final Provider<SchedulerNavigationPresenter> navPresenterProvider;

  /**
   * Boxed Boolean; its value is unboxed to a primitive when passed to provideShiftsAdapter, so a
   * null from this provider throws NullPointerException inside get.
   */
  private final Provider<Boolean> showInstancesIconProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SchedulerFiltersRepository> filtersRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get.
   */
  public OpenShiftsModule_ProvideShiftsAdapterFactory(OpenShiftsModule module,
      Provider<SchedulerNavigationPresenter> navPresenterProvider,
      Provider<Boolean> showInstancesIconProvider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<CoroutineContextProvider> contextProviderProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.navPresenterProvider = navPresenterProvider;
    this.showInstancesIconProvider = showInstancesIconProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.contextProviderProvider = contextProviderProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * Each call resolves every provider, unboxes the Boolean and asks the module again; no adapter
   * is cached here.
   */
  @Override
  public ShiftsAdapter get() {
    return provideShiftsAdapter(module, navPresenterProvider.get(), showInstancesIconProvider.get(), userProvider.get(), accountProvider.get(), appPreferencesProvider.get(), filtersRepositoryProvider.get(), contextProviderProvider.get(), featureRouterProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Static factory matching the constructor.
   */
  public static OpenShiftsModule_ProvideShiftsAdapterFactory create(OpenShiftsModule module,
      Provider<SchedulerNavigationPresenter> navPresenterProvider,
      Provider<Boolean> showInstancesIconProvider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<CoroutineContextProvider> contextProviderProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new OpenShiftsModule_ProvideShiftsAdapterFactory(module, navPresenterProvider, showInstancesIconProvider, userProvider, accountProvider, appPreferencesProvider, filtersRepositoryProvider, contextProviderProvider, featureRouterProvider, analyticsDispatcherProvider);
  }

  /**
   * Takes the flag as a primitive boolean. checkNotNullFromProvides throws NullPointerException if
   * the module returns null, so a ShiftsAdapter from here is never null.
   */
  public static ShiftsAdapter provideShiftsAdapter(OpenShiftsModule instance,
      SchedulerNavigationPresenter navPresenter, boolean showInstancesIcon, User user,
      Account account, AppPreferences appPreferences, SchedulerFiltersRepository filtersRepository,
      CoroutineContextProvider contextProvider, FeatureRouter featureRouter,
      AnalyticsDispatcher analyticsDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideShiftsAdapter(navPresenter, showInstancesIcon, user, account, appPreferences, filtersRepository, contextProvider, featureRouter, analyticsDispatcher));
  }
}
