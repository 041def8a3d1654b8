/*
 * Injects a ShiftCreateUpdateActivity from four providers, resolving each once per injectMembers
 * call. The inherited presenter factory is set first through
 * BaseAppCompatActivity_MembersInjector. The activity's presenter, feature router and API
 * environment follow, each written straight into its field by a static setter.
 */
package com.valnotix.wiw.shift.create;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftCreateUpdateActivity_MembersInjector implements MembersInjector<ShiftCreateUpdateActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ShiftCreateUpdatePresenter> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ShiftCreateUpdateActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftCreateUpdatePresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  public static MembersInjector<ShiftCreateUpdateActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftCreateUpdatePresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    // Takes the same four providers in the same order as the constructor and resolves none of
    // them.
    return new ShiftCreateUpdateActivity_MembersInjector(presenterFactoryProvider, presenterProvider, featureRouterProvider, apiEnvironmentProvider);
  }

  @Override
  public void injectMembers(ShiftCreateUpdateActivity instance) {
    // Base-class injection runs first, so the inherited presenter factory is already in place when
    // the activity's own fields are assigned.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
  }

  public static void injectPresenter(
      ShiftCreateUpdateActivity instance, ShiftCreateUpdatePresenter presenter) {
    // The static setters let a caller inject a single field without the other providers. They rely
    // on the fields being visible from this package.
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(
      ShiftCreateUpdateActivity instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectApiEnvironment(
      ShiftCreateUpdateActivity instance, APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }
}
