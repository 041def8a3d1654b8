/*
 * Supplies PayrollSummaryPresenter instances to the Dagger graph. Each get call pulls six
 * dependencies from their providers and hands them, along with the held PayrollSummaryModule, to
 * that module's providesPresenter method. The constructor and create only store the providers, so
 * nothing is resolved until get runs. This class keeps no presenter of its own between calls. The
 * static providesPresenter builds a presenter straight from already-resolved values and rejects a
 * null result.
 */
package com.valnotix.wiw.attendance.payroll.read;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PayrollSummaryModule_ProvidesPresenterFactory implements Provider<PayrollSummaryPresenter> {
  /**
   * The module that actually builds the presenter. It is held so that get can delegate to it.
   */
  private final PayrollSummaryModule module;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public PayrollSummaryModule_ProvidesPresenterFactory(PayrollSummaryModule module,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayrollSummaryPresenter get() {

    // Providers are asked in the same order as providesPresenter's parameters. If one of them
    // throws, the later providers are never asked and the module method is never reached.
    PayrollSummaryPresenter _instance = providesPresenter(module, payrollRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), featureRouterProvider.get(), contextProvider.get());
    return _instance;
  }

  public static PayrollSummaryModule_ProvidesPresenterFactory create(PayrollSummaryModule module,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new PayrollSummaryModule_ProvidesPresenterFactory(module, payrollRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, featureRouterProvider, contextProvider);
  }

  public static PayrollSummaryPresenter providesPresenter(PayrollSummaryModule instance,
      PayrollRepository payrollRepository, User currentUser, Account account,
      AppPreferences appPreferences, FeatureRouter featureRouter,
      CoroutineContextProvider contextProvider) {
    PayrollSummaryPresenter presenter = instance.providesPresenter(payrollRepository, currentUser, account, appPreferences, featureRouter, contextProvider);
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // method never hands back a null presenter.
    return Preconditions.checkNotNullFromProvides(presenter);
  }
}
