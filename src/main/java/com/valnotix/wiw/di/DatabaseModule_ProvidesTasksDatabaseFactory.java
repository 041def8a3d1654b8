/*
 * Supplies a TasksDatabase: get() takes the application from its provider and passes it to
 * DatabaseModule.providesTasksDatabase. The non-null result is returned. The factory itself caches
 * nothing, so repeated get() calls invoke the module each time.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.tasks.room.TasksDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTasksDatabaseFactory implements Provider<TasksDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesTasksDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public TasksDatabase get() {
    // The application is read at call time, so construction stays cheap and touches no dependency.
    return providesTasksDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesTasksDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesTasksDatabaseFactory(module, appProvider);
  }

  public static TasksDatabase providesTasksDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesTasksDatabase(app));
  }
}
