/*
 * Supplies TimesheetListPresenter objects from a module and nine dependency providers. get()
 * resolves every provider and passes the values positionally to the static providesPresenter. That
 * method calls the module's providesPresenter and rejects a null result. The constructor, create
 * and both providesPresenter methods share one parameter order, and it must stay aligned with the
 * module method. Nothing is resolved until get() runs.
 */
package com.valnotix.wiw.attendance.timesheets.read;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TimesheetListModule_ProvidesPresenterFactory implements Provider<TimesheetListPresenter> {
  /**
   * The module whose providesPresenter builds each list presenter; the same module object serves
   * every get() call.
   */
  private final TimesheetListModule module;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider;

  private final Provider<TimesRepository> timesRepositoryProvider;

  /**
   * The user and account are supplied lazily through providers, so their values are taken at each
   * get() call rather than at construction.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Only stores the module and providers; no provider is called yet.
   */
  public TimesheetListModule_ProvidesPresenterFactory(TimesheetListModule module,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.shiftBreaksRepositoryProvider = shiftBreaksRepositoryProvider;
    this.timesRepositoryProvider = timesRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public TimesheetListPresenter get() {
    // Each call queries all nine providers again, left to right from payroll to the coroutine
    // context. It then builds a fresh presenter through the module. If any provider throws, the
    // later providers are not asked and no presenter is returned.
    return providesPresenter(module, payrollRepositoryProvider.get(), requestsRepositoryProvider.get(), shiftBreaksRepositoryProvider.get(), timesRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), featureRouterProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Static equivalent of the constructor, with identical parameter order.
   */
  public static TimesheetListModule_ProvidesPresenterFactory create(TimesheetListModule module,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new TimesheetListModule_ProvidesPresenterFactory(module, payrollRepositoryProvider, requestsRepositoryProvider, shiftBreaksRepositoryProvider, timesRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, featureRouterProvider, coroutineContextProvider);
  }

  /**
   * Usable directly when the nine dependencies are already resolved, with no factory instance
   * needed.
   */
  public static TimesheetListPresenter providesPresenter(TimesheetListModule instance,
      PayrollRepository payrollRepository, RequestsRepository requestsRepository,
      ShiftBreaksRepository shiftBreaksRepository, TimesRepository timesRepository, User currentUser,
      Account account, AppPreferences appPreferences, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider) {
    // A non-null presenter from the module passes through unchanged. A null one makes
    // checkNotNullFromProvides throw a NullPointerException, so callers of get() never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(payrollRepository, requestsRepository, shiftBreaksRepository, timesRepository, currentUser, account, appPreferences, featureRouter, coroutineContextProvider));
  }
}
