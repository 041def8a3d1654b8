/*
 * Fills the presenter field of an OnboardActivity: injectMembers asks the provider for a presenter
 * on each call and hands it to injectPresenter, which writes it straight into the field.
 */
package com.valnotix.wiw.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardActivity_MembersInjector implements MembersInjector<OnboardActivity> {
  private final Provider<OnboardPresenter> presenterProvider;

  public OnboardActivity_MembersInjector(Provider<OnboardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardActivity> create(Provider<OnboardPresenter> presenterProvider1) {
    return new OnboardActivity_MembersInjector(presenterProvider1);
  }

  @Override
  public void injectMembers(OnboardActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardActivity instance, OnboardPresenter presenter) {
    // Assigns directly with no null check, so any earlier presenter is overwritten and a null from
    // the provider would be stored as is.
    instance.presenter = presenter;
  }
}
