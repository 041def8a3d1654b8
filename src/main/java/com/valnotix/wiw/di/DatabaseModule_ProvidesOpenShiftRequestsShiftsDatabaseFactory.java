/*
 * Supplies an OpenShiftRequestsShiftsDatabase on demand. It pulls the application from appProvider
 * and hands it to DatabaseModule.providesOpenShiftRequestsShiftsDatabase. No instance is kept
 * here, so every get() reaches the module again.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseFactory implements Provider<OpenShiftRequestsShiftsDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public OpenShiftRequestsShiftsDatabase get() {
    return providesOpenShiftRequestsShiftsDatabase(module, appProvider.get());
  }

  /**
   * create is a plain wrapper over the constructor, and neither of them checks its arguments.
   */
  public static DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseFactory create(
      DatabaseModule module, Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseFactory(module, appProvider);
  }

  public static OpenShiftRequestsShiftsDatabase providesOpenShiftRequestsShiftsDatabase(
      DatabaseModule instance, CynoVioApplication app) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesOpenShiftRequestsShiftsDatabase(app));
  }
}
