/*
 * Sets the presenter field of a StepUpAuthEmailFragment from a Dagger provider. Each injectMembers
 * call takes one presenter from the provider and passes it to the static injectPresenter. That
 * method assigns the fragment's field directly, so the field must be visible from this package.
 */
package com.valnotix.wiw.login.stepuptoken;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StepUpAuthEmailFragment_MembersInjector implements MembersInjector<StepUpAuthEmailFragment> {
  private final Provider<StepUpAuthEmailPresenter> presenterProvider;

  public StepUpAuthEmailFragment_MembersInjector(
      Provider<StepUpAuthEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StepUpAuthEmailFragment> create(
      Provider<StepUpAuthEmailPresenter> presenterProvider) {
    return new StepUpAuthEmailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StepUpAuthEmailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StepUpAuthEmailFragment instance,
      StepUpAuthEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
