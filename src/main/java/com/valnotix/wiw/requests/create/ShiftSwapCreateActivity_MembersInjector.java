/*
 * Sets the three injected fields of a ShiftSwapCreateActivity. injectMembers pulls a presenter
 * factory, a ShiftSwapCreatePresenter and a FeatureRouter from their providers. It stores the
 * first via BaseAppCompatActivity_MembersInjector and the other two via this class's static
 * helpers. Those helpers are plain field assignments that can be invoked separately from
 * injectMembers.
 */
package com.valnotix.wiw.requests.create;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftSwapCreateActivity_MembersInjector implements MembersInjector<ShiftSwapCreateActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ShiftSwapCreatePresenter> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public ShiftSwapCreateActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftSwapCreatePresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<ShiftSwapCreateActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftSwapCreatePresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new ShiftSwapCreateActivity_MembersInjector(presenterFactoryProvider, presenterProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(ShiftSwapCreateActivity instance) {
    // The inherited presenter factory is filled before the subclass's own fields; each provider is
    // queried afresh, once, on every injectMembers call.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  public static void injectPresenter(ShiftSwapCreateActivity instance,
      ShiftSwapCreatePresenter presenter) {
    // Requires presenter to be a non-private field visible in this package; any earlier value is
    // replaced.
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(ShiftSwapCreateActivity instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
