/*
 * Supplies a RoomDatabase built from a TasksDatabase: get() pulls the TasksDatabase from its
 * provider and hands it to DatabaseModule.providesTasksDatabaseForSet. The checked result is
 * returned. With no caching in this class, the identity of the returned database depends on the
 * upstream provider and the module.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.tasks.room.TasksDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTasksDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<TasksDatabase> tasksDatabaseProvider;

  public DatabaseModule_ProvidesTasksDatabaseForSetFactory(DatabaseModule module,
      Provider<TasksDatabase> tasksDatabaseProvider) {
    this.module = module;
    this.tasksDatabaseProvider = tasksDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The TasksDatabase argument is resolved before the module call; if that provider throws, the
    // module never runs.
    return providesTasksDatabaseForSet(module, tasksDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesTasksDatabaseForSetFactory create(DatabaseModule module,
      Provider<TasksDatabase> tasksDatabaseProvider) {
    return new DatabaseModule_ProvidesTasksDatabaseForSetFactory(module, tasksDatabaseProvider);
  }

  public static RoomDatabase providesTasksDatabaseForSet(DatabaseModule instance,
      TasksDatabase tasksDatabase) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesTasksDatabaseForSet(tasksDatabase));
  }
}
