/*
 * Fills the injectable fields of a GuidedScheduleAutoImportOptionsActivity from three providers.
 * The providers are captured once, through the constructor or either create overload, and every
 * injectMembers call pulls a value from each of them and writes it straight onto the activity. The
 * presenter factory field lives in the base activity, so its write goes through
 * BaseAppCompatActivity_MembersInjector, while the presenter and analytics dispatcher are set by
 * the static helpers here.
 */
package com.valnotix.wiw.guidedsetup.autoimport;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuidedScheduleAutoImportOptionsActivity_MembersInjector implements MembersInjector<GuidedScheduleAutoImportOptionsActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<GuidedScheduleAutoImportOptionsPresenter> presenterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public GuidedScheduleAutoImportOptionsActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<GuidedScheduleAutoImportOptionsPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<GuidedScheduleAutoImportOptionsActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<GuidedScheduleAutoImportOptionsPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new GuidedScheduleAutoImportOptionsActivity_MembersInjector(presenterFactoryProvider, presenterProvider, analyticsDispatcherProvider);
  }

  /**
   * Takes plain javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * instance only ever stores dagger.internal.Provider values whichever overload is used.
   */
  public static MembersInjector<GuidedScheduleAutoImportOptionsActivity> create(
      javax.inject.Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      javax.inject.Provider<GuidedScheduleAutoImportOptionsPresenter> presenterProvider,
      javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new GuidedScheduleAutoImportOptionsActivity_MembersInjector(Providers.asDaggerProvider(presenterFactoryProvider), Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(analyticsDispatcherProvider));
  }

  @Override
  public void injectMembers(GuidedScheduleAutoImportOptionsActivity instance) {
    // The base-class field is set first, then this class's own fields. Each get() runs at call
    // time, so whether the activity receives a shared or a new object depends on how the binding
    // is scoped, not on this method.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectPresenter(GuidedScheduleAutoImportOptionsActivity instance,
      GuidedScheduleAutoImportOptionsPresenter presenter) {
    // This is a direct field write, so presenter must stay visible to this package. Making it
    // private would break this line and the one in injectAnalyticsDispatcher.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsDispatcher(GuidedScheduleAutoImportOptionsActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
