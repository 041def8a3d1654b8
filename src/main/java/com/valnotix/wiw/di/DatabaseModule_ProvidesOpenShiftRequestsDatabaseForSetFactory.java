/*
 * Presents an OpenShiftRequestsDatabase as a RoomDatabase. get resolves the open-shift-requests
 * database from its provider, forwards it to the module's providesOpenShiftRequestsDatabaseForSet
 * and null-checks the returned value.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Depends on an OpenShiftRequestsDatabase provider rather than on the application, so that
 * database is resolved first on every request; this class stores nothing between calls.
 */
public final class DatabaseModule_ProvidesOpenShiftRequestsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<OpenShiftRequestsDatabase> openShiftRequestsDatabaseProvider;

  public DatabaseModule_ProvidesOpenShiftRequestsDatabaseForSetFactory(DatabaseModule module,
      Provider<OpenShiftRequestsDatabase> openShiftRequestsDatabaseProvider) {
    this.module = module;
    this.openShiftRequestsDatabaseProvider = openShiftRequestsDatabaseProvider;
  }

  /**
   * Each call pulls a fresh value from openShiftRequestsDatabaseProvider.
   */
  @Override
  public RoomDatabase get() {
    return providesOpenShiftRequestsDatabaseForSet(module, openShiftRequestsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesOpenShiftRequestsDatabaseForSetFactory create(
      DatabaseModule module,
      Provider<OpenShiftRequestsDatabase> openShiftRequestsDatabaseProvider) {
    return new DatabaseModule_ProvidesOpenShiftRequestsDatabaseForSetFactory(module, openShiftRequestsDatabaseProvider);
  }

  /**
   * Callable without constructing the factory; a null from the module method makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static RoomDatabase providesOpenShiftRequestsDatabaseForSet(DatabaseModule instance,
      OpenShiftRequestsDatabase openShiftRequestsDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesOpenShiftRequestsDatabaseForSet(openShiftRequestsDatabase));
  }
}
