/*
 * Sets a CurrentPayPeriodFragment's presenter field to whatever the held provider returns. This
 * happens each time injectMembers runs. injectPresenter does the assignment itself and can be
 * called alone with a presenter already in hand.
 */
package com.valnotix.wiw.attendance.paystubs;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CurrentPayPeriodFragment_MembersInjector implements MembersInjector<CurrentPayPeriodFragment> {
  private final Provider<CurrentPayPeriodPresenter> presenterProvider;

  public CurrentPayPeriodFragment_MembersInjector(
      Provider<CurrentPayPeriodPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CurrentPayPeriodFragment> create(
      Provider<CurrentPayPeriodPresenter> presenterProvider) {
    return new CurrentPayPeriodFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CurrentPayPeriodFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CurrentPayPeriodFragment instance,
      CurrentPayPeriodPresenter presenter) {
    instance.presenter = presenter;
  }
}
