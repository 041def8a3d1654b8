/*
 * Injects a SiteCreateUpdateActivity with the presenter factory it inherits from the base activity
 * and with its own SiteCreateUpdatePresenter. The inherited field is set first, then the screen's
 * field, with one value drawn from each provider per call.
 */
package com.valnotix.wiw.sites;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SiteCreateUpdateActivity_MembersInjector implements MembersInjector<SiteCreateUpdateActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<SiteCreateUpdatePresenter> presenterProvider;

  public SiteCreateUpdateActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SiteCreateUpdatePresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SiteCreateUpdateActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SiteCreateUpdatePresenter> presenterProvider) {
    return new SiteCreateUpdateActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SiteCreateUpdateActivity instance) {
    // The factory is set through the base activity's own injector, so that field's handling stays
    // in one shared place.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SiteCreateUpdateActivity instance,
      SiteCreateUpdatePresenter presenter) {
    // This direct assignment needs presenter to be non-private; calling it again silently replaces
    // the earlier presenter.
    instance.presenter = presenter;
  }
}
