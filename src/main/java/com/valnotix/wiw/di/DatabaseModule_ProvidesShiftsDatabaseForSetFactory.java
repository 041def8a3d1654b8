/*
 * Exposes the ShiftsDatabase obtained from shiftsDatabaseProvider as a RoomDatabase by handing it
 * to DatabaseModule.providesShiftsDatabaseForSet. Each get() resolves the typed database and calls
 * the module anew.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.data.shifts.ShiftsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesShiftsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * This provider, not this class, decides whether the same ShiftsDatabase is passed on each
   * get().
   */
  private final Provider<ShiftsDatabase> shiftsDatabaseProvider;

  public DatabaseModule_ProvidesShiftsDatabaseForSetFactory(DatabaseModule module,
      Provider<ShiftsDatabase> shiftsDatabaseProvider) {
    this.module = module;
    this.shiftsDatabaseProvider = shiftsDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesShiftsDatabaseForSet(module, shiftsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesShiftsDatabaseForSetFactory create(DatabaseModule module,
      Provider<ShiftsDatabase> shiftsDatabaseProvider) {
    return new DatabaseModule_ProvidesShiftsDatabaseForSetFactory(module, shiftsDatabaseProvider);
  }

  public static RoomDatabase providesShiftsDatabaseForSet(DatabaseModule instance,
      ShiftsDatabase shiftsDatabase) {
    // Null output from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftsDatabaseForSet(shiftsDatabase));
  }
}
