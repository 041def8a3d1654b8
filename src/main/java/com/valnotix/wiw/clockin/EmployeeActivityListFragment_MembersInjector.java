/*
 * Fills two fields of an EmployeeActivityListFragment: its EmployeeActivityListPresenter and its
 * FeatureRouter. Each is pulled from its own stored provider whenever injectMembers runs.
 */
package com.valnotix.wiw.clockin;

import com.valnotix.wiw.FeatureRouter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmployeeActivityListFragment_MembersInjector implements MembersInjector<EmployeeActivityListFragment> {
  private final Provider<EmployeeActivityListPresenter> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public EmployeeActivityListFragment_MembersInjector(
      Provider<EmployeeActivityListPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<EmployeeActivityListFragment> create(
      Provider<EmployeeActivityListPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new EmployeeActivityListFragment_MembersInjector(presenterProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(EmployeeActivityListFragment instance) {
    // The presenter is assigned before the router is fetched. If the router provider throws, the
    // fragment keeps the presenter but has no router.
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  public static void injectPresenter(EmployeeActivityListFragment instance,
      EmployeeActivityListPresenter presenter) {
    // A direct field write, so the fragment's presenter field must not be private.
    instance.presenter = presenter;
  }

  /**
   * Static, like injectPresenter, so either field can be set on its own from a ready value. The
   * router field must also be visible within this package.
   */
  public static void injectFeatureRouter(EmployeeActivityListFragment instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
