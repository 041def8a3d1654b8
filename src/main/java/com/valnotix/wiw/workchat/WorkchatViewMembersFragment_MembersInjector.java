/*
 * Sets the presenter field of a WorkchatViewMembersFragment to a WorkchatViewMembersPresenter
 * taken from the held provider.
 */
package com.valnotix.wiw.workchat;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkchatViewMembersFragment_MembersInjector implements MembersInjector<WorkchatViewMembersFragment> {
  private final Provider<WorkchatViewMembersPresenter> presenterProvider;

  public WorkchatViewMembersFragment_MembersInjector(
      Provider<WorkchatViewMembersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkchatViewMembersFragment> create(
      Provider<WorkchatViewMembersPresenter> presenterProvider) {
    return new WorkchatViewMembersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkchatViewMembersFragment instance) {
    // The provider is asked on each injection, so injecting the same fragment again can replace
    // its presenter with a different instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WorkchatViewMembersFragment instance,
      WorkchatViewMembersPresenter presenter) {
    instance.presenter = presenter;
  }
}
