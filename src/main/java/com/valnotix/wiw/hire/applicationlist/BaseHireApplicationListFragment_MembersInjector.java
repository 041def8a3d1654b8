/*
 * Fills the presenter field of a BaseHireApplicationListFragment with a
 * HireApplicationListFragmentPresenter taken from a Provider each time injectMembers runs. The
 * static injectPresenter sets the same field directly from a value already in hand, and create is
 * a static shortcut for the constructor.
 */
package com.valnotix.wiw.hire.applicationlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHireApplicationListFragment_MembersInjector
    implements MembersInjector<BaseHireApplicationListFragment> {
  private final Provider<HireApplicationListFragmentPresenter> presenterProvider;

  public BaseHireApplicationListFragment_MembersInjector(
      Provider<HireApplicationListFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseHireApplicationListFragment> create(
      Provider<HireApplicationListFragmentPresenter> presenterProvider) {
    return new BaseHireApplicationListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseHireApplicationListFragment instance) {
    // get is called on every injection, so whether fragments share one presenter depends on how
    // the Provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BaseHireApplicationListFragment instance,
      HireApplicationListFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
