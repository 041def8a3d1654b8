/*
 * Supplies EmployeeListFragmentPresenter instances to Dagger through
 * EmployeeListModule.providesEmployeeListFragmentPresenter. The module and five providers are
 * stored at construction and read only in get(). get() resolves the users repository, positions
 * repository, account, current user and coroutine context in that order, then delegates to the
 * static providesEmployeeListFragmentPresenter. That static method rejects a null module result.
 */
package com.valnotix.wiw.employee.management;

import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmployeeListModule_ProvidesEmployeeListFragmentPresenterFactory implements Provider<EmployeeListFragmentPresenter> {
  private final EmployeeListModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  /**
   * Here Account comes before User, the reverse of the activity presenter's factory. Swapping
   * these two arguments would not compile because their types differ.
   */
  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public EmployeeListModule_ProvidesEmployeeListFragmentPresenterFactory(EmployeeListModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<Account> accountProvider, Provider<User> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // The constructor only stores references, and no provider is called until get().
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmployeeListFragmentPresenter get() {
    // A failure in any provider's get() stops construction before the module is reached.
    return providesEmployeeListFragmentPresenter(module, usersRepositoryProvider.get(), positionsRepositoryProvider.get(), accountProvider.get(), currentUserProvider.get(), contextProvider.get());
  }

  public static EmployeeListModule_ProvidesEmployeeListFragmentPresenterFactory create(
      EmployeeListModule module, Provider<UsersRepository> usersRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<Account> accountProvider, Provider<User> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Static counterpart of the constructor, with the same argument order.
    return new EmployeeListModule_ProvidesEmployeeListFragmentPresenterFactory(module, usersRepositoryProvider, positionsRepositoryProvider, accountProvider, currentUserProvider, contextProvider);
  }

  public static EmployeeListFragmentPresenter providesEmployeeListFragmentPresenter(
      EmployeeListModule module, UsersRepository usersRepository,
      PositionsRepository positionsRepository, Account account, User currentUser,
      CoroutineContextProvider context) {
    // checkNotNullFromProvides throws NullPointerException on a null presenter, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.providesEmployeeListFragmentPresenter(usersRepository, positionsRepository, account, currentUser, context));
  }
}
