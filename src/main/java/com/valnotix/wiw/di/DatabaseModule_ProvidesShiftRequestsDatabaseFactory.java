/*
 * Produces a ShiftRequestsDatabase on each get() by calling
 * DatabaseModule.providesShiftRequestsDatabase with the CynoVioApplication from appProvider.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesShiftRequestsDatabaseFactory implements Provider<ShiftRequestsDatabase> {
  private final DatabaseModule module;

  /**
   * Looked up lazily, so constructing the factory does not resolve the application.
   */
  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesShiftRequestsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ShiftRequestsDatabase get() {
    return providesShiftRequestsDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesShiftRequestsDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesShiftRequestsDatabaseFactory(module, appProvider);
  }

  /**
   * Static route to the same module call. A null result makes checkNotNullFromProvides throw a
   * NullPointerException, so get() never returns null.
   */
  public static ShiftRequestsDatabase providesShiftRequestsDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesShiftRequestsDatabase(app));
  }
}
