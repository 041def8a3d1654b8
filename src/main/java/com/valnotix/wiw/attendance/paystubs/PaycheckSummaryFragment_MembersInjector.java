/*
 * Sets a PaycheckSummaryFragment's presenter field from the held provider each time injectMembers
 * runs. injectPresenter can also be called directly to assign a presenter that is already in hand.
 */
package com.valnotix.wiw.attendance.paystubs;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaycheckSummaryFragment_MembersInjector implements MembersInjector<PaycheckSummaryFragment> {
  private final Provider<PaycheckSummaryPresenter> presenterProvider;

  public PaycheckSummaryFragment_MembersInjector(
      Provider<PaycheckSummaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaycheckSummaryFragment> create(
      Provider<PaycheckSummaryPresenter> presenterProvider) {
    return new PaycheckSummaryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaycheckSummaryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaycheckSummaryFragment instance,
      PaycheckSummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
