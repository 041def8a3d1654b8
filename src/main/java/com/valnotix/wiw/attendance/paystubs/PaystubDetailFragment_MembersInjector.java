/*
 * Assigns a PaystubDetailPresenter to a PaystubDetailFragment's presenter field, taking the value
 * from the held provider on every injectMembers call. injectPresenter does the assignment itself
 * for a presenter already in hand.
 */
package com.valnotix.wiw.attendance.paystubs;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaystubDetailFragment_MembersInjector implements MembersInjector<PaystubDetailFragment> {
  private final Provider<PaystubDetailPresenter> presenterProvider;

  public PaystubDetailFragment_MembersInjector(
      Provider<PaystubDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaystubDetailFragment> create(
      Provider<PaystubDetailPresenter> presenterProvider) {
    return new PaystubDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaystubDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaystubDetailFragment instance,
      PaystubDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
