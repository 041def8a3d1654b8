/*
 * Produces a PayrollDetailSummaryPresenter by handing four dependencies to
 * PayrollDetailSummaryModule.providesPresenter. get() resolves the account, feature router,
 * payroll repository and coroutine context provider in that order on every call and keeps no
 * instance, so any reuse depends on the providers themselves. If the module method returns null, a
 * null-pointer error is thrown instead of handing null on.
 */
package com.valnotix.wiw.attendance.payroll.read;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayrollDetailSummaryModule_ProvidesPresenterFactory implements Factory<PayrollDetailSummaryPresenter> {
  // The module instance whose providesPresenter does the actual construction.
  private final PayrollDetailSummaryModule module;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public PayrollDetailSummaryModule_ProvidesPresenterFactory(PayrollDetailSummaryModule module,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayrollDetailSummaryPresenter get() {
    // Each call pulls fresh values from all four providers, then builds through the static helper
    // so the null check applies.
    return providesPresenter(module, accountProvider.get(), featureRouterProvider.get(), payrollRepositoryProvider.get(), contextProvider.get());
  }

  // Same result as calling the constructor, kept as a static entry point.
  public static PayrollDetailSummaryModule_ProvidesPresenterFactory create(
      PayrollDetailSummaryModule module, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new PayrollDetailSummaryModule_ProvidesPresenterFactory(module, accountProvider, featureRouterProvider, payrollRepositoryProvider, contextProvider);
  }

  // Static, so the wiring can build the presenter from already-resolved values without creating a
  // factory.
  public static PayrollDetailSummaryPresenter providesPresenter(
      PayrollDetailSummaryModule instance, Account account, FeatureRouter featureRouter,
      PayrollRepository payrollRepository, CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(account, featureRouter, payrollRepository, contextProvider));
  }
}
