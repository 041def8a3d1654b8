/*
 * Creates the ShiftsAdapter for the all-shifts screen. get() takes one value from each of nine
 * providers, including a flag for the instances icon. It passes them with the AllShiftsModule,
 * through a static helper, to the module's provideShiftsAdapter and rejects a null adapter.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts;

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

public final class AllShiftsModule_ProvideShiftsAdapterFactory implements Provider<ShiftsAdapter> {
  private final AllShiftsModule module;

  private final Provider<SchedulerNavigationPresenter> navPresenterProvider;

  private final Provider<User> userProvider;

  /**
   * Held as a Provider of the boxed Boolean, while provideShiftsAdapter takes a primitive boolean.
   * The value is unboxed when get() passes it, so a provider yielding null throws
   * NullPointerException there, before the module is called.
   */
  private final Provider<Boolean> showInstancesIconProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SchedulerFiltersRepository> filtersRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Stores the providers without calling them; no dependency is created until get() runs.
   */
  public AllShiftsModule_ProvideShiftsAdapterFactory(AllShiftsModule module,
      Provider<SchedulerNavigationPresenter> navPresenterProvider, Provider<User> userProvider,
      Provider<Boolean> showInstancesIconProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.navPresenterProvider = navPresenterProvider;
    this.userProvider = userProvider;
    this.showInstancesIconProvider = showInstancesIconProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.contextProvider = contextProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public ShiftsAdapter get() {
    // The flag and every other value are read fresh on each get(), so a later adapter is built
    // from whatever the providers return at that call.
    return provideShiftsAdapter(module, navPresenterProvider.get(), userProvider.get(), showInstancesIconProvider.get(), accountProvider.get(), appPreferencesProvider.get(), filtersRepositoryProvider.get(), contextProvider.get(), analyticsDispatcherProvider.get(), featureRouterProvider.get());
  }

  /**
   * Equivalent to the constructor. No argument is checked, so a null provider surfaces only on the
   * first get().
   */
  public static AllShiftsModule_ProvideShiftsAdapterFactory create(AllShiftsModule module,
      Provider<SchedulerNavigationPresenter> navPresenterProvider, Provider<User> userProvider,
      Provider<Boolean> showInstancesIconProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new AllShiftsModule_ProvideShiftsAdapterFactory(module, navPresenterProvider, userProvider, showInstancesIconProvider, accountProvider, appPreferencesProvider, filtersRepositoryProvider, contextProvider, analyticsDispatcherProvider, featureRouterProvider);
  }

  /**
   * Lets a caller build an adapter from already resolved values, skipping every provider but
   * keeping the null check on the result.
   */
  public static ShiftsAdapter provideShiftsAdapter(AllShiftsModule instance,
      SchedulerNavigationPresenter navPresenter, User user, boolean showInstancesIcon,
      Account account, AppPreferences appPreferences,
      SchedulerFiltersRepository filtersRepository, CoroutineContextProvider contextProvider,
      AnalyticsDispatcher analyticsDispatcher, FeatureRouter featureRouter) {
    // The module's provideShiftsAdapter does the construction. checkNotNullFromProvides throws
    // NullPointerException if it returns null, so this path never yields a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideShiftsAdapter(navPresenter, user, showInstancesIcon, account, appPreferences, filtersRepository, contextProvider, analyticsDispatcher, featureRouter));
  }
}
