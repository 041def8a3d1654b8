/*
 * Converts a LocationsLiteDatabase into a RoomDatabase value. get resolves the lite database from
 * its provider, forwards it to the module's providesLocationsLiteDatabaseForSet and refuses a null
 * return.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.data.location.LocationsLiteDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Depends on a LocationsLiteDatabase provider instead of the application, so the lite database
 * must be resolved first; nothing is stored between calls.
 */
public final class DatabaseModule_ProvidesLocationsLiteDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<LocationsLiteDatabase> locationsLiteDatabaseProvider;

  public DatabaseModule_ProvidesLocationsLiteDatabaseForSetFactory(DatabaseModule module,
      Provider<LocationsLiteDatabase> locationsLiteDatabaseProvider) {
    this.module = module;
    this.locationsLiteDatabaseProvider = locationsLiteDatabaseProvider;
  }

  /**
   * Resolves locationsLiteDatabaseProvider on every call.
   */
  @Override
  public RoomDatabase get() {
    return providesLocationsLiteDatabaseForSet(module, locationsLiteDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesLocationsLiteDatabaseForSetFactory create(
      DatabaseModule module, Provider<LocationsLiteDatabase> locationsLiteDatabaseProvider) {
    return new DatabaseModule_ProvidesLocationsLiteDatabaseForSetFactory(module, locationsLiteDatabaseProvider);
  }

  /**
   * Usable without a factory instance; a null from the module makes checkNotNullFromProvides throw
   * NullPointerException.
   */
  public static RoomDatabase providesLocationsLiteDatabaseForSet(DatabaseModule instance,
      LocationsLiteDatabase locationsLiteDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocationsLiteDatabaseForSet(locationsLiteDatabase));
  }
}
