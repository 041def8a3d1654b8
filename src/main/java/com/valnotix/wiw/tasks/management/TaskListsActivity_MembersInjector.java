/*
 * Injects a TaskListsActivity in two layers. The presenter factory field declared for
 * BaseAppCompatActivity is set through that class's injector, then the activity's own
 * TaskListActivityPresenter field is set. injectMembers resolves each provider once per call and
 * keeps this order, so the base field is in place before the subclass field. injectPresenter
 * assigns the field directly and can be used alone.
 */
package com.valnotix.wiw.tasks.management;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TaskListsActivity_MembersInjector implements MembersInjector<TaskListsActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<TaskListActivityPresenter> presenterProvider;

  public TaskListsActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TaskListActivityPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskListsActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TaskListActivityPresenter> presenterProvider) {
    return new TaskListsActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TaskListsActivity instance) {
    // The base-class field is written through BaseAppCompatActivity_MembersInjector, so this class
    // never needs to see it. If that step throws, the presenter field is left unset.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TaskListsActivity instance,
      TaskListActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
