package com.valnotix.wiw.tasks.management;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Injects a TaskManagementActivity by setting the presenter factory inherited from
 * BaseAppCompatActivity and then its own TaskCreateUpdateActivityPresenter field. Each
 * injectMembers call resolves both providers once, base-class dependency first. Because the
 * presenter provider is typically the create-update presenter factory, each injection builds or
 * fetches a presenter with its user and repositories already resolved.
 */
public final class TaskManagementActivity_MembersInjector implements MembersInjector<TaskManagementActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<TaskCreateUpdateActivityPresenter> presenterProvider;

  public TaskManagementActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TaskCreateUpdateActivityPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskManagementActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TaskCreateUpdateActivityPresenter> presenterProvider) {
    return new TaskManagementActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TaskManagementActivity instance) {
    // The base injector is called first so the inherited field is set before the subclass field; a
    // failure here stops the presenter from being resolved.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment with no null check; the presenter passed in is stored exactly as given.
   */
  public static void injectPresenter(TaskManagementActivity instance,
      TaskCreateUpdateActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
