/*
 * Gives an EmployeeActivityBottomSheet its FeatureRouter and nothing else. Unlike the ClockIn and
 * ClockOut injectors here, it sets no presenter. The router is read from the stored provider each
 * time injectMembers runs.
 */
package com.valnotix.wiw.clockin;

import com.valnotix.wiw.FeatureRouter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmployeeActivityBottomSheet_MembersInjector implements MembersInjector<EmployeeActivityBottomSheet> {
  private final Provider<FeatureRouter> featureRouterProvider;

  public EmployeeActivityBottomSheet_MembersInjector(
      Provider<FeatureRouter> featureRouterProvider) {
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<EmployeeActivityBottomSheet> create(
      Provider<FeatureRouter> featureRouterProvider) {
    return new EmployeeActivityBottomSheet_MembersInjector(featureRouterProvider);
  }

  @Override
  public void injectMembers(EmployeeActivityBottomSheet instance) {
    // The router is fetched at injection time, not when the injector is built.
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  /**
   * Writes the field directly, so the sheet's featureRouter field must be visible within this
   * package. Being static, it can also be called with a ready router.
   */
  public static void injectFeatureRouter(EmployeeActivityBottomSheet instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
