/*
 * Supplies AssignTaskListPresenter objects to Dagger by passing a TasksApi, a FullyAuthAPI, an
 * Account and a SchedulerProviderV2 to TasksModule.providesAssignTaskListPresenter. The
 * constructor and create only store the module and the four providers, so nothing is resolved
 * until get runs. The static method gives callers that already hold the four values the same
 * null-checked call without providers.
 */
package com.valnotix.wiw.tasks;

import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.TasksApi;
import com.cynovio.core.model.Account;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.tasks.assign.AssignTaskListPresenter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TasksModule_ProvidesAssignTaskListPresenterFactory implements Provider<AssignTaskListPresenter> {
  private final TasksModule module;

  private final Provider<TasksApi> tasksApiProvider;

  private final Provider<FullyAuthAPI> fullyAuthAPIProvider;

  private final Provider<Account> accountProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  public TasksModule_ProvidesAssignTaskListPresenterFactory(TasksModule module,
      Provider<TasksApi> tasksApiProvider, Provider<FullyAuthAPI> fullyAuthAPIProvider,
      Provider<Account> accountProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider) {
    this.module = module;
    this.tasksApiProvider = tasksApiProvider;
    this.fullyAuthAPIProvider = fullyAuthAPIProvider;
    this.accountProvider = accountProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
  }

  @Override
  public AssignTaskListPresenter get() {
    // Each call reads all four providers in parameter order and then asks the module; no result is
    // kept between calls.
    return providesAssignTaskListPresenter(module, tasksApiProvider.get(), fullyAuthAPIProvider.get(), accountProvider.get(), schedulerProviderV2Provider.get());
  }

  public static TasksModule_ProvidesAssignTaskListPresenterFactory create(TasksModule module,
      Provider<TasksApi> tasksApiProvider, Provider<FullyAuthAPI> fullyAuthAPIProvider,
      Provider<Account> accountProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider) {
    return new TasksModule_ProvidesAssignTaskListPresenterFactory(module, tasksApiProvider, fullyAuthAPIProvider, accountProvider, schedulerProviderV2Provider);
  }

  public static AssignTaskListPresenter providesAssignTaskListPresenter(TasksModule instance,
      TasksApi tasksApi, FullyAuthAPI fullyAuthAPI, Account account,
      SchedulerProviderV2 schedulerProviderV2) {
    // If the module method returns null, this throws a NullPointerException, so callers never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesAssignTaskListPresenter(tasksApi, fullyAuthAPI, account, schedulerProviderV2));
  }
}
