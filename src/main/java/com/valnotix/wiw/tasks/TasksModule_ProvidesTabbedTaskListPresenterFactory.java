/*
 * Supplies TabbedTaskListsPresenter objects to Dagger by passing six dependencies to
 * TasksModule.providesTabbedTaskListPresenter: TasksApi, FullyAuthAPI, ShiftsRepository, the User
 * bound as the current user, FeatureRouter and TaskHideCompletedCache. The constructor and create
 * only store the module and its providers, so creating the factory resolves nothing. get reads
 * each provider on every call and passes the values in the order the module method declares them.
 * The static method makes the same null-checked call for code that already holds the six values.
 */
package com.valnotix.wiw.tasks;

import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.TasksApi;
import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListsPresenter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TasksModule_ProvidesTabbedTaskListPresenterFactory implements Provider<TabbedTaskListsPresenter> {
  private final TasksModule module;

  private final Provider<TasksApi> tasksApiProvider;

  private final Provider<FullyAuthAPI> fullyAuthAPIProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  /**
   * Supplies the User passed as currentUser; it is read again on each get, so this class keeps no
   * copy.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<TaskHideCompletedCache> taskHideCompletedCacheProvider;

  public TasksModule_ProvidesTabbedTaskListPresenterFactory(TasksModule module,
      Provider<TasksApi> tasksApiProvider, Provider<FullyAuthAPI> fullyAuthAPIProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<TaskHideCompletedCache> taskHideCompletedCacheProvider) {
    this.module = module;
    this.tasksApiProvider = tasksApiProvider;
    this.fullyAuthAPIProvider = fullyAuthAPIProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.taskHideCompletedCacheProvider = taskHideCompletedCacheProvider;
  }

  @Override
  public TabbedTaskListsPresenter get() {
    // All six providers are read before the module runs, so a failing provider ends the call
    // before any presenter exists.
    return providesTabbedTaskListPresenter(module, tasksApiProvider.get(), fullyAuthAPIProvider.get(), shiftsRepositoryProvider.get(), currentUserProvider.get(), featureRouterProvider.get(), taskHideCompletedCacheProvider.get());
  }

  public static TasksModule_ProvidesTabbedTaskListPresenterFactory create(TasksModule module,
      Provider<TasksApi> tasksApiProvider, Provider<FullyAuthAPI> fullyAuthAPIProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<TaskHideCompletedCache> taskHideCompletedCacheProvider) {
    return new TasksModule_ProvidesTabbedTaskListPresenterFactory(module, tasksApiProvider, fullyAuthAPIProvider, shiftsRepositoryProvider, currentUserProvider, featureRouterProvider, taskHideCompletedCacheProvider);
  }

  public static TabbedTaskListsPresenter providesTabbedTaskListPresenter(TasksModule instance,
      TasksApi tasksApi, FullyAuthAPI fullyAuthAPI, ShiftsRepository shiftsRepository,
      User currentUser, FeatureRouter featureRouter,
      TaskHideCompletedCache taskHideCompletedCache) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.providesTabbedTaskListPresenter(tasksApi, fullyAuthAPI, shiftsRepository, currentUser, featureRouter, taskHideCompletedCache));
  }
}
