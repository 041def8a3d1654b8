/*
 * Sets the presenter field of an MfaSmsSetupLoadingFragment from a provider. There is no
 * base-class step, so injectMembers makes a single provider call.
 */
package com.valnotix.wiw.mfa.sms;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MfaSmsSetupLoadingFragment_MembersInjector implements MembersInjector<MfaSmsSetupLoadingFragment> {
  private final Provider<MfaSmsSetupLoadingPresenter> presenterProvider;

  public MfaSmsSetupLoadingFragment_MembersInjector(
      Provider<MfaSmsSetupLoadingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MfaSmsSetupLoadingFragment> create(
      Provider<MfaSmsSetupLoadingPresenter> presenterProvider) {
    return new MfaSmsSetupLoadingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MfaSmsSetupLoadingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MfaSmsSetupLoadingFragment instance,
      MfaSmsSetupLoadingPresenter presenter) {
    // This writes the field directly, so the field must be non-private. Any presenter already on
    // the fragment is overwritten.
    instance.presenter = presenter;
  }
}
