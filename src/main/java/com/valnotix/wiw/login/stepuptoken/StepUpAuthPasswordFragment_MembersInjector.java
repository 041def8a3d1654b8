/*
 * Sets the presenter field of a StepUpAuthPasswordFragment from a Dagger provider. injectMembers
 * asks the provider for a presenter each time it runs and hands it to the static injectPresenter,
 * which writes the field directly. The fragment must be injected before it reads that field.
 */
package com.valnotix.wiw.login.stepuptoken;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StepUpAuthPasswordFragment_MembersInjector implements MembersInjector<StepUpAuthPasswordFragment> {
  private final Provider<StepUpAuthPasswordPresenter> presenterProvider;

  public StepUpAuthPasswordFragment_MembersInjector(
      Provider<StepUpAuthPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StepUpAuthPasswordFragment> create(
      Provider<StepUpAuthPasswordPresenter> presenterProvider) {
    return new StepUpAuthPasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StepUpAuthPasswordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StepUpAuthPasswordFragment instance,
      StepUpAuthPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
