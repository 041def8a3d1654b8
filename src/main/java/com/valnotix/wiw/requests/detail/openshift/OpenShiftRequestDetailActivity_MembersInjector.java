/*
 * Fills the injectable fields of an OpenShiftRequestDetailActivity from four Dagger providers. The
 * providers are stored at construction. Each injectMembers call pulls a value from every provider
 * and hands it to a static setter that writes straight into the activity's field. The presenter
 * factory goes through the base activity's injector, so the inherited field is set the same way as
 * in other activities; the three fields specific to this screen follow. The static setters are
 * public and can be called alone to set a single field.
 */
package com.valnotix.wiw.requests.detail.openshift;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailPresenter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OpenShiftRequestDetailActivity_MembersInjector implements MembersInjector<OpenShiftRequestDetailActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<OpenShiftRequestDetailPresenter> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public OpenShiftRequestDetailActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<OpenShiftRequestDetailPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  /**
   * Static entry point that only wraps the four providers; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<OpenShiftRequestDetailActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<OpenShiftRequestDetailPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new OpenShiftRequestDetailActivity_MembersInjector(presenterFactoryProvider, presenterProvider, featureRouterProvider, apiEnvironmentProvider);
  }

  @Override
  public void injectMembers(OpenShiftRequestDetailActivity instance) {
    // The inherited field is set first, then the fields declared on this activity. Whether each
    // get() returns a new or a shared object depends on how that binding is scoped.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be reachable from this
   * package.
   */
  public static void injectPresenter(OpenShiftRequestDetailActivity instance,
      OpenShiftRequestDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(OpenShiftRequestDetailActivity instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectApiEnvironment(OpenShiftRequestDetailActivity instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }
}
