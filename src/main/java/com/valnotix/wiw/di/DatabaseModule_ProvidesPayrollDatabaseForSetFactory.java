/*
 * Exposes a PayrollDatabase as a RoomDatabase. get() obtains the typed database from
 * payrollDatabaseProvider and feeds it to DatabaseModule.providesPayrollDatabaseForSet.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.attendance.payroll.PayrollDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesPayrollDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * Queried on each get(); this class stores neither the PayrollDatabase nor the RoomDatabase it
   * yields.
   */
  private final Provider<PayrollDatabase> payrollDatabaseProvider;

  public DatabaseModule_ProvidesPayrollDatabaseForSetFactory(DatabaseModule module,
      Provider<PayrollDatabase> payrollDatabaseProvider) {
    this.module = module;
    this.payrollDatabaseProvider = payrollDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesPayrollDatabaseForSet(module, payrollDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesPayrollDatabaseForSetFactory create(DatabaseModule module,
      Provider<PayrollDatabase> payrollDatabaseProvider) {
    return new DatabaseModule_ProvidesPayrollDatabaseForSetFactory(module, payrollDatabaseProvider);
  }

  public static RoomDatabase providesPayrollDatabaseForSet(DatabaseModule instance,
      PayrollDatabase payrollDatabase) {
    // A null from the module method is turned into a NullPointerException, so the RoomDatabase
    // handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesPayrollDatabaseForSet(payrollDatabase));
  }
}
