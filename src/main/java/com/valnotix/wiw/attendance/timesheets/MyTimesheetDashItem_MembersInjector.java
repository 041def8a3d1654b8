/*
 * Fills the presenter field of a MyTimesheetDashItem, either by pulling a presenter from the
 * stored provider in injectMembers or through the static injectPresenter when a presenter is
 * already at hand.
 */
package com.valnotix.wiw.attendance.timesheets;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyTimesheetDashItem_MembersInjector implements MembersInjector<MyTimesheetDashItem> {
  private final Provider<MyTimesheetDashItemPresenter> presenterProvider;

  public MyTimesheetDashItem_MembersInjector(
      Provider<MyTimesheetDashItemPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyTimesheetDashItem> create(
      Provider<MyTimesheetDashItemPresenter> presenterProvider) {
    return new MyTimesheetDashItem_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyTimesheetDashItem instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyTimesheetDashItem instance,
      MyTimesheetDashItemPresenter presenter) {
    // This is a plain field assignment, so the field must be visible within this package, and any
    // earlier presenter is replaced.
    instance.presenter = presenter;
  }
}
