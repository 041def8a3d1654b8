/*
 * Produces a TaskListFragmentPresenter by resolving a TaskListLoadingUseCase and a
 * CoroutineContextProvider and passing both to TaskListModule.providesTaskListFragmentPresenter.
 * Each get call resolves both providers again, the use case before the context provider, and the
 * module result is checked for null. The static method accepts ready-made dependencies, so the
 * same construction can run without providers.
 */
package com.valnotix.wiw.tasks.management;

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskListModule_ProvidesTaskListFragmentPresenterFactory
    implements Provider<TaskListFragmentPresenter> {
  private final TaskListModule module;

  /**
   * The use case comes from a Provider, so each presenter built here can receive its own resolved
   * instance or a shared one, depending on that provider's binding.
   */
  private final Provider<TaskListLoadingUseCase> taskListLoadingUseCaseProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public TaskListModule_ProvidesTaskListFragmentPresenterFactory(TaskListModule module,
      Provider<TaskListLoadingUseCase> taskListLoadingUseCaseProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.taskListLoadingUseCaseProvider = taskListLoadingUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskListFragmentPresenter get() {
    return providesTaskListFragmentPresenter(module, taskListLoadingUseCaseProvider.get(), contextProvider.get());
  }

  public static TaskListModule_ProvidesTaskListFragmentPresenterFactory create(TaskListModule module,
      Provider<TaskListLoadingUseCase> taskListLoadingUseCaseProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new TaskListModule_ProvidesTaskListFragmentPresenterFactory(module, taskListLoadingUseCaseProvider, contextProvider);
  }

  public static TaskListFragmentPresenter providesTaskListFragmentPresenter(TaskListModule instance,
      TaskListLoadingUseCase taskListLoadingUseCase, CoroutineContextProvider contextProvider) {
    // The module builds the presenter; this line only adds the non-null guard, which throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesTaskListFragmentPresenter(taskListLoadingUseCase, contextProvider));
  }
}
