/*
 * Performs Dagger member injection for TaskCompletedAdapterDelegate, writing the current user and
 * the tasks repository into its fields. The constructor and create only keep the two providers.
 * injectMembers queries them in that order and assigns each value through the static inject
 * methods, which can also set one field alone.
 */
package com.valnotix.wiw.tasks.tasklists.adapters;

import com.cynovio.core.model.User;
import com.valnotix.wiw.tasks.TasksRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TaskCompletedAdapterDelegate_MembersInjector implements MembersInjector<TaskCompletedAdapterDelegate> {
  private final Provider<User> currentUserProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public TaskCompletedAdapterDelegate_MembersInjector(Provider<User> currentUserProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    this.currentUserProvider = currentUserProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public static MembersInjector<TaskCompletedAdapterDelegate> create(
      Provider<User> currentUserProvider, Provider<TasksRepository> tasksRepositoryProvider) {
    return new TaskCompletedAdapterDelegate_MembersInjector(currentUserProvider, tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(TaskCompletedAdapterDelegate instance) {
    // Values are fetched at injection time, not when the injector is built.
    injectCurrentUser(instance, currentUserProvider.get());
    injectTasksRepository(instance, tasksRepositoryProvider.get());
  }

  public static void injectCurrentUser(TaskCompletedAdapterDelegate instance, User currentUser) {
    // Direct assignment requires the field to be visible within this package; no null check is
    // made.
    instance.currentUser = currentUser;
  }

  public static void injectTasksRepository(TaskCompletedAdapterDelegate instance,
      TasksRepository tasksRepository) {
    instance.tasksRepository = tasksRepository;
  }
}
