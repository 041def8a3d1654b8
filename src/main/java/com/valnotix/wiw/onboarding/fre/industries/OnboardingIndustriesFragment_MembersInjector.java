/*
 * Sets the presenter field of an OnboardingIndustriesFragment using Dagger's MembersInjector
 * contract. injectMembers takes a presenter from its Provider and passes it to the static
 * injectPresenter, which writes the field directly.
 */
package com.valnotix.wiw.onboarding.fre.industries;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingIndustriesFragment_MembersInjector implements MembersInjector<OnboardingIndustriesFragment> {
  private final Provider<OnboardingIndustriesPresenter> presenterProvider;

  public OnboardingIndustriesFragment_MembersInjector(
      Provider<OnboardingIndustriesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingIndustriesFragment> create(
      Provider<OnboardingIndustriesPresenter> presenterProvider) {
    return new OnboardingIndustriesFragment_MembersInjector(presenterProvider);
  }

  /**
   * The provider is asked again on every call. Whether two fragments share a presenter therefore
   * depends on how that provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(OnboardingIndustriesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingIndustriesFragment instance,
      OnboardingIndustriesPresenter presenter) {
    instance.presenter = presenter;
  }
}
