/*
 * Supplies an AvailabilityRepository built from the current User, the Account, a
 * TimeToLiveRepository, the availability database and the availability API client. get() reads all
 * five providers and passes the values to RepositoryModule.providesAvailabilityRepository, which
 * must not return null. Among the repository factories here, this is the only one that feeds model
 * values, the user and the account, into a repository alongside storage and API inputs.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.availability.data.AvailabilityDatabase;
import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.cynovio.core.api.AvailabilityApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesAvailabilityRepositoryFactory implements Provider<AvailabilityRepository> {
  private final RepositoryModule module;

  /**
   * The User and Account are resolved only when get() runs, so the repository receives the values
   * these providers return at that moment.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<AvailabilityDatabase> availabilityDatabaseProvider;

  private final Provider<AvailabilityApi> availabilityApiProvider;

  public RepositoryModule_ProvidesAvailabilityRepositoryFactory(RepositoryModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<AvailabilityDatabase> availabilityDatabaseProvider,
      Provider<AvailabilityApi> availabilityApiProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.availabilityDatabaseProvider = availabilityDatabaseProvider;
    this.availabilityApiProvider = availabilityApiProvider;
  }

  @Override
  public AvailabilityRepository get() {
    // The call order is user, account, time-to-live repository, database, then API. If the user or
    // account provider throws, the storage and API providers are never called.
    return providesAvailabilityRepository(module, currentUserProvider.get(), accountProvider.get(), timeToLiveRepositoryProvider.get(), availabilityDatabaseProvider.get(), availabilityApiProvider.get());
  }

  /**
   * The parameter order here and in the constructor must match the field order. All five provider
   * types differ, so a swapped argument does not compile.
   */
  public static RepositoryModule_ProvidesAvailabilityRepositoryFactory create(
      RepositoryModule module, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<AvailabilityDatabase> availabilityDatabaseProvider,
      Provider<AvailabilityApi> availabilityApiProvider) {
    return new RepositoryModule_ProvidesAvailabilityRepositoryFactory(module, currentUserProvider, accountProvider, timeToLiveRepositoryProvider, availabilityDatabaseProvider, availabilityApiProvider);
  }

  public static AvailabilityRepository providesAvailabilityRepository(RepositoryModule instance,
      User currentUser, Account account, TimeToLiveRepository timeToLiveRepository,
      AvailabilityDatabase availabilityDatabase, AvailabilityApi availabilityApi) {
    // The module method takes the user and account first and the API last. A null return raises a
    // NullPointerException, so injection sites never hold a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesAvailabilityRepository(currentUser, account, timeToLiveRepository, availabilityDatabase, availabilityApi));
  }
}
