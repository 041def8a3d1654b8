/*
 * Returns a ShiftsDatabase by passing the CynoVioApplication from appProvider to
 * DatabaseModule.providesShiftsDatabase, once per get() call.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.shifts.ShiftsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesShiftsDatabaseFactory implements Provider<ShiftsDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesShiftsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ShiftsDatabase get() {
    // No instance is stored, so repeated get() calls reach the module repeatedly.
    return providesShiftsDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesShiftsDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesShiftsDatabaseFactory(module, appProvider);
  }

  public static ShiftsDatabase providesShiftsDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // A null module result causes a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftsDatabase(app));
  }
}
