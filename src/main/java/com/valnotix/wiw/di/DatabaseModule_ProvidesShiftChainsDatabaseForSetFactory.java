/*
 * Maps a ShiftChainsDatabase to a RoomDatabase. The typed database comes from
 * shiftChainsDatabaseProvider and is passed to DatabaseModule.providesShiftChainsDatabaseForSet.
 * Both the provider lookup and the module call happen afresh on each get().
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.data.shifts.ShiftChainsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesShiftChainsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<ShiftChainsDatabase> shiftChainsDatabaseProvider;

  public DatabaseModule_ProvidesShiftChainsDatabaseForSetFactory(DatabaseModule module,
      Provider<ShiftChainsDatabase> shiftChainsDatabaseProvider) {
    this.module = module;
    this.shiftChainsDatabaseProvider = shiftChainsDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesShiftChainsDatabaseForSet(module, shiftChainsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesShiftChainsDatabaseForSetFactory create(
      DatabaseModule module, Provider<ShiftChainsDatabase> shiftChainsDatabaseProvider) {
    // Builds a new factory on each call from the given module and provider, without checking
    // either.
    return new DatabaseModule_ProvidesShiftChainsDatabaseForSetFactory(module, shiftChainsDatabaseProvider);
  }

  public static RoomDatabase providesShiftChainsDatabaseForSet(DatabaseModule instance,
      ShiftChainsDatabase shiftChainsDatabase) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftChainsDatabaseForSet(shiftChainsDatabase));
  }
}
