/*
 * Assigns a MissedPunchPresenter from its provider to a MissedPunchDialogFragment's presenter
 * field. injectMembers makes one provider call and has no base-class step.
 */
package com.valnotix.wiw.missedpunch;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MissedPunchDialogFragment_MembersInjector implements MembersInjector<MissedPunchDialogFragment> {
  private final Provider<MissedPunchPresenter> presenterProvider;

  public MissedPunchDialogFragment_MembersInjector(
      Provider<MissedPunchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MissedPunchDialogFragment> create(
      Provider<MissedPunchPresenter> presenterProvider) {
    return new MissedPunchDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MissedPunchDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MissedPunchDialogFragment instance,
      MissedPunchPresenter presenter) {
    // This writes directly to a non-private field in this package. A null value is stored without
    // a check.
    instance.presenter = presenter;
  }
}
