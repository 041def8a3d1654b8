/*
 * Fills the injected fields of an AssignTaskDetailActivity for Dagger. injectMembers first sets
 * the presenter factory through the base activity's injector, then writes a new
 * AssignTaskDetailPresenter from its provider into the activity's presenter field. The static
 * injectPresenter makes the same write with a value already in hand. Both providers are read on
 * each injectMembers call, so injecting again replaces both values.
 */
package com.valnotix.wiw.tasks.assign;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssignTaskDetailActivity_MembersInjector implements MembersInjector<AssignTaskDetailActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AssignTaskDetailPresenter> presenterProvider;

  public AssignTaskDetailActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AssignTaskDetailPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssignTaskDetailActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AssignTaskDetailPresenter> presenterProvider) {
    return new AssignTaskDetailActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AssignTaskDetailActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AssignTaskDetailActivity instance,
      AssignTaskDetailPresenter presenter) {
    // A direct field write, so the presenter field must not be private to the activity.
    instance.presenter = presenter;
  }
}
