/*
 * Fills two fields of an AttendanceNoticesActivity from providers: the presenter factory declared
 * on the shared base activity, which is set through the base class's injector, and the activity's
 * own AttendanceNoticesPresenter.
 */
package com.valnotix.wiw.clockin.attendancenotices;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AttendanceNoticesActivity_MembersInjector implements MembersInjector<AttendanceNoticesActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AttendanceNoticesPresenter> presenterProvider;

  public AttendanceNoticesActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AttendanceNoticesPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceNoticesActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AttendanceNoticesPresenter> presenterProvider) {
    return new AttendanceNoticesActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  /**
   * Sets the base-class field first and the subclass field second, taking values from both
   * providers on every call.
   */
  @Override
  public void injectMembers(AttendanceNoticesActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so other code can set the presenter with a value it already resolved; it assigns the
   * field directly and does no null check.
   */
  public static void injectPresenter(AttendanceNoticesActivity instance,
      AttendanceNoticesPresenter presenter) {
    instance.presenter = presenter;
  }
}
