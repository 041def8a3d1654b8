/*
 * Injects an MfaVerifyCodeLoadingFragment with its MfaVerifyCodeLoadingPresenter, taken from the
 * stored provider each time injectMembers is called. No base-class fields are touched.
 */
package com.valnotix.wiw.mfa.authapp;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MfaVerifyCodeLoadingFragment_MembersInjector implements MembersInjector<MfaVerifyCodeLoadingFragment> {
  private final Provider<MfaVerifyCodeLoadingPresenter> presenterProvider;

  public MfaVerifyCodeLoadingFragment_MembersInjector(
      Provider<MfaVerifyCodeLoadingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MfaVerifyCodeLoadingFragment> create(
      Provider<MfaVerifyCodeLoadingPresenter> presenterProvider) {
    return new MfaVerifyCodeLoadingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MfaVerifyCodeLoadingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be used without an injector instance. It overwrites any presenter already on the fragment
   * and requires that field to be package-visible.
   */
  public static void injectPresenter(MfaVerifyCodeLoadingFragment instance,
      MfaVerifyCodeLoadingPresenter presenter) {
    instance.presenter = presenter;
  }
}
