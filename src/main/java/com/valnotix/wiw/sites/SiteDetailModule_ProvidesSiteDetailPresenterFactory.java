/*
 * Creates SiteDetailPresenter instances for Dagger by reading seven providers and passing their
 * values to the module's providesSiteDetailPresenter. The documentLogger dependency is a Kotlin
 * function value that takes two Strings and returns Unit, so the presenter gets a callback rather
 * than an object. The API environment is passed in alongside the repositories and the current
 * user. Every get() builds a new presenter through the module and does no caching. The static
 * helper makes sure the module never hands back null.
 */
package com.valnotix.wiw.sites;

import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.documents.DocumentsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SiteDetailModule_ProvidesSiteDetailPresenterFactory implements Provider<SiteDetailPresenter> {
  private final SiteDetailModule module;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  /**
   * This is a Kotlin Function2 seen from Java: a callable taking two String arguments whose result
   * is Unit, so only its side effect matters.
   */
  private final Provider<Function2<String, String, Unit>> documentLoggerProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public SiteDetailModule_ProvidesSiteDetailPresenterFactory(SiteDetailModule module,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.documentLoggerProvider = documentLoggerProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public SiteDetailPresenter get() {
    // Each call reads all seven providers in order before the module runs; if one provider fails,
    // no presenter is created.
    return providesSiteDetailPresenter(module, sitesRepositoryProvider.get(), locationsRepositoryProvider.get(), documentsRepositoryProvider.get(), currentUserProvider.get(), documentLoggerProvider.get(), apiEnvironmentProvider.get(), contextProviderProvider.get());
  }

  public static SiteDetailModule_ProvidesSiteDetailPresenterFactory create(SiteDetailModule module,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    // This static factory method only stores its arguments; no provider is consulted until get()
    // is called.
    return new SiteDetailModule_ProvidesSiteDetailPresenterFactory(module, sitesRepositoryProvider, locationsRepositoryProvider, documentsRepositoryProvider, currentUserProvider, documentLoggerProvider, apiEnvironmentProvider, contextProviderProvider);
  }

  /**
   * This static variant works without a factory instance, for callers that already have every
   * dependency resolved.
   */
  public static SiteDetailPresenter providesSiteDetailPresenter(SiteDetailModule instance,
      SitesRepository sitesRepository, LocationsRepository locationsRepository,
      DocumentsRepository documentsRepository, User currentUser,
      Function2<String, String, Unit> documentLogger, APIEnvironment apiEnvironment,
      CoroutineContextProvider contextProvider) {
    // A null from the module method becomes a NullPointerException here instead of an unusable
    // presenter at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteDetailPresenter(sitesRepository, locationsRepository, documentsRepository, currentUser, documentLogger, apiEnvironment, contextProvider));
  }
}
