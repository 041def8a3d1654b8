/*
 * Fills four fields of a RefreshV2ApiWorker from providers held since construction: the sites
 * repository, positions repository, current user and account. injectMembers resolves each provider
 * in that order and routes the value through a matching static setter. Each setter only assigns
 * one field, so any one of them can also be called on its own.
 */
package com.valnotix.wiw.data;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RefreshV2ApiWorker_MembersInjector implements MembersInjector<RefreshV2ApiWorker> {
  /**
   * Together with the three following provider fields, this is held unresolved until injectMembers
   * runs.
   */
  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  public RefreshV2ApiWorker_MembersInjector(Provider<SitesRepository> sitesRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider) {
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<RefreshV2ApiWorker> create(
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider) {
    return new RefreshV2ApiWorker_MembersInjector(sitesRepositoryProvider, positionsRepositoryProvider, currentUserProvider, accountProvider);
  }

  @Override
  public void injectMembers(RefreshV2ApiWorker instance) {
    // Each get() happens just before its own assignment. If a later provider throws, the fields
    // set before it keep their new values and the rest stay as they were.
    injectSitesRepository(instance, sitesRepositoryProvider.get());
    injectPositionsRepository(instance, positionsRepositoryProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * A direct field write with no checks; a null repository is stored as given.
   */
  public static void injectSitesRepository(RefreshV2ApiWorker instance,
      SitesRepository sitesRepository) {
    instance.sitesRepository = sitesRepository;
  }

  public static void injectPositionsRepository(RefreshV2ApiWorker instance,
      PositionsRepository positionsRepository) {
    instance.positionsRepository = positionsRepository;
  }

  /**
   * Stores the User as passed, with no copy or null check, so the worker sees the same object the
   * provider returned.
   */
  public static void injectCurrentUser(RefreshV2ApiWorker instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  /**
   * Same direct assignment for the account; the worker keeps the provider's instance.
   */
  public static void injectAccount(RefreshV2ApiWorker instance, Account account) {
    instance.account = account;
  }

  public static void injectSchedulerProviderV2(RefreshV2ApiWorker instance, SchedulerProviderV2 schedulerProviderV2) {
    instance.schedulerProviderV2 = schedulerProviderV2;
  }

  public static void injectTimeToLiveRepository(RefreshV2ApiWorker instance, TimeToLiveRepository timeToLiveRepository) {
    instance.timeToLiveRepository = timeToLiveRepository;
  }
}
