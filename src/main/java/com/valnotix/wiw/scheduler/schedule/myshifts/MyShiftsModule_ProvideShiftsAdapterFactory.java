/*
 * Builds the ShiftsAdapter that the fragment injector places in MyShiftsFragment. It holds
 * providers for the navigation presenter, a show-instances-icon flag, user and account,
 * preferences, a filters repository, a coroutine context provider, a feature router and an
 * analytics dispatcher. get() resolves all nine and passes them, with the module, to
 * provideShiftsAdapter. That method asks the module for the adapter and rejects a null result.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository;
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter;
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyShiftsModule_ProvideShiftsAdapterFactory implements Provider<ShiftsAdapter> {
  private final MyShiftsModule module;

  /**
   * The same navigation presenter type is an input of the confirm-shift action factory.
   */
  private final Provider<SchedulerNavigationPresenter> navPresenterProvider;

  /**
   * Boxed flag unboxed into the boolean showInstancesIcon parameter, so a null from this provider
   * makes get() throw a NullPointerException.
   */
  private final Provider<Boolean> showInstancesIconProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SchedulerFiltersRepository> filtersRepositoryProvider;

  /**
   * Supplies a CoroutineContextProvider, which is passed on as the coroutineContextProvider
   * parameter.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public MyShiftsModule_ProvideShiftsAdapterFactory(MyShiftsModule module,
      Provider<SchedulerNavigationPresenter> navPresenterProvider,
      Provider<Boolean> showInstancesIconProvider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.navPresenterProvider = navPresenterProvider;
    this.showInstancesIconProvider = showInstancesIconProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.contextProvider = contextProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public ShiftsAdapter get() {
    // Each call resolves all nine providers afresh, in parameter order. This factory keeps no
    // adapter between calls.
    return provideShiftsAdapter(module, navPresenterProvider.get(), showInstancesIconProvider.get(), userProvider.get(), accountProvider.get(), appPreferencesProvider.get(), filtersRepositoryProvider.get(), contextProvider.get(), featureRouterProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static MyShiftsModule_ProvideShiftsAdapterFactory create(MyShiftsModule module,
      Provider<SchedulerNavigationPresenter> navPresenterProvider,
      Provider<Boolean> showInstancesIconProvider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new MyShiftsModule_ProvideShiftsAdapterFactory(module, navPresenterProvider, showInstancesIconProvider, userProvider, accountProvider, appPreferencesProvider, filtersRepositoryProvider, contextProvider, featureRouterProvider, analyticsDispatcherProvider);
  }

  /**
   * Callable directly with resolved values, skipping the providers entirely.
   */
  public static ShiftsAdapter provideShiftsAdapter(MyShiftsModule instance,
      SchedulerNavigationPresenter navPresenter, boolean showInstancesIcon, User user,
      Account account, AppPreferences appPreferences,
      SchedulerFiltersRepository filtersRepository,
      CoroutineContextProvider coroutineContextProvider, FeatureRouter router,
      AnalyticsDispatcher analyticsDispatcher) {
    // Delegates to the module. checkNotNullFromProvides throws a NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideShiftsAdapter(navPresenter, showInstancesIcon, user, account, appPreferences, filtersRepository, coroutineContextProvider, router, analyticsDispatcher));
  }
}
