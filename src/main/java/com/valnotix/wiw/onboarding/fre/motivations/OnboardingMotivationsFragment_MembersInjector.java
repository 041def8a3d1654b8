/*
 * Assigns an OnboardingMotivationsPresenter to the presenter field of an
 * OnboardingMotivationsFragment. injectMembers fetches the presenter from its Provider, and
 * injectPresenter performs the bare field write.
 */
package com.valnotix.wiw.onboarding.fre.motivations;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingMotivationsFragment_MembersInjector implements MembersInjector<OnboardingMotivationsFragment> {
  private final Provider<OnboardingMotivationsPresenter> presenterProvider;

  public OnboardingMotivationsFragment_MembersInjector(
      Provider<OnboardingMotivationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingMotivationsFragment> create(
      Provider<OnboardingMotivationsPresenter> presenterProvider) {
    return new OnboardingMotivationsFragment_MembersInjector(presenterProvider);
  }

  /**
   * A new get() is made each time a fragment is injected. Injecting the same fragment twice can
   * therefore replace its presenter if the provider hands out a different object.
   */
  @Override
  public void injectMembers(OnboardingMotivationsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingMotivationsFragment instance,
      OnboardingMotivationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
