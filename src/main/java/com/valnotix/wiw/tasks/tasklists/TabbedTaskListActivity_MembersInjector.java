/*
 * Performs Dagger member injection for TabbedTaskListActivity. injectMembers first fills the
 * presenter factory field declared on the base activity through that class's injector, then sets
 * this activity's own presenter. The two providers are only stored at construction and are queried
 * on each injectMembers call.
 */
package com.valnotix.wiw.tasks.tasklists;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TabbedTaskListActivity_MembersInjector implements MembersInjector<TabbedTaskListActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<TabbedTaskListsPresenter> presenterProvider;

  public TabbedTaskListActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TabbedTaskListsPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TabbedTaskListActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TabbedTaskListsPresenter> presenterProvider) {
    return new TabbedTaskListActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TabbedTaskListActivity instance) {
    // The base-class field is injected before this class's own presenter.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TabbedTaskListActivity instance,
      TabbedTaskListsPresenter presenter) {
    // Direct assignment requires presenter to be visible within this package.
    instance.presenter = presenter;
  }
}
