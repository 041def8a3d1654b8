/*
 * Gives an MfaAuthenticatorSetupFragment its MfaAuthenticatorSetupPresenter by reading one
 * provider when injectMembers runs and assigning the result to the fragment's presenter field.
 * Unlike the activity injectors here, it sets no base-class fields.
 */
package com.valnotix.wiw.mfa.authapp;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MfaAuthenticatorSetupFragment_MembersInjector implements MembersInjector<MfaAuthenticatorSetupFragment> {
  private final Provider<MfaAuthenticatorSetupPresenter> presenterProvider;

  public MfaAuthenticatorSetupFragment_MembersInjector(
      Provider<MfaAuthenticatorSetupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MfaAuthenticatorSetupFragment> create(
      Provider<MfaAuthenticatorSetupPresenter> presenterProvider) {
    return new MfaAuthenticatorSetupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MfaAuthenticatorSetupFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static entry point that assigns the presenter without consulting the provider. The field must
   * be package-accessible.
   */
  public static void injectPresenter(MfaAuthenticatorSetupFragment instance,
      MfaAuthenticatorSetupPresenter presenter) {
    instance.presenter = presenter;
  }
}
