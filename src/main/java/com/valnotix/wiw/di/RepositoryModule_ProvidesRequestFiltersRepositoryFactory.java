/*
 * Builds a RequestFiltersRepository out of a RequestFiltersDatabase through RepositoryModule. The
 * constructor and create() only store references. All work happens in get(), which routes through
 * the static helper so that the null check covers both the provider path and direct static use.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.requests.filtering.RequestFiltersDatabase;
import com.valnotix.wiw.requests.filtering.RequestFiltersRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesRequestFiltersRepositoryFactory implements Provider<RequestFiltersRepository> {
  private final RepositoryModule module;

  private final Provider<RequestFiltersDatabase> databaseProvider;

  public RepositoryModule_ProvidesRequestFiltersRepositoryFactory(RepositoryModule module,
      Provider<RequestFiltersDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RequestFiltersRepository get() {
    // The database is requested only now and not when the factory is made, so any failure in
    // obtaining it shows up on the first request for a repository.
    return providesRequestFiltersRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvidesRequestFiltersRepositoryFactory create(
      RepositoryModule module, Provider<RequestFiltersDatabase> databaseProvider) {
    return new RepositoryModule_ProvidesRequestFiltersRepositoryFactory(module, databaseProvider);
  }

  public static RequestFiltersRepository providesRequestFiltersRepository(RepositoryModule instance,
      RequestFiltersDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null repository from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesRequestFiltersRepository(database));
  }
}
