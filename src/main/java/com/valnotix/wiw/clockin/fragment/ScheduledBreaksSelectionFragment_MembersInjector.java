/*
 * Dagger members injector for ScheduledBreaksSelectionFragment. injectMembers takes one
 * ScheduledBreaksSelectionPresenter from the provider on each call and assigns it through the
 * static injectPresenter.
 */
package com.valnotix.wiw.clockin.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduledBreaksSelectionFragment_MembersInjector implements MembersInjector<ScheduledBreaksSelectionFragment> {
  private final Provider<ScheduledBreaksSelectionPresenter> presenterProvider;

  public ScheduledBreaksSelectionFragment_MembersInjector(
      Provider<ScheduledBreaksSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduledBreaksSelectionFragment> create(
      Provider<ScheduledBreaksSelectionPresenter> presenterProvider) {
    return new ScheduledBreaksSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScheduledBreaksSelectionFragment instance) {
    // The provider is called once per injection, so each call may supply a different presenter
    // instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScheduledBreaksSelectionFragment instance,
      ScheduledBreaksSelectionPresenter presenter) {
    // Direct field write, so presenter must remain a non-private field reachable from this
    // package.
    instance.presenter = presenter;
  }
}
