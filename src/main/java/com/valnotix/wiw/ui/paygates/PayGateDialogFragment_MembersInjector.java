/*
 * Sets the single presenter field of a PayGateDialogFragment from one Provider: injectMembers
 * resolves it on each call, and the static injectPresenter assigns it directly.
 */
package com.valnotix.wiw.ui.paygates;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PayGateDialogFragment_MembersInjector implements MembersInjector<PayGateDialogFragment> {
  private final Provider<PayGatesDialogPresenter> presenterProvider;

  public PayGateDialogFragment_MembersInjector(
      Provider<PayGatesDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayGateDialogFragment> create(
      Provider<PayGatesDialogPresenter> presenterProvider) {
    return new PayGateDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayGateDialogFragment instance) {
    // Each injection asks the Provider again, so calling it twice may replace the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayGateDialogFragment instance,
      PayGatesDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
