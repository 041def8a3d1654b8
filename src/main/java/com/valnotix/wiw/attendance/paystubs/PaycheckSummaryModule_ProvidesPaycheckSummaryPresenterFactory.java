/*
 * Supplies PaycheckSummaryPresenter instances by resolving seven dependencies and handing them to
 * PaycheckSummaryModule.providesPaycheckSummaryPresenter. The seven are the account, the current
 * user, the payroll and paystub repositories, a step-up token repository, the feature router and a
 * coroutine context provider. The constructor and create only keep the providers, so resolution
 * waits until get. Each get resolves all seven again and returns the module's presenter once the
 * static helper has checked it is not null.
 */
package com.valnotix.wiw.attendance.paystubs;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaycheckSummaryModule_ProvidesPaycheckSummaryPresenterFactory implements Provider<PaycheckSummaryPresenter> {
  /**
   * The module whose method actually constructs the presenter. This factory only feeds it
   * arguments.
   */
  private final PaycheckSummaryModule module;

  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<PaystubRepository> paystubRepositoryProvider;

  /**
   * This dependency sets this factory apart from the other paystub presenters here: only this
   * presenter receives a StepUpTokenRepository.
   */
  private final Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public PaycheckSummaryModule_ProvidesPaycheckSummaryPresenterFactory(
      PaycheckSummaryModule module, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.paystubRepositoryProvider = paystubRepositoryProvider;
    this.stepUpTokenRepositoryProvider = stepUpTokenRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public PaycheckSummaryPresenter get() {

    // Providers are asked in the module method's parameter order, from account through coroutine
    // context. If one throws, the rest are skipped and no presenter is built.
    PaycheckSummaryPresenter _instance = providesPaycheckSummaryPresenter(module, accountProvider.get(), currentUserProvider.get(), payrollRepositoryProvider.get(), paystubRepositoryProvider.get(), stepUpTokenRepositoryProvider.get(), featureRouterProvider.get(), coroutineContextProvider.get());
    return _instance;
  }

  public static PaycheckSummaryModule_ProvidesPaycheckSummaryPresenterFactory create(
      PaycheckSummaryModule module, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new PaycheckSummaryModule_ProvidesPaycheckSummaryPresenterFactory(module, accountProvider, currentUserProvider, payrollRepositoryProvider, paystubRepositoryProvider, stepUpTokenRepositoryProvider, featureRouterProvider, coroutineContextProvider);
  }

  public static PaycheckSummaryPresenter providesPaycheckSummaryPresenter(
      PaycheckSummaryModule instance, Account account, User currentUser,
      PayrollRepository payrollRepository, PaystubRepository paystubRepository,
      StepUpTokenRepository stepUpTokenRepository, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider) {
    PaycheckSummaryPresenter presenter = instance.providesPaycheckSummaryPresenter(account, currentUser, payrollRepository, paystubRepository, stepUpTokenRepository, featureRouter, coroutineContextProvider);
    // A null from the module is reported as a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(presenter);
  }
}
