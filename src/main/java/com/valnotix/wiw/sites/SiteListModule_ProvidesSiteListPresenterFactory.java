/*
 * Supplies SiteListPresenter to Dagger from three dependencies: the sites repository, the current
 * user and the coroutine context source. get() reads each provider and calls the module, and the
 * static helper throws if the module returns null. Each call yields whatever the module builds;
 * this class caches nothing.
 */
package com.valnotix.wiw.sites;

import com.cynovio.core.model.User;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SiteListModule_ProvidesSiteListPresenterFactory implements Provider<SiteListPresenter> {
  private final SiteListModule module;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public SiteListModule_ProvidesSiteListPresenterFactory(SiteListModule module,
      Provider<SitesRepository> sitesRepositoryProvider, Provider<User> currentUserProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public SiteListPresenter get() {
    // All three providers are read on every call, so the presenter sees the current user as it is
    // at creation time.
    return providesSiteListPresenter(module, sitesRepositoryProvider.get(), currentUserProvider.get(), contextProviderProvider.get());
  }

  public static SiteListModule_ProvidesSiteListPresenterFactory create(SiteListModule module,
      Provider<SitesRepository> sitesRepositoryProvider, Provider<User> currentUserProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    return new SiteListModule_ProvidesSiteListPresenterFactory(module, sitesRepositoryProvider, currentUserProvider, contextProviderProvider);
  }

  public static SiteListPresenter providesSiteListPresenter(SiteListModule instance,
      SitesRepository sitesRepository, User currentUser, CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides guards against the module returning null, throwing
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteListPresenter(sitesRepository, currentUser, contextProvider));
  }
}
