/*
 * Presents a LocationsDatabase as a RoomDatabase. get resolves the locations database, passes it
 * to the module's providesLocationsDatabaseForSet and null-checks the value it returns.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.data.location.LocationsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Takes its input from a LocationsDatabase provider, so that database has to be obtainable before
 * this factory can produce a result.
 */
public final class DatabaseModule_ProvidesLocationsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<LocationsDatabase> locationsDatabaseProvider;

  public DatabaseModule_ProvidesLocationsDatabaseForSetFactory(DatabaseModule module,
      Provider<LocationsDatabase> locationsDatabaseProvider) {
    this.module = module;
    this.locationsDatabaseProvider = locationsDatabaseProvider;
  }

  /**
   * Each call resolves the provider anew; no value is kept.
   */
  @Override
  public RoomDatabase get() {
    return providesLocationsDatabaseForSet(module, locationsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesLocationsDatabaseForSetFactory create(DatabaseModule module,
      Provider<LocationsDatabase> locationsDatabaseProvider) {
    return new DatabaseModule_ProvidesLocationsDatabaseForSetFactory(module, locationsDatabaseProvider);
  }

  /**
   * Null from the module causes checkNotNullFromProvides to throw NullPointerException.
   */
  public static RoomDatabase providesLocationsDatabaseForSet(DatabaseModule instance,
      LocationsDatabase locationsDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocationsDatabaseForSet(locationsDatabase));
  }
}
