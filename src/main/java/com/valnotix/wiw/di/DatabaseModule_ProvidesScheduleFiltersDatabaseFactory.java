/*
 * Provides a SchedulerFiltersDatabase by calling DatabaseModule.providesScheduleFiltersDatabase
 * with the CynoVioApplication from appProvider. Each get() repeats both the lookup and the module
 * call.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesScheduleFiltersDatabaseFactory implements Provider<SchedulerFiltersDatabase> {
  private final DatabaseModule module;

  /**
   * The only input to the module call; the factory holds no other state beyond the module itself.
   */
  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesScheduleFiltersDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SchedulerFiltersDatabase get() {
    return providesScheduleFiltersDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesScheduleFiltersDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesScheduleFiltersDatabaseFactory(module, appProvider);
  }

  /**
   * A null result is turned into a NullPointerException before it reaches the caller, so get()
   * either returns a database or throws.
   */
  public static SchedulerFiltersDatabase providesScheduleFiltersDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesScheduleFiltersDatabase(app));
  }
}
