/*
 * Builds a PayrollDatabase on each get() call by asking appProvider for the CynoVioApplication and
 * passing it to DatabaseModule.providesPayrollDatabase.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.attendance.payroll.PayrollDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesPayrollDatabaseFactory implements Provider<PayrollDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesPayrollDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PayrollDatabase get() {
    // The application is fetched before the module is called, so a failure in appProvider stops
    // the call before the module method runs.
    return providesPayrollDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesPayrollDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesPayrollDatabaseFactory(module, appProvider);
  }

  /**
   * Static, so the same module call can be made without a factory instance; a null result makes
   * checkNotNullFromProvides throw a NullPointerException.
   */
  public static PayrollDatabase providesPayrollDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesPayrollDatabase(app));
  }
}
