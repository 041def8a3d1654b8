/*
 * Supplies a LocationsLiteDatabase by handing the application, resolved from appProvider, to the
 * module's providesLocationsLiteDatabase and null-checking the outcome.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.location.LocationsLiteDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Keeps only the module and the application provider; since no instance is cached, get asks the
 * module each time it is called.
 */
public final class DatabaseModule_ProvidesLocationsLiteDatabaseFactory implements Provider<LocationsLiteDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesLocationsLiteDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Resolves appProvider before each module call.
   */
  @Override
  public LocationsLiteDatabase get() {
    return providesLocationsLiteDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesLocationsLiteDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesLocationsLiteDatabaseFactory(module, appProvider);
  }

  /**
   * Static form that takes the module and application directly; checkNotNullFromProvides throws
   * NullPointerException on a null result.
   */
  public static LocationsLiteDatabase providesLocationsLiteDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocationsLiteDatabase(app));
  }
}
