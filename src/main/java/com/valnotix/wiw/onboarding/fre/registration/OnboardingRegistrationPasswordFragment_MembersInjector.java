/*
 * Assigns a RegistrationPresenter to an OnboardingRegistrationPasswordFragment: injectMembers
 * takes one value from the stored provider and passes it to the static injectPresenter, which
 * writes the fragment's presenter field.
 */
package com.valnotix.wiw.onboarding.fre.registration;

import com.valnotix.wiw.registration.RegistrationPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnboardingRegistrationPasswordFragment_MembersInjector implements MembersInjector<OnboardingRegistrationPasswordFragment> {
  private final Provider<RegistrationPresenter> presenterProvider;

  public OnboardingRegistrationPasswordFragment_MembersInjector(
      Provider<RegistrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingRegistrationPasswordFragment> create(
      Provider<RegistrationPresenter> presenterProvider) {
    return new OnboardingRegistrationPasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingRegistrationPasswordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingRegistrationPasswordFragment instance,
      RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }
}
