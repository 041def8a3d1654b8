/*
 * Supplies GuidedScheduleAutoImportReviewDataPresenter instances by resolving four dependencies
 * from providers and passing them, together with a module object, to the module's
 * providesGuidedScheduleAutoImportReviewDataPresenter. Nothing is resolved at construction. Each
 * get() call resolves every provider again and asks the module for a presenter. The static
 * provides method serves callers that already hold the dependencies, and both paths refuse a null
 * presenter.
 */
package com.valnotix.wiw.guidedsetup.autoimport;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.autoimport.AutoImportRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuidedScheduleAutoImportReviewDataModule_ProvidesGuidedScheduleAutoImportReviewDataPresenterFactory implements Provider<GuidedScheduleAutoImportReviewDataPresenter> {
  /**
   * This object builds the presenter. It is stored directly rather than behind a provider, so
   * every get() uses the same module.
   */
  private final GuidedScheduleAutoImportReviewDataModule module;

  private final Provider<AutoImportRepository> autoImportRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public GuidedScheduleAutoImportReviewDataModule_ProvidesGuidedScheduleAutoImportReviewDataPresenterFactory(
      GuidedScheduleAutoImportReviewDataModule module,
      Provider<AutoImportRepository> autoImportRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.autoImportRepositoryProvider = autoImportRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GuidedScheduleAutoImportReviewDataPresenter get() {
    // Providers are resolved left to right: repository, preferences, analytics dispatcher,
    // coroutine context provider. If one throws, the ones after it are never called and no
    // presenter is built.
    return providesGuidedScheduleAutoImportReviewDataPresenter(module, autoImportRepositoryProvider.get(), appPreferencesProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider, and
   * the module passes through unchanged.
   */
  public static GuidedScheduleAutoImportReviewDataModule_ProvidesGuidedScheduleAutoImportReviewDataPresenterFactory create(
      GuidedScheduleAutoImportReviewDataModule module,
      javax.inject.Provider<AutoImportRepository> autoImportRepositoryProvider,
      javax.inject.Provider<AppPreferences> appPreferencesProvider,
      javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      javax.inject.Provider<CoroutineContextProvider> contextProvider) {
    return new GuidedScheduleAutoImportReviewDataModule_ProvidesGuidedScheduleAutoImportReviewDataPresenterFactory(module, Providers.asDaggerProvider(autoImportRepositoryProvider), Providers.asDaggerProvider(appPreferencesProvider), Providers.asDaggerProvider(analyticsDispatcherProvider), Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Overload for providers already of the dagger.internal type. They are stored exactly as given.
   */
  public static GuidedScheduleAutoImportReviewDataModule_ProvidesGuidedScheduleAutoImportReviewDataPresenterFactory create(
      GuidedScheduleAutoImportReviewDataModule module,
      Provider<AutoImportRepository> autoImportRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new GuidedScheduleAutoImportReviewDataModule_ProvidesGuidedScheduleAutoImportReviewDataPresenterFactory(module, autoImportRepositoryProvider, appPreferencesProvider, analyticsDispatcherProvider, contextProvider);
  }

  public static GuidedScheduleAutoImportReviewDataPresenter providesGuidedScheduleAutoImportReviewDataPresenter(
      GuidedScheduleAutoImportReviewDataModule instance,
      AutoImportRepository autoImportRepository, AppPreferences appPreferences,
      AnalyticsDispatcher analyticsDispatcher, CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A null
    // presenter therefore fails here instead of reaching whoever called get().
    return Preconditions.checkNotNullFromProvides(instance.providesGuidedScheduleAutoImportReviewDataPresenter(autoImportRepository, appPreferences, analyticsDispatcher, contextProvider));
  }
}
