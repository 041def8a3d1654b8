/*
 * Sets the presenter field of a StartBreakFragment. injectMembers gets a StartBreakPresenter from
 * the held Dagger provider and delegates to the static injectPresenter, which performs the plain
 * field assignment.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StartBreakFragment_MembersInjector implements MembersInjector<StartBreakFragment> {
  private final Provider<StartBreakPresenter> presenterProvider;

  public StartBreakFragment_MembersInjector(Provider<StartBreakPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartBreakFragment> create(
      Provider<StartBreakPresenter> presenterProvider) {
    return new StartBreakFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StartBreakFragment instance) {
    // Asks the provider on each injection, so a second injection of the same fragment can install
    // a different presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StartBreakFragment instance,
      StartBreakPresenter presenter) {
    instance.presenter = presenter;
  }
}
