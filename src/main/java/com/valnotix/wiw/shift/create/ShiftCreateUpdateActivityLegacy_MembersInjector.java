/*
 * Sets three fields on the legacy shift create/update activity: its presenter, feature router and
 * API environment. injectMembers draws one value from each provider in that order and writes it
 * directly into the activity's fields, which therefore must be visible to this package. create
 * holds the providers for later injection. The static inject methods each set one field from a
 * value the caller already has.
 */
package com.valnotix.wiw.shift.create;

import com.valnotix.wiw.FeatureRouter;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftCreateUpdateActivityLegacy_MembersInjector implements MembersInjector<ShiftCreateUpdateActivityLegacy> {
  private final Provider<ShiftCreateUpdatePresenterLegacy> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ShiftCreateUpdateActivityLegacy_MembersInjector(
      Provider<ShiftCreateUpdatePresenterLegacy> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  public static MembersInjector<ShiftCreateUpdateActivityLegacy> create(
      Provider<ShiftCreateUpdatePresenterLegacy> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ShiftCreateUpdateActivityLegacy_MembersInjector(presenterProvider, featureRouterProvider, apiEnvironmentProvider);
  }

  @Override
  public void injectMembers(ShiftCreateUpdateActivityLegacy instance) {
    // Values are fetched at injection time, so each call of injectMembers replaces whatever the
    // three fields held before.
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
  }

  public static void injectPresenter(ShiftCreateUpdateActivityLegacy instance,
      ShiftCreateUpdatePresenterLegacy presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(ShiftCreateUpdateActivityLegacy instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectApiEnvironment(ShiftCreateUpdateActivityLegacy instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }
}
