/*
 * Populates a ShiftDropCreateActivity with its three injected values. injectMembers calls get()
 * once on each provider. It routes the presenter factory through the base activity's injector, the
 * ShiftDropCreatePresenter through injectPresenter and the FeatureRouter through
 * injectFeatureRouter. The static helpers assign the activity's fields directly, so those fields
 * must be reachable from this package.
 */
package com.valnotix.wiw.requests.create;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftDropCreateActivity_MembersInjector implements MembersInjector<ShiftDropCreateActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ShiftDropCreatePresenter> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public ShiftDropCreateActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftDropCreatePresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<ShiftDropCreateActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftDropCreatePresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new ShiftDropCreateActivity_MembersInjector(presenterFactoryProvider, presenterProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(ShiftDropCreateActivity instance) {
    // Order is base class first, then subclass fields; the three provider lookups happen in this
    // sequence each time injectMembers runs.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  public static void injectPresenter(ShiftDropCreateActivity instance,
      ShiftDropCreatePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(ShiftDropCreateActivity instance,
      FeatureRouter featureRouter) {
    // Overwrites any router already on the activity; a second injectMembers call replaces all
    // three fields.
    instance.featureRouter = featureRouter;
  }
}
