/*
 * Presents the SchedulerFiltersDatabase from databaseProvider as a RoomDatabase by running it
 * through DatabaseModule.providesScheduleFiltersDatabaseForSet on every get(). The module and
 * provider are fixed at construction.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesScheduleFiltersDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * Supplies the SchedulerFiltersDatabase; whether repeated get() calls see the same instance is
   * decided by this provider.
   */
  private final Provider<SchedulerFiltersDatabase> databaseProvider;

  public DatabaseModule_ProvidesScheduleFiltersDatabaseForSetFactory(DatabaseModule module,
      Provider<SchedulerFiltersDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesScheduleFiltersDatabaseForSet(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesScheduleFiltersDatabaseForSetFactory create(
      DatabaseModule module, Provider<SchedulerFiltersDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesScheduleFiltersDatabaseForSetFactory(module, databaseProvider);
  }

  public static RoomDatabase providesScheduleFiltersDatabaseForSet(DatabaseModule instance,
      SchedulerFiltersDatabase database) {
    // The database passed in is already resolved; a null from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesScheduleFiltersDatabaseForSet(database));
  }
}
