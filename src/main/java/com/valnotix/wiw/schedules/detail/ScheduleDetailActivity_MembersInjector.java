/*
 * Fills a ScheduleDetailActivity's injected fields: injectMembers takes a presenter factory and a
 * ScheduleDetailPresenter from the providers captured at construction. It passes the factory
 * through the base-activity injector and then writes the presenter field. create and the static
 * injectPresenter expose the same steps without needing an injector instance.
 */
package com.valnotix.wiw.schedules.detail;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleDetailActivity_MembersInjector implements MembersInjector<ScheduleDetailActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ScheduleDetailPresenter> presenterProvider;

  public ScheduleDetailActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ScheduleDetailPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleDetailActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ScheduleDetailPresenter> presenterProvider) {
    return new ScheduleDetailActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleDetailActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(
        instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ScheduleDetailActivity instance, ScheduleDetailPresenter presenter) {
    // A direct field assignment, so presenter must be visible from this package; a null argument
    // is not checked and is stored as given.
    instance.presenter = presenter;
  }
}
