/*
 * Assigns the fragment's eight @Inject fields from the providers it was built with. The
 * constructor and create only store the providers. injectMembers calls get() on each provider once
 * per fragment and hands the value to a static setter per field, which writes the package-private
 * field directly. The fragment's onCreate triggers this through the user component, so every field
 * is set before any view callback uses it.
 */
package com.valnotix.wiw.ui.annotations.fragment;

import com.valnotix.wiw.documents.DocumentsLogger;
import com.valnotix.wiw.documents.DocumentsRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnnotationViewFragment_MembersInjector implements MembersInjector<AnnotationViewFragment> {
  /**
   * Each field holds a provider rather than a value, so every injection asks the provider again;
   * whether that yields a shared or a fresh object depends on the binding's scope.
   */
  private final Provider<FullyAuthAPI> fullyAuthAPIProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<Function2<String, String, Unit>> documentLoggerProvider;

  public AnnotationViewFragment_MembersInjector(Provider<FullyAuthAPI> fullyAuthAPIProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider) {
    this.fullyAuthAPIProvider = fullyAuthAPIProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.currentUserProvider = currentUserProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.documentLoggerProvider = documentLoggerProvider;
  }

  /**
   * Static factory that takes the same eight providers, in the same order, as the constructor.
   */
  public static MembersInjector<AnnotationViewFragment> create(
      Provider<FullyAuthAPI> fullyAuthAPIProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider) {
    return new AnnotationViewFragment_MembersInjector(fullyAuthAPIProvider, appPreferencesProvider, documentsRepositoryProvider, schedulerProvider, mercuryLoggerProvider, currentUserProvider, apiEnvironmentProvider, documentLoggerProvider);
  }

  @Override
  public void injectMembers(AnnotationViewFragment instance) {
    injectFullyAuthAPI(instance, fullyAuthAPIProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectDocumentsRepository(instance, documentsRepositoryProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectMercuryLogger(instance, mercuryLoggerProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
    injectDocumentLogger(instance, documentLoggerProvider.get());
  }

  /**
   * These static setters write the fields directly, which is why the fragment's injected fields
   * cannot be private.
   */
  public static void injectFullyAuthAPI(AnnotationViewFragment instance, FullyAuthAPI fullyAuthAPI) {
    instance.fullyAuthAPI = fullyAuthAPI;
  }

  public static void injectAppPreferences(AnnotationViewFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectDocumentsRepository(AnnotationViewFragment instance,
      DocumentsRepository documentsRepository) {
    instance.documentsRepository = documentsRepository;
  }

  public static void injectSchedulerProvider(AnnotationViewFragment instance,
      SchedulerProviderV2 schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectMercuryLogger(AnnotationViewFragment instance,
      MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }

  public static void injectCurrentUser(AnnotationViewFragment instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectApiEnvironment(AnnotationViewFragment instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }

  @DocumentsLogger
  public static void injectDocumentLogger(AnnotationViewFragment instance,
      Function2<String, String, Unit> documentLogger) {
    instance.documentLogger = documentLogger;
  }
}
