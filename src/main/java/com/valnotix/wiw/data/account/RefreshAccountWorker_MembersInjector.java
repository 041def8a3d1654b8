/*
 * Dagger members injector that fills four fields of an existing RefreshAccountWorker: the
 * repository, the scheduler provider, the current user and the account. The constructor, or the
 * static create, stores one Provider per dependency. Each injectMembers call then asks every
 * provider for a value and hands it to the matching static inject method, which assigns the
 * worker's field directly. Because of these direct assignments, those fields must be visible from
 * this package.
 */
package com.valnotix.wiw.data.account;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RefreshAccountWorker_MembersInjector implements MembersInjector<RefreshAccountWorker> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  public RefreshAccountWorker_MembersInjector(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor and only
   * forwards them to it.
   */
  public static MembersInjector<RefreshAccountWorker> create(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider) {
    return new RefreshAccountWorker_MembersInjector(accountsRepositoryProvider, schedulerProviderV2Provider, currentUserProvider, accountProvider);
  }

  @Override
  public void injectMembers(RefreshAccountWorker instance) {
    // Values are fetched from the providers at injection time, not when the injector is built, so
    // each call sees whatever the bindings supply at that moment. The fields are set in a fixed
    // order: repository, schedulers, user, account.
    injectAccountsRepository(instance, accountsRepositoryProvider.get());
    injectSchedulerProviderV2(instance, schedulerProviderV2Provider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * Public and static so one field can be set without a whole injector; the argument is stored as
   * given, with no null check.
   */
  public static void injectAccountsRepository(RefreshAccountWorker instance,
      AccountsRepository accountsRepository) {
    instance.accountsRepository = accountsRepository;
  }

  public static void injectSchedulerProviderV2(RefreshAccountWorker instance,
      SchedulerProviderV2 schedulerProviderV2) {
    instance.schedulerProviderV2 = schedulerProviderV2;
  }

  public static void injectCurrentUser(RefreshAccountWorker instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(RefreshAccountWorker instance, Account account) {
    instance.account = account;
  }
}
