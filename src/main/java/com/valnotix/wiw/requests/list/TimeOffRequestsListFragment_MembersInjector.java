/*
 * Puts a TimeOffRequestsListPresenter into a TimeOffRequestsListFragment. injectMembers fetches
 * one presenter from the stored Provider on each call and passes it to the static injectPresenter,
 * which only assigns the field.
 */
package com.valnotix.wiw.requests.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TimeOffRequestsListFragment_MembersInjector
    implements MembersInjector<TimeOffRequestsListFragment> {
  private final Provider<TimeOffRequestsListPresenter> presenterProvider;

  public TimeOffRequestsListFragment_MembersInjector(
      Provider<TimeOffRequestsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimeOffRequestsListFragment> create(
      Provider<TimeOffRequestsListPresenter> presenterProvider) {
    return new TimeOffRequestsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimeOffRequestsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TimeOffRequestsListFragment instance,
      TimeOffRequestsListPresenter presenter) {
    // A plain field write with no null check; calling it again replaces the presenter that was set
    // before.
    instance.presenter = presenter;
  }
}
