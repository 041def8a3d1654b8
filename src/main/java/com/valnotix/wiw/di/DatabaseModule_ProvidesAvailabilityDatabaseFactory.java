/*
 * Supplies the AvailabilityDatabase by resolving the application object from appProvider and
 * passing it to DatabaseModule's providesAvailabilityDatabase.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.availability.data.AvailabilityDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesAvailabilityDatabaseFactory implements Provider<AvailabilityDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesAvailabilityDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AvailabilityDatabase get() {
    // Each call asks appProvider again and calls the module method once; no database is kept in
    // this class.
    return providesAvailabilityDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesAvailabilityDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesAvailabilityDatabaseFactory(module, appProvider);
  }

  /**
   * Callable with an application object already in hand; throws a NullPointerException if the
   * module returns null.
   */
  public static AvailabilityDatabase providesAvailabilityDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesAvailabilityDatabase(app));
  }
}
