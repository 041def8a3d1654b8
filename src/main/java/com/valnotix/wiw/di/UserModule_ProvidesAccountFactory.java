/*
 * Supplies the current Account. On each get, it reads the repository, the current User and
 * CurrentAccountProvider from their providers and passes them to UserModule.providesAccount.
 * Dagger's checkNotNullFromProvides rejects a null result by throwing.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.account.CurrentAccountProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserModule_ProvidesAccountFactory implements Provider<Account> {
  private final UserModule module;

  private final Provider<AccountsRepository> repositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<CurrentAccountProvider> currentAccountProvider;

  public UserModule_ProvidesAccountFactory(
      UserModule module,
      Provider<AccountsRepository> repositoryProvider,
      Provider<User> currentUserProvider,
      Provider<CurrentAccountProvider> currentAccountProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public Account get() {
    // currentUserProvider is read on every call, so the user is resolved before the account. A
    // NullUser from it makes providesAccount return an InvalidAccountVM without reading the
    // repository.
    return providesAccount(
        module, repositoryProvider.get(), currentUserProvider.get(), currentAccountProvider.get());
  }

  public static UserModule_ProvidesAccountFactory create(
      UserModule module,
      Provider<AccountsRepository> repositoryProvider,
      Provider<User> currentUserProvider,
      Provider<CurrentAccountProvider> currentAccountProvider) {
    return new UserModule_ProvidesAccountFactory(
        module, repositoryProvider, currentUserProvider, currentAccountProvider);
  }

  public static Account providesAccount(
      UserModule instance,
      AccountsRepository accountsRepository,
      User currentUser,
      CurrentAccountProvider currentAccountProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAccount(accountsRepository, currentUser, currentAccountProvider));
  }
}
