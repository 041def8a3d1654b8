/*
 * Supplies CurrentPayPeriodPresenter instances by gathering six dependencies from their providers
 * and passing them to CurrentPayPeriodModule.providesCurrentPayPeriodPresenter. The six are a
 * feature router, the account, the current user, the payroll and paystub repositories and a
 * coroutine context provider. The constructor and create only record the providers, so nothing is
 * resolved until get is called. Each get resolves every provider again and returns the module's
 * result, after the static helper has rejected null.
 */
package com.valnotix.wiw.attendance.paystubs;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CurrentPayPeriodModule_ProvidesCurrentPayPeriodPresenterFactory implements Provider<CurrentPayPeriodPresenter> {
  /**
   * The actual presenter is built here; this class only collects the arguments for it.
   */
  private final CurrentPayPeriodModule module;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<PaystubRepository> paystubRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public CurrentPayPeriodModule_ProvidesCurrentPayPeriodPresenterFactory(
      CurrentPayPeriodModule module, Provider<FeatureRouter> featureRouterProvider,
      Provider<Account> accountProvider, Provider<User> currentUserProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.featureRouterProvider = featureRouterProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.paystubRepositoryProvider = paystubRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CurrentPayPeriodPresenter get() {

    // Providers are resolved from left to right in the module method's parameter order. A provider
    // that throws stops the sequence before the module is called.
    CurrentPayPeriodPresenter _instance = providesCurrentPayPeriodPresenter(module, featureRouterProvider.get(), accountProvider.get(), currentUserProvider.get(), payrollRepositoryProvider.get(), paystubRepositoryProvider.get(), coroutineContextProvider.get());
    return _instance;
  }

  public static CurrentPayPeriodModule_ProvidesCurrentPayPeriodPresenterFactory create(
      CurrentPayPeriodModule module, Provider<FeatureRouter> featureRouterProvider,
      Provider<Account> accountProvider, Provider<User> currentUserProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new CurrentPayPeriodModule_ProvidesCurrentPayPeriodPresenterFactory(module, featureRouterProvider, accountProvider, currentUserProvider, payrollRepositoryProvider, paystubRepositoryProvider, coroutineContextProvider);
  }

  public static CurrentPayPeriodPresenter providesCurrentPayPeriodPresenter(
      CurrentPayPeriodModule instance, FeatureRouter featureRouter, Account account,
      User currentUser, PayrollRepository payrollRepository,
      PaystubRepository paystubRepository, CoroutineContextProvider coroutineContextProvider) {
    CurrentPayPeriodPresenter presenter = instance.providesCurrentPayPeriodPresenter(featureRouter, account, currentUser, payrollRepository, paystubRepository, coroutineContextProvider);
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(presenter);
  }
}
