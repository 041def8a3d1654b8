/*
 * Injects a TaskListFragment with its TaskListFragmentPresenter and CoroutineContextProvider
 * through Dagger's MembersInjector contract. injectMembers resolves each provider once per call
 * and assigns the results straight to the fragment's fields, presenter first and then the context
 * provider. The static setters let the same assignments happen without going through the
 * providers.
 */
package com.valnotix.wiw.tasks.management;

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final Provider<TaskListFragmentPresenter> presenterProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public TaskListFragment_MembersInjector(
      Provider<TaskListFragmentPresenter> presenterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<TaskListFragmentPresenter> presenterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new TaskListFragment_MembersInjector(presenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    // If the presenter provider throws, contextProvider is never resolved or set, because the two
    // steps run in sequence.
    injectPresenter(instance, presenterProvider.get());
    injectContextProvider(instance, contextProvider.get());
  }

  public static void injectPresenter(TaskListFragment instance, TaskListFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectContextProvider(TaskListFragment instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }
}
