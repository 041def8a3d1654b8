/*
 * Creates a TasksRepository by passing six resolved inputs to
 * RepositoryModule.providesTasksRepository. The inputs are a TasksApi, a TasksDao, a
 * TasksDatabase, a LocationsRepository, a TimeToLiveRepository and a SchedulerProviderV2. The
 * constructor only records providers. get() resolves them left to right in that order, and the
 * static helper invokes the module and throws on a null result. No dependency or result is cached
 * between calls.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.tasks.TasksRepository;
import com.valnotix.wiw.tasks.room.TasksDao;
import com.valnotix.wiw.tasks.room.TasksDatabase;
import com.cynovio.core.api.TasksApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesTasksRepositoryFactory implements Provider<TasksRepository> {
  private final RepositoryModule module;

  private final Provider<TasksApi> tasksApiProvider;

  // The DAO and the database arrive through separate providers, so this factory does not tie the
  // two together; the module method receives both as independent arguments.
  private final Provider<TasksDao> tasksDaoProvider;

  private final Provider<TasksDatabase> tasksDatabaseProvider;

  // Building a TasksRepository also calls the locations provider, so every request for tasks data
  // runs that provider too.
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  // Field name differs from the helper's parameter name schedulerProviderV2, but both carry the
  // same SchedulerProviderV2 value and sit last in the argument order.
  private final Provider<SchedulerProviderV2> schedulerProvider;

  public RepositoryModule_ProvidesTasksRepositoryFactory(RepositoryModule module,
      Provider<TasksApi> tasksApiProvider, Provider<TasksDao> tasksDaoProvider,
      Provider<TasksDatabase> tasksDatabaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProvider) {
    this.module = module;
    this.tasksApiProvider = tasksApiProvider;
    this.tasksDaoProvider = tasksDaoProvider;
    this.tasksDatabaseProvider = tasksDatabaseProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TasksRepository get() {
    // Order of resolution: API, DAO, database, locations, time-to-live, scheduler. An exception
    // from one provider skips the rest and produces no repository.
    return providesTasksRepository(module, tasksApiProvider.get(), tasksDaoProvider.get(), tasksDatabaseProvider.get(), locationsRepositoryProvider.get(), timeToLiveRepositoryProvider.get(), schedulerProvider.get());
  }

  public static RepositoryModule_ProvidesTasksRepositoryFactory create(RepositoryModule module,
      Provider<TasksApi> tasksApiProvider, Provider<TasksDao> tasksDaoProvider,
      Provider<TasksDatabase> tasksDatabaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProvider) {
    // Same parameter order as the constructor; it is the usual way to obtain this factory.
    return new RepositoryModule_ProvidesTasksRepositoryFactory(module, tasksApiProvider, tasksDaoProvider, tasksDatabaseProvider, locationsRepositoryProvider, timeToLiveRepositoryProvider, schedulerProvider);
  }

  public static TasksRepository providesTasksRepository(RepositoryModule instance,
      TasksApi tasksApi, TasksDao tasksDao, TasksDatabase tasksDatabase,
      LocationsRepository locationsRepository, TimeToLiveRepository timeToLiveRepository,
      SchedulerProviderV2 schedulerProviderV2) {
    // Arguments go by position, so the helper must keep the module method's order; a null result
    // becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesTasksRepository(tasksApi, tasksDao, tasksDatabase, locationsRepository, timeToLiveRepository, schedulerProviderV2));
  }
}
