/*
 * Performs Dagger member injection for CheckTasksCompletedIntentService, copying five provided
 * values into its fields. The constructor and create only store the providers. injectMembers asks
 * each provider for its value in the order tasks API, user, schedulers, feature router, account,
 * and writes each one through the matching static inject method. Those static methods can also be
 * called alone to set one field, and they assign directly, so the fields must stay visible within
 * this package.
 */
package com.valnotix.wiw.tasks.services;

import com.cynovio.core.api.TasksApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.rx.SchedulerProviderV2;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CheckTasksCompletedIntentService_MembersInjector implements MembersInjector<CheckTasksCompletedIntentService> {
  private final Provider<TasksApi> tasksApiProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<Account> accountProvider;

  /**
   * Providers are held but not called, so nothing is resolved until injectMembers runs.
   */
  public CheckTasksCompletedIntentService_MembersInjector(Provider<TasksApi> tasksApiProvider,
      Provider<User> currentUserProvider, Provider<SchedulerProviderV2> schedulerProviderProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<Account> accountProvider) {
    this.tasksApiProvider = tasksApiProvider;
    this.currentUserProvider = currentUserProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<CheckTasksCompletedIntentService> create(
      Provider<TasksApi> tasksApiProvider, Provider<User> currentUserProvider,
      Provider<SchedulerProviderV2> schedulerProviderProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<Account> accountProvider) {
    return new CheckTasksCompletedIntentService_MembersInjector(tasksApiProvider, currentUserProvider, schedulerProviderProvider, featureRouterProvider, accountProvider);
  }

  @Override
  public void injectMembers(CheckTasksCompletedIntentService instance) {
    // Values are fetched from the providers at injection time, so each call injects whatever the
    // providers give at that moment.
    injectTasksApi(instance, tasksApiProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectSchedulerProvider(instance, schedulerProviderProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  public static void injectTasksApi(CheckTasksCompletedIntentService instance, TasksApi tasksApi) {
    // This is a plain field assignment with no null check, so a null value is stored as it is.
    instance.tasksApi = tasksApi;
  }

  public static void injectCurrentUser(CheckTasksCompletedIntentService instance,
      User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectSchedulerProvider(CheckTasksCompletedIntentService instance,
      SchedulerProviderV2 schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectFeatureRouter(CheckTasksCompletedIntentService instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectAccount(CheckTasksCompletedIntentService instance, Account account) {
    instance.account = account;
  }
}
