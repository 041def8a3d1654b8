/*
 * Builds the TimeOffRequestDetailPresenter that TimeOffRequestDetailActivity receives through its
 * injector. It hands seven dependencies to TimeOffRequestDetailModule: the requests and time-off
 * balances repositories, the app preferences, the current User, a FeatureRouter, the Account and a
 * CoroutineContextProvider. The constructor stores the module and the providers. get resolves
 * every provider at call time and routes the values through the static helper, which calls the
 * module method and rejects a null result.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.timeoff.TimeOffBalancesRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TimeOffRequestDetailModule_ProvidesTimeOffDetailPresenterFactory implements Provider<TimeOffRequestDetailPresenter> {
  private final TimeOffRequestDetailModule module;

  /**
   * Only providers are held, so no dependency is created when the factory is built; each is read
   * on demand in get.
   */
  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<TimeOffBalancesRepository> timeOffBalancesRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public TimeOffRequestDetailModule_ProvidesTimeOffDetailPresenterFactory(
      TimeOffRequestDetailModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<TimeOffBalancesRepository> timeOffBalancesRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.timeOffBalancesRepositoryProvider = timeOffBalancesRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.currentUserProvider = currentUserProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.accountProvider = accountProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Providers are read in argument order on every call. An exception from any of them stops the
   * build before the module method runs, and no presenter is cached between calls.
   */
  @Override
  public TimeOffRequestDetailPresenter get() {
    return providesTimeOffDetailPresenter(module, requestsRepositoryProvider.get(), timeOffBalancesRepositoryProvider.get(), appPreferencesProvider.get(), currentUserProvider.get(), featureRouterProvider.get(), accountProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Equivalent to the constructor; its parameter order must line up exactly with the
   * constructor's.
   */
  public static TimeOffRequestDetailModule_ProvidesTimeOffDetailPresenterFactory create(
      TimeOffRequestDetailModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<TimeOffBalancesRepository> timeOffBalancesRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new TimeOffRequestDetailModule_ProvidesTimeOffDetailPresenterFactory(module, requestsRepositoryProvider, timeOffBalancesRepositoryProvider, appPreferencesProvider, currentUserProvider, featureRouterProvider, accountProvider, coroutineContextProvider);
  }

  /**
   * The order here (user, then router, then account) differs from the shift-detail factory's
   * (user, account, router). It must match TimeOffRequestDetailModule's method, and because these
   * are distinct types, the compiler would reject a swap.
   */
  public static TimeOffRequestDetailPresenter providesTimeOffDetailPresenter(
      TimeOffRequestDetailModule instance, RequestsRepository requestsRepository,
      TimeOffBalancesRepository timeOffBalancesRepository, AppPreferences appPreferences,
      User currentUser, FeatureRouter featureRouter, Account account,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // activity's presenter field never receives null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffDetailPresenter(requestsRepository, timeOffBalancesRepository, appPreferences, currentUser, featureRouter, account, coroutineContextProvider));
  }
}
