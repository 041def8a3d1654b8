/*
 * Fills the dependency fields of a SchedulerFiltersActivity from four Dagger providers. A
 * component builds the injector through create and then calls injectMembers for each activity
 * instance. Each call asks every provider for a value at that moment, so what the activity
 * receives depends on how each provider is scoped.
 */
package com.valnotix.wiw.scheduler.filters;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SchedulerFiltersActivity_MembersInjector implements MembersInjector<SchedulerFiltersActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<SchedulerFiltersPresenter> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<User> currentUserProvider;

  /**
   * Only stores the providers; none of them is queried until injectMembers runs.
   */
  public SchedulerFiltersActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SchedulerFiltersPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<User> currentUserProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<SchedulerFiltersActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SchedulerFiltersPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<User> currentUserProvider) {
    return new SchedulerFiltersActivity_MembersInjector(presenterFactoryProvider, presenterProvider, featureRouterProvider, currentUserProvider);
  }

  @Override
  public void injectMembers(SchedulerFiltersActivity instance) {
    // The presenter factory is a base-activity field, so the base-class injector sets it, and it
    // is set before the three fields this class fills.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the field must be visible from this package;
   * callers can set one dependency this way without resolving the rest.
   */
  public static void injectPresenter(SchedulerFiltersActivity instance,
      SchedulerFiltersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(SchedulerFiltersActivity instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectCurrentUser(SchedulerFiltersActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
