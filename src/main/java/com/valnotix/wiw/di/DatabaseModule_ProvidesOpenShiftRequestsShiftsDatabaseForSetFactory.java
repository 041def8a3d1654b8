/*
 * Adapts an OpenShiftRequestsShiftsDatabase into a RoomDatabase. get() first resolves the typed
 * database from its own provider, then passes it through
 * DatabaseModule.providesOpenShiftRequestsShiftsDatabaseForSet. The returned object is whatever
 * the module method gives back, typed only as RoomDatabase.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * This provider is asked on every get(), so whether the same database comes back each time
   * depends on it, not on this class.
   */
  private final Provider<OpenShiftRequestsShiftsDatabase> openShiftRequestsShiftsDatabaseProvider;

  public DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseForSetFactory(DatabaseModule module,
      Provider<OpenShiftRequestsShiftsDatabase> openShiftRequestsShiftsDatabaseProvider) {
    this.module = module;
    this.openShiftRequestsShiftsDatabaseProvider = openShiftRequestsShiftsDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesOpenShiftRequestsShiftsDatabaseForSet(module, openShiftRequestsShiftsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseForSetFactory create(
      DatabaseModule module,
      Provider<OpenShiftRequestsShiftsDatabase> openShiftRequestsShiftsDatabaseProvider) {
    return new DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseForSetFactory(module, openShiftRequestsShiftsDatabaseProvider);
  }

  public static RoomDatabase providesOpenShiftRequestsShiftsDatabaseForSet(DatabaseModule instance,
      OpenShiftRequestsShiftsDatabase openShiftRequestsShiftsDatabase) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesOpenShiftRequestsShiftsDatabaseForSet(openShiftRequestsShiftsDatabase));
  }
}
