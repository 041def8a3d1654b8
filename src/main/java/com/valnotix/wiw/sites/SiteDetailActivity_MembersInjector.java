/*
 * Sets the two injectable fields of a SiteDetailActivity. The first is the presenter factory from
 * the shared base activity, assigned through that class's injector. The second is the
 * SiteDetailPresenter, assigned directly, after the factory.
 */
package com.valnotix.wiw.sites;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SiteDetailActivity_MembersInjector implements MembersInjector<SiteDetailActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<SiteDetailPresenter> presenterProvider;

  public SiteDetailActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SiteDetailPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SiteDetailActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SiteDetailPresenter> presenterProvider) {
    return new SiteDetailActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SiteDetailActivity instance) {
    // The base-class injector writes the inherited factory field, so this class does not depend on
    // how that field is declared.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SiteDetailActivity instance, SiteDetailPresenter presenter) {
    // This is a plain assignment, so the field must be visible to this package; repeated injection
    // replaces the presenter.
    instance.presenter = presenter;
  }
}
