/*
 * Fills the injectable fields of a TimesheetEditActivity for Dagger. The presenter factory field
 * is declared on the base activity and is set by the base activity's injector. The activity's own
 * presenter is set afterwards.
 */
package com.valnotix.wiw.attendance.timesheets.update;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TimesheetEditActivity_MembersInjector implements MembersInjector<TimesheetEditActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<TimesheetEditPresenter> presenterProvider;

  public TimesheetEditActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TimesheetEditPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimesheetEditActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TimesheetEditPresenter> presenterProvider) {
    return new TimesheetEditActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TimesheetEditActivity instance) {
    // The base-class field is set first, then the subclass presenter. Each value is pulled from
    // its Provider at injection time, so whether instances are shared depends on how those
    // providers are scoped.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It writes the field directly, which
   * requires the field to be visible from this package.
   */
  public static void injectPresenter(TimesheetEditActivity instance,
      TimesheetEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
