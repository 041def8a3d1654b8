/*
 * Populates a SiteListActivity with the base activity's presenter factory and with its
 * SiteListPresenter. Both values are taken fresh from their providers, the inherited field first
 * and the screen's own field second.
 */
package com.valnotix.wiw.sites;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SiteListActivity_MembersInjector implements MembersInjector<SiteListActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<SiteListPresenter> presenterProvider;

  public SiteListActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SiteListPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SiteListActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SiteListPresenter> presenterProvider) {
    return new SiteListActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SiteListActivity instance) {
    // The shared base-activity injector handles the inherited factory field, keeping its
    // assignment logic out of this class.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SiteListActivity instance, SiteListPresenter presenter) {
    // Direct assignment means presenter cannot be private, and a later call overwrites the earlier
    // presenter.
    instance.presenter = presenter;
  }
}
