/*
 * Supplies AssignTaskDetailPresenter objects to Dagger by calling
 * TasksModule.providesAssignTaskDetailPresenter, which takes no dependencies. get and the static
 * method share one path, and checkNotNullFromProvides throws a NullPointerException if the module
 * returns null. Every get asks the module again, because this class caches nothing.
 */
package com.valnotix.wiw.tasks;

import com.valnotix.wiw.tasks.assign.AssignTaskDetailPresenter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TasksModule_ProvidesAssignTaskDetailPresenterFactory implements Provider<AssignTaskDetailPresenter> {
  private final TasksModule module;

  public TasksModule_ProvidesAssignTaskDetailPresenterFactory(TasksModule module) {
    this.module = module;
  }

  @Override
  public AssignTaskDetailPresenter get() {
    return providesAssignTaskDetailPresenter(module);
  }

  public static TasksModule_ProvidesAssignTaskDetailPresenterFactory create(TasksModule module) {
    return new TasksModule_ProvidesAssignTaskDetailPresenterFactory(module);
  }

  public static AssignTaskDetailPresenter providesAssignTaskDetailPresenter(TasksModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAssignTaskDetailPresenter());
  }
}
