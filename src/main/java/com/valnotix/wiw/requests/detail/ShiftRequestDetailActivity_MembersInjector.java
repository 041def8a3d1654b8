/*
 * Puts the dependencies of a ShiftRequestDetailActivity into its fields from four providers held
 * since construction. Callers get an instance through create or the constructor, then call
 * injectMembers on each activity. That call reads one value from every provider and passes it to a
 * setter. The presenter factory goes through the base-activity injector's static setter. The
 * presenter, feature router and API environment are written straight into the activity's
 * package-visible fields. The three public static setters also work alone, assigning one
 * dependency without the providers.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftRequestDetailActivity_MembersInjector implements MembersInjector<ShiftRequestDetailActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ShiftRequestDetailPresenter> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ShiftRequestDetailActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftRequestDetailPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  public static MembersInjector<ShiftRequestDetailActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftRequestDetailPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ShiftRequestDetailActivity_MembersInjector(presenterFactoryProvider, presenterProvider, featureRouterProvider, apiEnvironmentProvider);
  }

  /**
   * Each call asks every provider for a new value, so whether two activities share an object
   * depends only on how that provider is bound. The base-class field is filled before the subclass
   * fields.
   */
  @Override
  public void injectMembers(ShiftRequestDetailActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
  }

  /**
   * A plain field write with no null check, so a null argument leaves the activity's presenter
   * null.
   */
  public static void injectPresenter(ShiftRequestDetailActivity instance,
      ShiftRequestDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(ShiftRequestDetailActivity instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  /**
   * Like the other setters, this overwrites any value already in the field, so calling it after
   * injectMembers replaces the injected environment.
   */
  public static void injectApiEnvironment(ShiftRequestDetailActivity instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }
}
