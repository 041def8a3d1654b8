/*
 * Fills a timesheet list activity's injected fields from three providers. injectMembers sets the
 * presenter factory through the base activity's injector, then assigns the presenter and the
 * feature router through this class's static methods. Each value is fetched from its provider at
 * injection time. The static inject methods let callers set a single field without an injector
 * instance.
 */
package com.valnotix.wiw.attendance.timesheets.read;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TimesheetListActivity_MembersInjector implements MembersInjector<TimesheetListActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<TimesheetListPresenter> presenterProvider;

  /**
   * Unlike the detail screen's injector, this one also gives the activity its own feature router
   * field.
   */
  private final Provider<FeatureRouter> featureRouterProvider;

  public TimesheetListActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TimesheetListPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<TimesheetListActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TimesheetListPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new TimesheetListActivity_MembersInjector(presenterFactoryProvider, presenterProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(TimesheetListActivity instance) {
    // The superclass field is populated before the subclass fields. The three providers are
    // queried in the order written here, and an exception from one leaves the later fields unset.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  public static void injectPresenter(TimesheetListActivity instance,
      TimesheetListPresenter presenter) {
    // A plain field write, so the presenter field must be visible within this package.
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(TimesheetListActivity instance,
      FeatureRouter featureRouter) {
    // The featureRouter field likewise needs package visibility for this assignment to compile.
    instance.featureRouter = featureRouter;
  }
}
