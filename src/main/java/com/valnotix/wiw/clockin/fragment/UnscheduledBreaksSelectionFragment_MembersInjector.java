/*
 * Gives an UnscheduledBreaksSelectionFragment its presenter. injectMembers asks the stored
 * provider for a presenter and passes it to the static injectPresenter, which assigns the
 * fragment's field directly.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnscheduledBreaksSelectionFragment_MembersInjector implements MembersInjector<UnscheduledBreaksSelectionFragment> {
  private final Provider<UnscheduledBreaksSelectionPresenter> presenterProvider;

  public UnscheduledBreaksSelectionFragment_MembersInjector(
      Provider<UnscheduledBreaksSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnscheduledBreaksSelectionFragment> create(
      Provider<UnscheduledBreaksSelectionPresenter> presenterProvider) {
    return new UnscheduledBreaksSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnscheduledBreaksSelectionFragment instance) {
    // The provider is asked on every injection, so a fragment that is injected again gets whatever
    // the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnscheduledBreaksSelectionFragment instance,
      UnscheduledBreaksSelectionPresenter presenter) {
    // Assigns without a null check, and any earlier presenter on the fragment is overwritten.
    instance.presenter = presenter;
  }
}
