/*
 * Wraps the PositionsDatabase from positionsDatabaseProvider as a RoomDatabase by passing it to
 * DatabaseModule.providesPositionsDatabaseForSet. It depends on the typed database, so that
 * database is resolved before the module call on every get().
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.data.position.PositionsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesPositionsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<PositionsDatabase> positionsDatabaseProvider;

  public DatabaseModule_ProvidesPositionsDatabaseForSetFactory(DatabaseModule module,
      Provider<PositionsDatabase> positionsDatabaseProvider) {
    this.module = module;
    this.positionsDatabaseProvider = positionsDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesPositionsDatabaseForSet(module, positionsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesPositionsDatabaseForSetFactory create(DatabaseModule module,
      Provider<PositionsDatabase> positionsDatabaseProvider) {
    return new DatabaseModule_ProvidesPositionsDatabaseForSetFactory(module, positionsDatabaseProvider);
  }

  /**
   * Static entry point that skips the provider. The caller supplies the PositionsDatabase
   * directly, and a null module result throws a NullPointerException.
   */
  public static RoomDatabase providesPositionsDatabaseForSet(DatabaseModule instance,
      PositionsDatabase positionsDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesPositionsDatabaseForSet(positionsDatabase));
  }
}
