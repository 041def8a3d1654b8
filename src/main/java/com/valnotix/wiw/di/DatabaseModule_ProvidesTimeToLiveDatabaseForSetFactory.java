/*
 * Supplies a RoomDatabase to Dagger by taking the TimeToLiveDatabase from its own provider and
 * passing it to DatabaseModule.providesTimeToLiveDatabaseForSet. The instance path through get()
 * and the static path end in the same module call, and a null result from the module throws there
 * instead of reaching consumers.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.data.TimeToLiveDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTimeToLiveDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<TimeToLiveDatabase> timeToLiveDatabaseProvider;

  public DatabaseModule_ProvidesTimeToLiveDatabaseForSetFactory(DatabaseModule module,
      Provider<TimeToLiveDatabase> timeToLiveDatabaseProvider) {
    this.module = module;
    this.timeToLiveDatabaseProvider = timeToLiveDatabaseProvider;
  }

  /**
   * Each call resolves the upstream provider again and asks the module anew, because this class
   * keeps no instance of its own.
   */
  @Override
  public RoomDatabase get() {
    return providesTimeToLiveDatabaseForSet(module, timeToLiveDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesTimeToLiveDatabaseForSetFactory create(DatabaseModule module,
      Provider<TimeToLiveDatabase> timeToLiveDatabaseProvider) {
    return new DatabaseModule_ProvidesTimeToLiveDatabaseForSetFactory(module, timeToLiveDatabaseProvider);
  }

  public static RoomDatabase providesTimeToLiveDatabaseForSet(DatabaseModule instance,
      TimeToLiveDatabase timeToLiveDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesTimeToLiveDatabaseForSet(timeToLiveDatabase));
  }
}
