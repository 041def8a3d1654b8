/*
 * Injects a ScheduleListActivity: the base presenter factory goes in through
 * BaseAppCompatActivity_MembersInjector and the ScheduleListPresenter through injectPresenter,
 * both taken from providers fixed at construction. create builds the injector, and injectPresenter
 * can also be called on its own to set only the presenter.
 */
package com.valnotix.wiw.schedules.list;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleListActivity_MembersInjector implements MembersInjector<ScheduleListActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ScheduleListPresenter> presenterProvider;

  public ScheduleListActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ScheduleListPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleListActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ScheduleListPresenter> presenterProvider) {
    return new ScheduleListActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleListActivity instance) {
    // Runs the base class's injection first, then sets this activity's own field; both providers
    // are queried on every injectMembers call.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(
        instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ScheduleListActivity instance, ScheduleListPresenter presenter) {
    // No null check: whatever the provider returned is stored as is.
    instance.presenter = presenter;
  }
}
