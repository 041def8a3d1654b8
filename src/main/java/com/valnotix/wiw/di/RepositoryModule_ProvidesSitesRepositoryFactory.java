/*
 * Produces a SitesRepository by giving RepositoryModule a TimeToLiveRepository, a SitesDatabase
 * and a SitesApi. The three providers are stored at construction and resolved only in get(), in
 * that order. The values then go through the static helper, which calls the module and rejects a
 * null result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.site.SitesDatabase;
import com.valnotix.wiw.data.site.SitesRepository;
import com.cynovio.core.api.SitesApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesSitesRepositoryFactory implements Provider<SitesRepository> {
  private final RepositoryModule module;

  // The time-to-live repository is one input among three and, like the others, is fetched anew on
  // every get().
  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<SitesDatabase> sitesDatabaseProvider;

  private final Provider<SitesApi> sitesApiProvider;

  public RepositoryModule_ProvidesSitesRepositoryFactory(RepositoryModule module,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<SitesDatabase> sitesDatabaseProvider, Provider<SitesApi> sitesApiProvider) {
    this.module = module;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.sitesDatabaseProvider = sitesDatabaseProvider;
    this.sitesApiProvider = sitesApiProvider;
  }

  @Override
  public SitesRepository get() {
    // Left-to-right evaluation: time-to-live first, then database, then API. If an earlier
    // provider throws, the later ones are not called.
    return providesSitesRepository(module, timeToLiveRepositoryProvider.get(), sitesDatabaseProvider.get(), sitesApiProvider.get());
  }

  public static RepositoryModule_ProvidesSitesRepositoryFactory create(RepositoryModule module,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<SitesDatabase> sitesDatabaseProvider, Provider<SitesApi> sitesApiProvider) {
    // Just wraps the constructor; no provider is resolved yet.
    return new RepositoryModule_ProvidesSitesRepositoryFactory(module, timeToLiveRepositoryProvider, sitesDatabaseProvider, sitesApiProvider);
  }

  public static SitesRepository providesSitesRepository(RepositoryModule instance,
      TimeToLiveRepository timeToLiveRepository, SitesDatabase sitesDatabase, SitesApi sitesApi) {
    // Here the database comes before the API, while the tags factory takes the API before the
    // database, so each helper must follow its own module method's order.
    return Preconditions.checkNotNullFromProvides(instance.providesSitesRepository(timeToLiveRepository, sitesDatabase, sitesApi));
  }
}
