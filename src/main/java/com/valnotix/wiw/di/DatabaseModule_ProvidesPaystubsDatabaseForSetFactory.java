/*
 * Converts the PaystubsDatabase supplied by paystubsDatabaseProvider into a RoomDatabase by way of
 * DatabaseModule.providesPaystubsDatabaseForSet. The two steps run in order on each get(): first
 * the provider, then the module.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.attendance.paystubs.PaystubsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesPaystubsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * Held as a Provider, so the database is not resolved until get() runs.
   */
  private final Provider<PaystubsDatabase> paystubsDatabaseProvider;

  public DatabaseModule_ProvidesPaystubsDatabaseForSetFactory(DatabaseModule module,
      Provider<PaystubsDatabase> paystubsDatabaseProvider) {
    this.module = module;
    this.paystubsDatabaseProvider = paystubsDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesPaystubsDatabaseForSet(module, paystubsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesPaystubsDatabaseForSetFactory create(DatabaseModule module,
      Provider<PaystubsDatabase> paystubsDatabaseProvider) {
    return new DatabaseModule_ProvidesPaystubsDatabaseForSetFactory(module, paystubsDatabaseProvider);
  }

  /**
   * Callable without a factory; the module result must be non-null, or checkNotNullFromProvides
   * throws a NullPointerException.
   */
  public static RoomDatabase providesPaystubsDatabaseForSet(DatabaseModule instance,
      PaystubsDatabase paystubsDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesPaystubsDatabaseForSet(paystubsDatabase));
  }
}
