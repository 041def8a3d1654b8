/*
 * Builds a LocationsRepository for Dagger from five dependencies: a TimeToLiveRepository, two
 * local stores (LocationsDatabase and LocationsLiteDatabase) and two remote APIs (LocationsApi and
 * LocationsV3Api). The constructor or create stores the module and one provider per dependency.
 * get() then resolves all five and hands them, in that fixed order, to
 * RepositoryModule.providesLocationsRepository through the static helper, which rejects a null
 * result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.location.LocationsDatabase;
import com.valnotix.wiw.data.location.LocationsLiteDatabase;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.cynovio.core.api.LocationsApi;
import com.cynovio.core.api.LocationsV3Api;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesLocationsRepositoryFactory
    implements Provider<LocationsRepository> {
  private final RepositoryModule module;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<LocationsDatabase> locationsDatabaseProvider;

  private final Provider<LocationsLiteDatabase> locationsLiteDatabaseProvider;

  private final Provider<LocationsApi> locationsApiProvider;

  private final Provider<LocationsV3Api> locationsV3ApiProvider;

  public RepositoryModule_ProvidesLocationsRepositoryFactory(
      RepositoryModule module,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<LocationsDatabase> locationsDatabaseProvider,
      Provider<LocationsLiteDatabase> locationsLiteDatabaseProvider,
      Provider<LocationsApi> locationsApiProvider,
      Provider<LocationsV3Api> locationsV3ApiProvider) {
    this.module = module;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.locationsDatabaseProvider = locationsDatabaseProvider;
    this.locationsLiteDatabaseProvider = locationsLiteDatabaseProvider;
    this.locationsApiProvider = locationsApiProvider;
    this.locationsV3ApiProvider = locationsV3ApiProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in field order. If one
   * throws, the later ones are not asked and the module method never runs.
   */
  @Override
  public LocationsRepository get() {
    return providesLocationsRepository(
        module,
        timeToLiveRepositoryProvider.get(),
        locationsDatabaseProvider.get(),
        locationsLiteDatabaseProvider.get(),
        locationsApiProvider.get(),
        locationsV3ApiProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. Neither checks for null
   * providers, so a null one only fails when get() reaches it.
   */
  public static RepositoryModule_ProvidesLocationsRepositoryFactory create(
      RepositoryModule module,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<LocationsDatabase> locationsDatabaseProvider,
      Provider<LocationsLiteDatabase> locationsLiteDatabaseProvider,
      Provider<LocationsApi> locationsApiProvider,
      Provider<LocationsV3Api> locationsV3ApiProvider) {
    return new RepositoryModule_ProvidesLocationsRepositoryFactory(
        module,
        timeToLiveRepositoryProvider,
        locationsDatabaseProvider,
        locationsLiteDatabaseProvider,
        locationsApiProvider,
        locationsV3ApiProvider);
  }

  /**
   * Lets a caller that already holds the five instances run the module method directly, with the
   * same null check on its result and without the providers.
   */
  public static LocationsRepository providesLocationsRepository(
      RepositoryModule instance,
      TimeToLiveRepository timeToLiveRepository,
      LocationsDatabase locationsDatabase,
      LocationsLiteDatabase locationsLiteDatabase,
      LocationsApi locationsApi,
      LocationsV3Api locationsV3Api) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesLocationsRepository(
            timeToLiveRepository,
            locationsDatabase,
            locationsLiteDatabase,
            locationsApi,
            locationsV3Api));
  }
}
