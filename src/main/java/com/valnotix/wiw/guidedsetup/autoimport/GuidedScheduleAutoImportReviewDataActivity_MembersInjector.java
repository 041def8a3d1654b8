/*
 * Injects a presenter factory, a GuidedScheduleAutoImportReviewDataPresenter and an
 * AnalyticsDispatcher into a GuidedScheduleAutoImportReviewDataActivity. The three providers are
 * fixed when the injector is built and are only resolved inside injectMembers, one get() per field
 * on each call. The factory field is declared on the base activity, so that write is handed to
 * BaseAppCompatActivity_MembersInjector. The two static inject helpers let other code set a single
 * field without a provider.
 */
package com.valnotix.wiw.guidedsetup.autoimport;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuidedScheduleAutoImportReviewDataActivity_MembersInjector implements MembersInjector<GuidedScheduleAutoImportReviewDataActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<GuidedScheduleAutoImportReviewDataPresenter> presenterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public GuidedScheduleAutoImportReviewDataActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<GuidedScheduleAutoImportReviewDataPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<GuidedScheduleAutoImportReviewDataActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<GuidedScheduleAutoImportReviewDataPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new GuidedScheduleAutoImportReviewDataActivity_MembersInjector(presenterFactoryProvider, presenterProvider, analyticsDispatcherProvider);
  }

  /**
   * Adapter overload for javax.inject providers. Each argument is wrapped by
   * Providers.asDaggerProvider before it reaches the constructor.
   */
  public static MembersInjector<GuidedScheduleAutoImportReviewDataActivity> create(
      javax.inject.Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      javax.inject.Provider<GuidedScheduleAutoImportReviewDataPresenter> presenterProvider,
      javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new GuidedScheduleAutoImportReviewDataActivity_MembersInjector(Providers.asDaggerProvider(presenterFactoryProvider), Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(analyticsDispatcherProvider));
  }

  @Override
  public void injectMembers(GuidedScheduleAutoImportReviewDataActivity instance) {
    // The order matters when a provider fails. An exception from the factory provider leaves
    // presenter and analyticsDispatcher unset.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectPresenter(GuidedScheduleAutoImportReviewDataActivity instance,
      GuidedScheduleAutoImportReviewDataPresenter presenter) {
    // Plain assignment with no null check, so a null argument is stored as is. The field must
    // remain accessible from this package.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsDispatcher(GuidedScheduleAutoImportReviewDataActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
