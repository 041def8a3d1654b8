/*
 * Sets the presenter field of a MoreNavigationFragment from a Provider. injectMembers reads the
 * provider once per call and assigns the result through the static injectPresenter, which can also
 * be called alone with a ready presenter.
 */
package com.valnotix.wiw.navigation.more;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MoreNavigationFragment_MembersInjector implements MembersInjector<MoreNavigationFragment> {
  private final Provider<MoreNavigationPresenter> presenterProvider;

  public MoreNavigationFragment_MembersInjector(
      Provider<MoreNavigationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreNavigationFragment> create(
      Provider<MoreNavigationPresenter> presenterProvider) {
    return new MoreNavigationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreNavigationFragment instance) {
    // Each call takes a new provider result and replaces any presenter already in the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MoreNavigationFragment instance,
      MoreNavigationPresenter presenter) {
    instance.presenter = presenter;
  }
}
