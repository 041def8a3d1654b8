/*
 * Fills the currentUser and tasksRepository fields of an
 * AssignableTaskUnfinishedItemAdapterDelegate through Dagger's MembersInjector contract. It keeps
 * the two providers given at construction. On each injectMembers call it resolves them once each
 * and writes the results into the instance with plain field assignments. Those fields must
 * therefore be reachable from this package.
 */
package com.valnotix.wiw.tasks.assign.adapters;

import com.valnotix.wiw.tasks.TasksRepository;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssignableTaskUnfinishedItemAdapterDelegate_MembersInjector
    implements MembersInjector<AssignableTaskUnfinishedItemAdapterDelegate> {
  /**
   * Asked once per injectMembers call; this class keeps no resolved User of its own.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public AssignableTaskUnfinishedItemAdapterDelegate_MembersInjector(
      Provider<User> currentUserProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    this.currentUserProvider = currentUserProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public static MembersInjector<AssignableTaskUnfinishedItemAdapterDelegate> create(
      Provider<User> currentUserProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new AssignableTaskUnfinishedItemAdapterDelegate_MembersInjector(currentUserProvider, tasksRepositoryProvider);
  }

  @Override
  public void injectMembers(AssignableTaskUnfinishedItemAdapterDelegate instance) {
    // The order is the user first, then the repository. A failure in the second provider leaves
    // currentUser set and tasksRepository untouched.
    injectCurrentUser(instance, currentUserProvider.get());
    injectTasksRepository(instance, tasksRepositoryProvider.get());
  }

  public static void injectCurrentUser(AssignableTaskUnfinishedItemAdapterDelegate instance,
      User currentUser) {
    instance.currentUser = currentUser;
  }

  /**
   * Writes the field with no null check, so a null repository passed here is stored as-is.
   */
  public static void injectTasksRepository(AssignableTaskUnfinishedItemAdapterDelegate instance,
      TasksRepository tasksRepository) {
    instance.tasksRepository = tasksRepository;
  }
}
