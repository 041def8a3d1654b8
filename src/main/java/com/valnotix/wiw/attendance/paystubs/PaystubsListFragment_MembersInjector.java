/*
 * Sets the presenter field of a PaystubsListFragment in one of two ways: injectMembers pulls a
 * presenter from the stored provider on each call, and the static injectPresenter takes a
 * presenter the caller already holds.
 */
package com.valnotix.wiw.attendance.paystubs;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaystubsListFragment_MembersInjector implements MembersInjector<PaystubsListFragment> {
  private final Provider<PaystubsListPresenter> presenterProvider;

  public PaystubsListFragment_MembersInjector(Provider<PaystubsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaystubsListFragment> create(
      Provider<PaystubsListPresenter> presenterProvider) {
    return new PaystubsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaystubsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaystubsListFragment instance,
      PaystubsListPresenter presenter) {
    // This is a direct field write, so presenter must be visible to this package, and any earlier
    // value is replaced.
    instance.presenter = presenter;
  }
}
