package com.valnotix.wiw.guidedsetup.autoimport;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.autoimport.AutoImportRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds the options presenter by delegating to the module's
 * providesGuidedScheduleAutoImportOptionsPresenter with the module instance and five resolved
 * dependencies. Nothing is cached, so each get() calls the module method again.
 */
public final class GuidedScheduleAutoImportOptionsModule_ProvidesGuidedScheduleAutoImportOptionsPresenterFactory implements Provider<GuidedScheduleAutoImportOptionsPresenter> {
  private final GuidedScheduleAutoImportOptionsModule module;

  private final Provider<AutoImportRepository> autoImportRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public GuidedScheduleAutoImportOptionsModule_ProvidesGuidedScheduleAutoImportOptionsPresenterFactory(
      GuidedScheduleAutoImportOptionsModule module,
      Provider<AutoImportRepository> autoImportRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.autoImportRepositoryProvider = autoImportRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GuidedScheduleAutoImportOptionsPresenter get() {
    // All five dependencies are resolved on every get() before the module is called. The argument
    // order here must match the static method's parameter order, since two of the types could be
    // swapped only by position.
    return providesGuidedScheduleAutoImportOptionsPresenter(module, autoImportRepositoryProvider.get(), appPreferencesProvider.get(), applicationProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
  }

  /**
   * javax.inject overload. It wraps each provider with Providers.asDaggerProvider and then behaves
   * like the create that takes dagger providers.
   */
  public static GuidedScheduleAutoImportOptionsModule_ProvidesGuidedScheduleAutoImportOptionsPresenterFactory create(
      GuidedScheduleAutoImportOptionsModule module,
      javax.inject.Provider<AutoImportRepository> autoImportRepositoryProvider,
      javax.inject.Provider<AppPreferences> appPreferencesProvider,
      javax.inject.Provider<CynoVioApplication> applicationProvider,
      javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      javax.inject.Provider<CoroutineContextProvider> contextProvider) {
    return new GuidedScheduleAutoImportOptionsModule_ProvidesGuidedScheduleAutoImportOptionsPresenterFactory(module, Providers.asDaggerProvider(autoImportRepositoryProvider), Providers.asDaggerProvider(appPreferencesProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(analyticsDispatcherProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static GuidedScheduleAutoImportOptionsModule_ProvidesGuidedScheduleAutoImportOptionsPresenterFactory create(
      GuidedScheduleAutoImportOptionsModule module,
      Provider<AutoImportRepository> autoImportRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new GuidedScheduleAutoImportOptionsModule_ProvidesGuidedScheduleAutoImportOptionsPresenterFactory(module, autoImportRepositoryProvider, appPreferencesProvider, applicationProvider, analyticsDispatcherProvider, contextProvider);
  }

  /**
   * Static entry point that builds the presenter from already-resolved values. The module result
   * goes through checkNotNullFromProvides, which throws if the module method returns null, so
   * get() never hands out a null presenter.
   */
  public static GuidedScheduleAutoImportOptionsPresenter providesGuidedScheduleAutoImportOptionsPresenter(
      GuidedScheduleAutoImportOptionsModule instance,
      AutoImportRepository autoImportRepository, AppPreferences appPreferences,
      CynoVioApplication application, AnalyticsDispatcher analyticsDispatcher,
      CoroutineContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesGuidedScheduleAutoImportOptionsPresenter(autoImportRepository, appPreferences, application, analyticsDispatcher, contextProvider));
  }
}
