/*
 * Fills a timesheet detail activity's injected fields from two providers. injectMembers first
 * hands a presenter factory to the base activity's injector, then assigns the presenter through
 * the static injectPresenter. That static method lets other code set the one field without
 * building an injector.
 */
package com.valnotix.wiw.attendance.timesheets.read;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TimesheetDetailActivity_MembersInjector implements MembersInjector<TimesheetDetailActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<TimesheetDetailPresenter> presenterProvider;

  public TimesheetDetailActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TimesheetDetailPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimesheetDetailActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TimesheetDetailPresenter> presenterProvider) {
    return new TimesheetDetailActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TimesheetDetailActivity instance) {
    // The base class field is filled before the subclass field. Each value is pulled from its
    // provider when injection runs, not when the injector is built.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TimesheetDetailActivity instance,
      TimesheetDetailPresenter presenter) {
    // This direct assignment needs the presenter field to be reachable from this package, so it
    // cannot be private.
    instance.presenter = presenter;
  }
}
