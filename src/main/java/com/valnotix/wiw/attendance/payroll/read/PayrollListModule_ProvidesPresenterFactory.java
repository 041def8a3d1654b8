/*
 * Produces a PayrollListPresenter by handing the payroll repository, current user, account and
 * coroutine context provider to PayrollListModule.providesPresenter. get() resolves all four
 * providers on every call, in that order, and holds no instance of its own. If the module returns
 * null, a null-pointer error is thrown.
 */
package com.valnotix.wiw.attendance.payroll.read;

import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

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
public final class PayrollListModule_ProvidesPresenterFactory implements Factory<PayrollListPresenter> {
  // Module that actually constructs the presenter. Its method is called on each get.
  private final PayrollListModule module;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  // Supplies the coroutine context used by the presenter, resolved anew per get.
  private final Provider<CoroutineContextProvider> contextProvider;

  public PayrollListModule_ProvidesPresenterFactory(PayrollListModule module,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayrollListPresenter get() {
    // Resolves dependencies in parameter order and builds through the static helper, so the null
    // check always applies.
    return providesPresenter(module, payrollRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), contextProvider.get());
  }

  public static PayrollListModule_ProvidesPresenterFactory create(PayrollListModule module,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new PayrollListModule_ProvidesPresenterFactory(module, payrollRepositoryProvider, currentUserProvider, accountProvider, contextProvider);
  }

  // Usable without a factory instance when the values are already available.
  public static PayrollListPresenter providesPresenter(PayrollListModule instance,
      PayrollRepository payrollRepository, User currentUser, Account account,
      CoroutineContextProvider contextProvider) {
    // Rejects a null return from the module with a null-pointer error.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(payrollRepository, currentUser, account, contextProvider));
  }
}
