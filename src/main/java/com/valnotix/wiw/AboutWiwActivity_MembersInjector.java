/*
 * Fills an AboutWiwActivity's injected fields from four providers. The presenter factory is set
 * through the base activity's injector, and the analytics dispatcher, announcement repository and
 * app preferences are set directly on the instance's fields. Each provider is asked for a value on
 * every injectMembers call, so the providers' own scoping decides whether instances are shared.
 * The static inject methods let one field be set alone, and create builds the injector from the
 * same providers.
 */
package com.valnotix.wiw;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.announcement.model.AnnouncementRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AboutWiwActivity_MembersInjector implements MembersInjector<AboutWiwActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AboutWiwActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<AnnouncementRepository> announcementRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.announcementRepositoryProvider = announcementRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * Builds an injector that holds the four providers as given, in this order.
   */
  public static MembersInjector<AboutWiwActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<AnnouncementRepository> announcementRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new AboutWiwActivity_MembersInjector(presenterFactoryProvider, analyticsDispatcherProvider, announcementRepositoryProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(AboutWiwActivity instance) {
    // The base class's field is set first, through its own injector, before this class's fields.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    injectAnnouncementRepository(instance, announcementRepositoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Writes straight to the field, so the field cannot be private; no null check is made.
   */
  public static void injectAnalyticsDispatcher(AboutWiwActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }

  public static void injectAnnouncementRepository(AboutWiwActivity instance,
      AnnouncementRepository announcementRepository) {
    instance.announcementRepository = announcementRepository;
  }

  public static void injectAppPreferences(AboutWiwActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
