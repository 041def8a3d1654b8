/*
 * Adapts the ShiftRequestsShiftsDatabase from shiftRequestsShiftsDatabaseProvider into a
 * RoomDatabase through DatabaseModule.providesShiftRequestsShiftsDatabaseForSet. get() runs the
 * provider, then the module method, then the null check, in that order. The static method at the
 * end lets the same module call run without a factory instance.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesShiftRequestsShiftsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * The typed database this factory depends on; it is not resolved until get() is called.
   */
  private final Provider<ShiftRequestsShiftsDatabase> shiftRequestsShiftsDatabaseProvider;

  public DatabaseModule_ProvidesShiftRequestsShiftsDatabaseForSetFactory(DatabaseModule module,
      Provider<ShiftRequestsShiftsDatabase> shiftRequestsShiftsDatabaseProvider) {
    this.module = module;
    this.shiftRequestsShiftsDatabaseProvider = shiftRequestsShiftsDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesShiftRequestsShiftsDatabaseForSet(module, shiftRequestsShiftsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesShiftRequestsShiftsDatabaseForSetFactory create(
      DatabaseModule module,
      Provider<ShiftRequestsShiftsDatabase> shiftRequestsShiftsDatabaseProvider) {
    return new DatabaseModule_ProvidesShiftRequestsShiftsDatabaseForSetFactory(module, shiftRequestsShiftsDatabaseProvider);
  }

  public static RoomDatabase providesShiftRequestsShiftsDatabaseForSet(DatabaseModule instance,
      ShiftRequestsShiftsDatabase shiftRequestsShiftsDatabase) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftRequestsShiftsDatabaseForSet(shiftRequestsShiftsDatabase));
  }
}
