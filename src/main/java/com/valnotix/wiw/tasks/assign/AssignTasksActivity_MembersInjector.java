/*
 * Fills the injected fields of an AssignTasksActivity for Dagger. injectMembers sets the presenter
 * factory through the base activity's injector first, then assigns an AssignTasksPresenter from
 * its provider to the activity's presenter field. injectPresenter does that second step alone for
 * a value already obtained. Each injectMembers call reads both providers again.
 */
package com.valnotix.wiw.tasks.assign;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssignTasksActivity_MembersInjector implements MembersInjector<AssignTasksActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AssignTasksPresenter> presenterProvider;

  public AssignTasksActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AssignTasksPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssignTasksActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AssignTasksPresenter> presenterProvider) {
    return new AssignTasksActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AssignTasksActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AssignTasksActivity instance, AssignTasksPresenter presenter) {
    // Writes the field directly, so presenter must stay visible to this package.
    instance.presenter = presenter;
  }
}
