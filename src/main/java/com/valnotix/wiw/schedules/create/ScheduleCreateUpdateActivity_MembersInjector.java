/*
 * Injects a ScheduleCreateUpdateActivity's dependencies: injectMembers pulls a presenter factory
 * and a ScheduleCreateUpdatePresenter from the two providers held since construction. It hands the
 * factory to the base-activity injector, then assigns the presenter field. The static create and
 * injectPresenter let callers build the injector or set the field without an instance.
 */
package com.valnotix.wiw.schedules.create;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleCreateUpdateActivity_MembersInjector implements MembersInjector<ScheduleCreateUpdateActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ScheduleCreateUpdatePresenter> presenterProvider;

  public ScheduleCreateUpdateActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ScheduleCreateUpdatePresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleCreateUpdateActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ScheduleCreateUpdatePresenter> presenterProvider) {
    return new ScheduleCreateUpdateActivity_MembersInjector(
        presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleCreateUpdateActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(
        instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ScheduleCreateUpdateActivity instance, ScheduleCreateUpdatePresenter presenter) {
    instance.presenter = presenter;
  }
}
