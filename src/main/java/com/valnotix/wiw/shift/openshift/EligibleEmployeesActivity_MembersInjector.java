/*
 * Fills the injectable fields of an EligibleEmployeesActivity. injectMembers first sets the
 * presenter factory through the base activity's injector, then sets featureRouter, taking each
 * value from its own Provider at injection time.
 */
package com.valnotix.wiw.shift.openshift;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EligibleEmployeesActivity_MembersInjector implements MembersInjector<EligibleEmployeesActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public EligibleEmployeesActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<EligibleEmployeesActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new EligibleEmployeesActivity_MembersInjector(presenterFactoryProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(EligibleEmployeesActivity instance) {
    // The base field is set before this activity's own field, and both Providers are called once
    // per injectMembers call.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  /**
   * Assigns the field directly, which requires featureRouter to be visible from this package. A
   * null router is stored as is, with no check.
   */
  public static void injectFeatureRouter(EligibleEmployeesActivity instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
