/*
 * Fills the injectable fields of a MyHoursActivity from four Providers. The presenter factory is
 * set through BaseAppCompatActivity_MembersInjector. The activity's own workchat preferences,
 * feature router and logger are then set through the static methods here. Each provider is read
 * once per injectMembers call, in that order. Each value is written straight to its field with no
 * null check.
 */
package com.valnotix.wiw.myhours.ui;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyHoursActivity_MembersInjector implements MembersInjector<MyHoursActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<WorkChatPreferences> workchatPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<Function2<String, String, Unit>> loggerProvider;

  public MyHoursActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<WorkChatPreferences> workchatPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<Function2<String, String, Unit>> loggerProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.workchatPreferencesProvider = workchatPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<MyHoursActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<WorkChatPreferences> workchatPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<Function2<String, String, Unit>> loggerProvider) {
    return new MyHoursActivity_MembersInjector(presenterFactoryProvider, workchatPreferencesProvider, featureRouterProvider, loggerProvider);
  }

  @Override
  public void injectMembers(MyHoursActivity instance) {
    // Without this line the presenter factory would not be set by this injector, even though the
    // other three fields would be.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectWorkchatPreferences(instance, workchatPreferencesProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    // The logger is the same two-String function type that AverageHoursModule provides, and it is
    // stored here unchanged.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectWorkchatPreferences(MyHoursActivity instance,
      WorkChatPreferences workchatPreferences) {
    instance.workchatPreferences = workchatPreferences;
  }

  public static void injectFeatureRouter(MyHoursActivity instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectLogger(MyHoursActivity instance,
      Function2<String, String, Unit> logger) {
    instance.logger = logger;
  }
}
