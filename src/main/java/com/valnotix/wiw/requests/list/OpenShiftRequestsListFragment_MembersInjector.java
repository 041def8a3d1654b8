/*
 * Sets the presenter field of an OpenShiftRequestsListFragment from a Dagger Provider.
 * injectMembers asks the provider for a presenter on each call and passes it to the static
 * injectPresenter, which only assigns the field.
 */
package com.valnotix.wiw.requests.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OpenShiftRequestsListFragment_MembersInjector
    implements MembersInjector<OpenShiftRequestsListFragment> {
  private final Provider<OpenShiftRequestsListPresenter> presenterProvider;

  public OpenShiftRequestsListFragment_MembersInjector(
      Provider<OpenShiftRequestsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpenShiftRequestsListFragment> create(
      Provider<OpenShiftRequestsListPresenter> presenterProvider) {
    return new OpenShiftRequestsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OpenShiftRequestsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OpenShiftRequestsListFragment instance,
      OpenShiftRequestsListPresenter presenter) {
    // This is a direct field write, so the fragment's presenter field has to stay visible to this
    // package; a null presenter is not checked here and is stored as is.
    instance.presenter = presenter;
  }
}
