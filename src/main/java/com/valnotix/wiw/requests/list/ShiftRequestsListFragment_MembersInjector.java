/*
 * Sets the presenter and the feature router on a ShiftRequestsListFragment from two Dagger
 * Providers. injectMembers resolves the presenter first, then the router, and hands each to a
 * static setter that only assigns the field. The setters can also be called alone to replace one
 * field.
 */
package com.valnotix.wiw.requests.list;

import com.valnotix.wiw.FeatureRouter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftRequestsListFragment_MembersInjector
    implements MembersInjector<ShiftRequestsListFragment> {
  private final Provider<ShiftRequestsListPresenter> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public ShiftRequestsListFragment_MembersInjector(
      Provider<ShiftRequestsListPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<ShiftRequestsListFragment> create(
      Provider<ShiftRequestsListPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new ShiftRequestsListFragment_MembersInjector(presenterProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(ShiftRequestsListFragment instance) {
    // The presenter provider is resolved before the router provider. If the presenter provider
    // throws, the router is never fetched and neither field is set.
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  public static void injectPresenter(ShiftRequestsListFragment instance,
      ShiftRequestsListPresenter presenter) {
    // Direct field assignment with no null check; the fragment's field must stay reachable from
    // this package.
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(ShiftRequestsListFragment instance,
      FeatureRouter featureRouter) {
    // Assigns the router field directly; calling this after injectMembers overwrites the router
    // set there.
    instance.featureRouter = featureRouter;
  }
}
