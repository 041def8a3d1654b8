/*
 * Dagger members injector for RefreshCurrentUserWorker that sets its current user, account and
 * users repository fields. The providers are held from construction onward. Each injectMembers
 * call reads one value from every provider and assigns it through the static inject methods, which
 * write the worker's fields directly.
 */
package com.valnotix.wiw.data.account;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.data.user.UsersRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RefreshCurrentUserWorker_MembersInjector implements MembersInjector<RefreshCurrentUserWorker> {
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public RefreshCurrentUserWorker_MembersInjector(Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<UsersRepository> usersRepositoryProvider) {
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static MembersInjector<RefreshCurrentUserWorker> create(Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<UsersRepository> usersRepositoryProvider) {
    return new RefreshCurrentUserWorker_MembersInjector(currentUserProvider, accountProvider, usersRepositoryProvider);
  }

  @Override
  public void injectMembers(RefreshCurrentUserWorker instance) {
    // Providers are queried only here, once per injected worker, in the order user, account,
    // repository.
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check; it can also be called on its own to set just
   * this dependency.
   */
  public static void injectCurrentUser(RefreshCurrentUserWorker instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(RefreshCurrentUserWorker instance, Account account) {
    instance.account = account;
  }

  public static void injectUsersRepository(RefreshCurrentUserWorker instance,
      UsersRepository usersRepository) {
    instance.usersRepository = usersRepository;
  }
}
