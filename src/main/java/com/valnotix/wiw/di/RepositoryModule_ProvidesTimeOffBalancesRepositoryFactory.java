/*
 * Builds a TimeOffBalancesRepository on demand from six dependencies and a RepositoryModule.
 * Either create or the constructor captures the module and the providers once. Each later get call
 * asks every provider again and passes the results to the module's
 * providesTimeOffBalancesRepository through the static helper. Callers that already hold the
 * dependencies can call that helper directly and skip the providers.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase;
import com.valnotix.wiw.timeoff.TimeOffBalancesDatabase;
import com.valnotix.wiw.timeoff.TimeOffBalancesRepository;
import com.cynovio.core.api.TimeOffBalancesApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesTimeOffBalancesRepositoryFactory implements Provider {
  /**
   * The module's providesTimeOffBalancesRepository method does the actual construction; it is kept
   * so get can call it on every request.
   */
  private final RepositoryModule module;

  /**
   * The providers are raw, so get casts each result; a provider that yields another type fails
   * with ClassCastException at get, not when the factory is created.
   */
  private final Provider timeOffBalancesApiProvider;

  private final Provider requestsRepositoryProvider;

  private final Provider usersRepositoryProvider;

  private final Provider timeOffBalancesDatabaseProvider;

  private final Provider timeOffRequestsDatabaseProvider;

  private final Provider timeToLiveRepositoryProvider;

  public RepositoryModule_ProvidesTimeOffBalancesRepositoryFactory(RepositoryModule module,
      Provider timeOffBalancesApiProvider, Provider requestsRepositoryProvider,
      Provider usersRepositoryProvider, Provider timeOffBalancesDatabaseProvider,
      Provider timeOffRequestsDatabaseProvider, Provider timeToLiveRepositoryProvider) {
    // Nothing is null-checked here, so a null module or provider shows up only as a
    // NullPointerException when get runs.
    this.module = module;
    this.timeOffBalancesApiProvider = timeOffBalancesApiProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.timeOffBalancesDatabaseProvider = timeOffBalancesDatabaseProvider;
    this.timeOffRequestsDatabaseProvider = timeOffRequestsDatabaseProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
  }

  @Override
  public TimeOffBalancesRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // the API first and the time-to-live repository last. Whether each one returns a fresh or a
    // shared object is up to that provider.
    return providesTimeOffBalancesRepository(module, (TimeOffBalancesApi) timeOffBalancesApiProvider.get(), (RequestsRepository) requestsRepositoryProvider.get(), (UsersRepository) usersRepositoryProvider.get(), (TimeOffBalancesDatabase) timeOffBalancesDatabaseProvider.get(), (TimeOffRequestsDatabase) timeOffRequestsDatabaseProvider.get(), (TimeToLiveRepository) timeToLiveRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesTimeOffBalancesRepositoryFactory create(
      RepositoryModule module, Provider timeOffBalancesApiProvider,
      Provider requestsRepositoryProvider, Provider usersRepositoryProvider,
      Provider timeOffBalancesDatabaseProvider, Provider timeOffRequestsDatabaseProvider,
      Provider timeToLiveRepositoryProvider) {
    return new RepositoryModule_ProvidesTimeOffBalancesRepositoryFactory(module, timeOffBalancesApiProvider, requestsRepositoryProvider, usersRepositoryProvider, timeOffBalancesDatabaseProvider, timeOffRequestsDatabaseProvider, timeToLiveRepositoryProvider);
  }

  public static TimeOffBalancesRepository providesTimeOffBalancesRepository(RepositoryModule instance,
      TimeOffBalancesApi timeOffBalancesApi, RequestsRepository requestsRepository,
      UsersRepository usersRepository, TimeOffBalancesDatabase timeOffBalancesDatabase,
      TimeOffRequestsDatabase timeOffRequestsDatabase,
      TimeToLiveRepository timeToLiveRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffBalancesRepository(timeOffBalancesApi, requestsRepository, usersRepository, timeOffBalancesDatabase, timeOffRequestsDatabase, timeToLiveRepository));
  }
}
