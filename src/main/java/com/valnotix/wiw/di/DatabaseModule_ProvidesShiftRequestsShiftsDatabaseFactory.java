/*
 * Provides a ShiftRequestsShiftsDatabase by feeding the CynoVioApplication from appProvider into
 * DatabaseModule.providesShiftRequestsShiftsDatabase. Nothing is cached here, so every get()
 * repeats the lookup and the module call.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesShiftRequestsShiftsDatabaseFactory implements Provider<ShiftRequestsShiftsDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesShiftRequestsShiftsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ShiftRequestsShiftsDatabase get() {
    return providesShiftRequestsShiftsDatabase(module, appProvider.get());
  }

  /**
   * Wraps the constructor; module and appProvider are stored as passed.
   */
  public static DatabaseModule_ProvidesShiftRequestsShiftsDatabaseFactory create(
      DatabaseModule module, Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesShiftRequestsShiftsDatabaseFactory(module, appProvider);
  }

  public static ShiftRequestsShiftsDatabase providesShiftRequestsShiftsDatabase(
      DatabaseModule instance, CynoVioApplication app) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftRequestsShiftsDatabase(app));
  }
}
