/*
 * Supplies a LocationsDatabase: the application from appProvider goes into the module's
 * providesLocationsDatabase, and the result is checked against null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.location.LocationsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Stores the module and the application provider but no database, so repeated get calls reach the
 * module each time.
 */
public final class DatabaseModule_ProvidesLocationsDatabaseFactory implements Provider<LocationsDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesLocationsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Resolves the application before every module call.
   */
  @Override
  public LocationsDatabase get() {
    return providesLocationsDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesLocationsDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesLocationsDatabaseFactory(module, appProvider);
  }

  /**
   * Shared static entry point; checkNotNullFromProvides throws NullPointerException when the
   * module returns null.
   */
  public static LocationsDatabase providesLocationsDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocationsDatabase(app));
  }
}
