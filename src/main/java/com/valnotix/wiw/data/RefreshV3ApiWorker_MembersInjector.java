/*
 * Fills three fields of a RefreshV3ApiWorker: the locations repository, current user and account.
 * injectMembers resolves each provider in that order and passes the value to a static setter that
 * writes one field. The setters can also be called on their own to set a single field.
 */
package com.valnotix.wiw.data;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RefreshV3ApiWorker_MembersInjector implements MembersInjector<RefreshV3ApiWorker> {
  /**
   * Held with the user and account providers and only resolved inside injectMembers.
   */
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  public RefreshV3ApiWorker_MembersInjector(
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<RefreshV3ApiWorker> create(
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider) {
    return new RefreshV3ApiWorker_MembersInjector(locationsRepositoryProvider, currentUserProvider, accountProvider);
  }

  @Override
  public void injectMembers(RefreshV3ApiWorker instance) {
    // Provider lookups and assignments interleave one field at a time. A throwing provider leaves
    // the earlier fields assigned and the later ones untouched.
    injectLocationsRepository(instance, locationsRepositoryProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  public static void injectLocationsRepository(RefreshV3ApiWorker instance,
      LocationsRepository locationsRepository) {
    // Plain field assignment; no null check is made.
    instance.locationsRepository = locationsRepository;
  }

  public static void injectCurrentUser(RefreshV3ApiWorker instance, User currentUser) {
    // The worker receives the exact User instance the provider returned.
    instance.currentUser = currentUser;
  }

  public static void injectAccount(RefreshV3ApiWorker instance, Account account) {
    // The Account is likewise stored by reference as supplied.
    instance.account = account;
  }

  public static void injectUsersRepository(RefreshV3ApiWorker instance, UsersRepository usersRepository) {
    instance.usersRepository = usersRepository;
  }

  public static void injectSchedulerProvidersV2(RefreshV3ApiWorker instance, SchedulerProviderV2 schedulerProvidersV2) {
    instance.schedulerProvidersV2 = schedulerProvidersV2;
  }

  public static void injectTimeToLiveRepository(RefreshV3ApiWorker instance, TimeToLiveRepository timeToLiveRepository) {
    instance.timeToLiveRepository = timeToLiveRepository;
  }
}
