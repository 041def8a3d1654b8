/*
 * Supplies TaskListActivityPresenter instances by calling
 * TaskListModule.providesTaskListActivityPresenter, which takes no dependencies. Any null returned
 * by the module is rejected.
 */
package com.valnotix.wiw.tasks.management;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskListModule_ProvidesTaskListActivityPresenterFactory
    implements Provider<TaskListActivityPresenter> {
  private final TaskListModule module;

  public TaskListModule_ProvidesTaskListActivityPresenterFactory(TaskListModule module) {
    this.module = module;
  }

  @Override
  public TaskListActivityPresenter get() {
    return providesTaskListActivityPresenter(module);
  }

  public static TaskListModule_ProvidesTaskListActivityPresenterFactory create(
      TaskListModule module) {
    return new TaskListModule_ProvidesTaskListActivityPresenterFactory(module);
  }

  public static TaskListActivityPresenter providesTaskListActivityPresenter(TaskListModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(instance.providesTaskListActivityPresenter());
  }
}
