/*
 * Supplies a TasksDao: get() resolves a TasksDatabase from its provider and asks
 * DatabaseModule.providesTasksDao for the DAO built from it. The non-null DAO is returned. Because
 * nothing is cached, each get() resolves the database and calls the module again.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.tasks.room.TasksDao;
import com.valnotix.wiw.tasks.room.TasksDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTasksDaoFactory implements Provider<TasksDao> {
  private final DatabaseModule module;

  private final Provider<TasksDatabase> tasksDatabaseProvider;

  public DatabaseModule_ProvidesTasksDaoFactory(DatabaseModule module,
      Provider<TasksDatabase> tasksDatabaseProvider) {
    this.module = module;
    this.tasksDatabaseProvider = tasksDatabaseProvider;
  }

  @Override
  public TasksDao get() {
    // The database is resolved first, so obtaining a DAO always goes through the TasksDatabase
    // provider.
    return providesTasksDao(module, tasksDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesTasksDaoFactory create(DatabaseModule module,
      Provider<TasksDatabase> tasksDatabaseProvider) {
    return new DatabaseModule_ProvidesTasksDaoFactory(module, tasksDatabaseProvider);
  }

  public static TasksDao providesTasksDao(DatabaseModule instance, TasksDatabase tasksDatabase) {
    // Throws NullPointerException when the module yields null, so callers never see a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.providesTasksDao(tasksDatabase));
  }
}
