/*
 * Derives a ShiftTaskListItemPickerRepository from a TasksRepository by calling RepositoryModule.
 * get() first obtains the TasksRepository from its provider, so asking for a picker repository
 * also runs whatever that provider does to build or return tasks data. The static helper then
 * hands the result to the module and null-checks it.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.itempicker.ShiftTaskListItemPickerRepository;
import com.valnotix.wiw.tasks.TasksRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesShiftTaskListItemPickerRepositoryFactory implements Provider<ShiftTaskListItemPickerRepository> {
  private final RepositoryModule module;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public RepositoryModule_ProvidesShiftTaskListItemPickerRepositoryFactory(RepositoryModule module,
      Provider<TasksRepository> tasksRepositoryProvider) {
    this.module = module;
    // Only the provider is stored; the TasksRepository itself is not fetched until get() runs.
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  @Override
  public ShiftTaskListItemPickerRepository get() {
    // Each call asks tasksRepositoryProvider again; whether it returns the same TasksRepository
    // each time depends on that provider, not on this class.
    return providesShiftTaskListItemPickerRepository(module, tasksRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesShiftTaskListItemPickerRepositoryFactory create(
      RepositoryModule module, Provider<TasksRepository> tasksRepositoryProvider) {
    return new RepositoryModule_ProvidesShiftTaskListItemPickerRepositoryFactory(module, tasksRepositoryProvider);
  }

  public static ShiftTaskListItemPickerRepository providesShiftTaskListItemPickerRepository(
      RepositoryModule instance, TasksRepository tasksRepository) {
    // Throws a NullPointerException instead of returning null if the module method yields nothing.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftTaskListItemPickerRepository(tasksRepository));
  }
}
