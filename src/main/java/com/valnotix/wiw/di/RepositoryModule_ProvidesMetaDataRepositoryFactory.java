/*
 * Provides a MetaDataRepository built from a MetaDataApi, a MetaDataDatabase and a
 * TimeToLiveRepository. The constructor and create only store providers. get() resolves them and
 * calls RepositoryModule.providesMetaDataRepository through the static helper, which fails fast on
 * a null result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.meta.MetaDataDatabase;
import com.valnotix.wiw.data.meta.MetaDataRepository;
import com.cynovio.core.api.MetaDataApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesMetaDataRepositoryFactory
    implements Provider<MetaDataRepository> {
  private final RepositoryModule module;

  private final Provider<MetaDataApi> metaDataApiProvider;

  private final Provider<MetaDataDatabase> metaDataDatabaseProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  public RepositoryModule_ProvidesMetaDataRepositoryFactory(
      RepositoryModule module,
      Provider<MetaDataApi> metaDataApiProvider,
      Provider<MetaDataDatabase> metaDataDatabaseProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider) {
    this.module = module;
    this.metaDataApiProvider = metaDataApiProvider;
    this.metaDataDatabaseProvider = metaDataDatabaseProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
  }

  /**
   * Resolves the API, the database and the time-to-live repository in that order on every call.
   * Nothing is cached here, so repeated calls rebuild the repository unless the caller scopes it.
   */
  @Override
  public MetaDataRepository get() {
    return providesMetaDataRepository(
        module,
        metaDataApiProvider.get(),
        metaDataDatabaseProvider.get(),
        timeToLiveRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesMetaDataRepositoryFactory create(
      RepositoryModule module,
      Provider<MetaDataApi> metaDataApiProvider,
      Provider<MetaDataDatabase> metaDataDatabaseProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider) {
    return new RepositoryModule_ProvidesMetaDataRepositoryFactory(
        module, metaDataApiProvider, metaDataDatabaseProvider, timeToLiveRepositoryProvider);
  }

  /**
   * The argument order here is API, database, then time-to-live. In the LocationsRepository
   * factory the time-to-live repository comes first; each helper mirrors its own module method's
   * order.
   */
  public static MetaDataRepository providesMetaDataRepository(
      RepositoryModule instance,
      MetaDataApi metaDataApi,
      MetaDataDatabase metaDataDatabase,
      TimeToLiveRepository timeToLiveRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesMetaDataRepository(metaDataApi, metaDataDatabase, timeToLiveRepository));
  }
}
