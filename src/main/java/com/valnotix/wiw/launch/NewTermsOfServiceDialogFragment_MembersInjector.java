/*
 * Sets the presenter field of a NewTermsOfServiceDialogFragment from one stored provider each time
 * Dagger injects an instance.
 */
package com.valnotix.wiw.launch;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewTermsOfServiceDialogFragment_MembersInjector implements MembersInjector<NewTermsOfServiceDialogFragment> {
  private final Provider<NewTermsOfServicePresenter> presenterProvider;

  public NewTermsOfServiceDialogFragment_MembersInjector(
      Provider<NewTermsOfServicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewTermsOfServiceDialogFragment> create(
      Provider<NewTermsOfServicePresenter> presenterProvider) {
    return new NewTermsOfServiceDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewTermsOfServiceDialogFragment instance) {
    // A fresh get() per injection means each fragment receives a new presenter unless the provider
    // is scoped to hand back a shared one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewTermsOfServiceDialogFragment instance,
      NewTermsOfServicePresenter presenter) {
    // Assigns directly with no null check, so the field must be accessible from this package.
    instance.presenter = presenter;
  }
}
