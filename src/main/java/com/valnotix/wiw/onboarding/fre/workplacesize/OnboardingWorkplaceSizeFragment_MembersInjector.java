/*
 * Writes an OnboardingWorkplaceSizePresenter into the presenter field of an
 * OnboardingWorkplaceSizeFragment. injectMembers asks the Provider for the presenter and passes it
 * to injectPresenter, which does the assignment.
 */
package com.valnotix.wiw.onboarding.fre.workplacesize;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingWorkplaceSizeFragment_MembersInjector implements MembersInjector<OnboardingWorkplaceSizeFragment> {
  private final Provider<OnboardingWorkplaceSizePresenter> presenterProvider;

  public OnboardingWorkplaceSizeFragment_MembersInjector(
      Provider<OnboardingWorkplaceSizePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingWorkplaceSizeFragment> create(
      Provider<OnboardingWorkplaceSizePresenter> presenterProvider) {
    return new OnboardingWorkplaceSizeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingWorkplaceSizeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and side-effect free apart from the one field write, so a caller can set a presenter on
   * a fragment directly without building an injector or a Provider.
   */
  public static void injectPresenter(OnboardingWorkplaceSizeFragment instance,
      OnboardingWorkplaceSizePresenter presenter) {
    instance.presenter = presenter;
  }
}
