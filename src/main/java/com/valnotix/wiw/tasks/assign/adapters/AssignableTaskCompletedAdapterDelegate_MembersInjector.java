/*
 * Fills the currentUser and tasksRepository fields of an AssignableTaskCompletedAdapterDelegate
 * through Dagger's MembersInjector contract. The two providers are fixed at construction. Each
 * injectMembers call asks each provider once and passes the results to the static setters. The
 * setters write the fields directly, so those fields must stay visible to this package.
 */
package com.valnotix.wiw.tasks.assign.adapters;

import com.valnotix.wiw.tasks.TasksRepository;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssignableTaskCompletedAdapterDelegate_MembersInjector
    implements MembersInjector<AssignableTaskCompletedAdapterDelegate> {
  /**
   * Supplies the User for the delegate's currentUser field; it is asked again on every
   * injectMembers call, not cached here.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public AssignableTaskCompletedAdapterDelegate_MembersInjector(
      Provider<User> currentUserProvider, Provider<TasksRepository> tasksRepositoryProvider) {
    this.currentUserProvider = currentUserProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public static MembersInjector<AssignableTaskCompletedAdapterDelegate> create(
      Provider<User> currentUserProvider, Provider<TasksRepository> tasksRepositoryProvider) {
    return new AssignableTaskCompletedAdapterDelegate_MembersInjector(currentUserProvider, tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(AssignableTaskCompletedAdapterDelegate instance) {
    // currentUser is resolved and set before tasksRepository, so if the repository provider
    // throws, the user field is already written and the repository field is not.
    injectCurrentUser(instance, currentUserProvider.get());
    injectTasksRepository(instance, tasksRepositoryProvider.get());
  }

  /**
   * The static setters write one field each without touching a provider, so a caller that already
   * holds the value can use them directly.
   */
  public static void injectCurrentUser(AssignableTaskCompletedAdapterDelegate instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectTasksRepository(AssignableTaskCompletedAdapterDelegate instance,
      TasksRepository tasksRepository) {
    instance.tasksRepository = tasksRepository;
  }
}
