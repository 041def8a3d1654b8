/*
 * Builds a PayrollRepository from a PayrollApi, a PayrollDatabase and a CurrentPayrollProvider.
 * get() resolves the three providers in that order and forwards the values to
 * RepositoryModule.providesPayrollRepository via the static helper, which rejects a null result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.attendance.payroll.CurrentPayrollProvider;
import com.valnotix.wiw.attendance.payroll.PayrollDatabase;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.cynovio.core.api.PayrollApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesPayrollRepositoryFactory
    implements Provider<PayrollRepository> {
  private final RepositoryModule module;

  private final Provider<PayrollApi> payrollApiProvider;

  private final Provider<PayrollDatabase> payrollDatabaseProvider;

  /**
   * This field is a Dagger Provider that wraps a CurrentPayrollProvider, and get() unwraps it once
   * per call. The static helper's parameter of the same name is the unwrapped
   * CurrentPayrollProvider itself.
   */
  private final Provider<CurrentPayrollProvider> currentPayrollProvider;

  public RepositoryModule_ProvidesPayrollRepositoryFactory(
      RepositoryModule module,
      Provider<PayrollApi> payrollApiProvider,
      Provider<PayrollDatabase> payrollDatabaseProvider,
      Provider<CurrentPayrollProvider> currentPayrollProvider) {
    this.module = module;
    this.payrollApiProvider = payrollApiProvider;
    this.payrollDatabaseProvider = payrollDatabaseProvider;
    this.currentPayrollProvider = currentPayrollProvider;
  }

  /**
   * Every call asks all three providers again and builds a new result through the module, so any
   * caching depends on scoping outside this factory.
   */
  @Override
  public PayrollRepository get() {
    return providesPayrollRepository(
        module, payrollApiProvider.get(), payrollDatabaseProvider.get(), currentPayrollProvider.get());
  }

  public static RepositoryModule_ProvidesPayrollRepositoryFactory create(
      RepositoryModule module,
      Provider<PayrollApi> payrollApiProvider,
      Provider<PayrollDatabase> payrollDatabaseProvider,
      Provider<CurrentPayrollProvider> currentPayrollProvider) {
    return new RepositoryModule_ProvidesPayrollRepositoryFactory(
        module, payrollApiProvider, payrollDatabaseProvider, currentPayrollProvider);
  }

  public static PayrollRepository providesPayrollRepository(
      RepositoryModule instance,
      PayrollApi payrollApi,
      PayrollDatabase payrollDatabase,
      CurrentPayrollProvider currentPayrollProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesPayrollRepository(
        payrollApi, payrollDatabase, currentPayrollProvider));
  }
}
