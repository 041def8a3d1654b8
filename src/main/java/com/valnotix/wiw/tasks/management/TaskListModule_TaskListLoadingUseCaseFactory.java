/*
 * Creates a TaskListLoadingUseCase from a TasksRepository and a TimeToLiveRepository by delegating
 * to TaskListModule.taskListLoadingUseCase. get resolves the tasks repository first and then the
 * time-to-live repository, once each per call, before invoking the module. A null from the module
 * is turned into an exception rather than returned.
 */
package com.valnotix.wiw.tasks.management;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.tasks.TasksRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskListModule_TaskListLoadingUseCaseFactory
    implements Provider<TaskListLoadingUseCase> {
  private final TaskListModule module;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  /**
   * Resolved on every get call, after the tasks repository; this class keeps no value between
   * calls.
   */
  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  public TaskListModule_TaskListLoadingUseCaseFactory(TaskListModule module,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider) {
    this.module = module;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
  }

  @Override
  public TaskListLoadingUseCase get() {
    return taskListLoadingUseCase(module, tasksRepositoryProvider.get(), timeToLiveRepositoryProvider.get());
  }

  public static TaskListModule_TaskListLoadingUseCaseFactory create(TaskListModule module,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider) {
    return new TaskListModule_TaskListLoadingUseCaseFactory(module, tasksRepositoryProvider, timeToLiveRepositoryProvider);
  }

  public static TaskListLoadingUseCase taskListLoadingUseCase(TaskListModule instance,
      TasksRepository tasksRepository, TimeToLiveRepository timeToLiveRepository) {
    // Throws a NullPointerException if the module returns null, so consumers such as the fragment
    // presenter factory never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.taskListLoadingUseCase(tasksRepository, timeToLiveRepository));
  }
}
