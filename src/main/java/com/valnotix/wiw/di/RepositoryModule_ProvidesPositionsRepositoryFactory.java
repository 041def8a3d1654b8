/*
 * Produces a PositionsRepository for Dagger from a TimeToLiveRepository, an IndustryApi, a
 * PositionsDatabase and a PositionsApi. The factory holds the RepositoryModule plus one provider
 * per dependency. get() resolves them and routes the values through the static helper to
 * RepositoryModule.providesPositionsRepository, whose result is checked for null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.position.PositionsDatabase;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.cynovio.core.api.IndustryApi;
import com.cynovio.core.api.PositionsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesPositionsRepositoryFactory
    implements Provider<PositionsRepository> {
  private final RepositoryModule module;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<IndustryApi> industryApiProvider;

  private final Provider<PositionsDatabase> positionsDatabaseProvider;

  private final Provider<PositionsApi> positionsApiProvider;

  public RepositoryModule_ProvidesPositionsRepositoryFactory(
      RepositoryModule module,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<IndustryApi> industryApiProvider,
      Provider<PositionsDatabase> positionsDatabaseProvider,
      Provider<PositionsApi> positionsApiProvider) {
    this.module = module;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.industryApiProvider = industryApiProvider;
    this.positionsDatabaseProvider = positionsDatabaseProvider;
    this.positionsApiProvider = positionsApiProvider;
  }

  /**
   * Resolves the time-to-live repository, industry API, database and positions API in that order
   * each time, with no caching in this class. A throw from one leaves the rest unresolved.
   */
  @Override
  public PositionsRepository get() {
    return providesPositionsRepository(
        module,
        timeToLiveRepositoryProvider.get(),
        industryApiProvider.get(),
        positionsDatabaseProvider.get(),
        positionsApiProvider.get());
  }

  /**
   * Stores the providers only, so a null provider is not detected until get() calls it.
   */
  public static RepositoryModule_ProvidesPositionsRepositoryFactory create(
      RepositoryModule module,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<IndustryApi> industryApiProvider,
      Provider<PositionsDatabase> positionsDatabaseProvider,
      Provider<PositionsApi> positionsApiProvider) {
    return new RepositoryModule_ProvidesPositionsRepositoryFactory(
        module,
        timeToLiveRepositoryProvider,
        industryApiProvider,
        positionsDatabaseProvider,
        positionsApiProvider);
  }

  /**
   * Callers that hold the four instances can use this directly. A null result from the module
   * method becomes a NullPointerException here instead of a null binding.
   */
  public static PositionsRepository providesPositionsRepository(
      RepositoryModule instance,
      TimeToLiveRepository timeToLiveRepository,
      IndustryApi industryApi,
      PositionsDatabase positionsDatabase,
      PositionsApi positionsApi) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesPositionsRepository(
            timeToLiveRepository, industryApi, positionsDatabase, positionsApi));
  }
}
