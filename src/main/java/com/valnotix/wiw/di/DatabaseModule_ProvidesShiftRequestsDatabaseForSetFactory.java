/*
 * Turns the ShiftRequestsDatabase from shiftRequestsDatabaseProvider into a RoomDatabase via
 * DatabaseModule.providesShiftRequestsDatabaseForSet. The module decides what RoomDatabase comes
 * back. This class only sequences the provider lookup, the module call and the null check.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesShiftRequestsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<ShiftRequestsDatabase> shiftRequestsDatabaseProvider;

  public DatabaseModule_ProvidesShiftRequestsDatabaseForSetFactory(DatabaseModule module,
      Provider<ShiftRequestsDatabase> shiftRequestsDatabaseProvider) {
    this.module = module;
    this.shiftRequestsDatabaseProvider = shiftRequestsDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The provider runs first because the module method needs the resolved database as its
    // argument.
    return providesShiftRequestsDatabaseForSet(module, shiftRequestsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesShiftRequestsDatabaseForSetFactory create(
      DatabaseModule module, Provider<ShiftRequestsDatabase> shiftRequestsDatabaseProvider) {
    return new DatabaseModule_ProvidesShiftRequestsDatabaseForSetFactory(module, shiftRequestsDatabaseProvider);
  }

  public static RoomDatabase providesShiftRequestsDatabaseForSet(DatabaseModule instance,
      ShiftRequestsDatabase shiftRequestsDatabase) {
    // A null module result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftRequestsDatabaseForSet(shiftRequestsDatabase));
  }
}
