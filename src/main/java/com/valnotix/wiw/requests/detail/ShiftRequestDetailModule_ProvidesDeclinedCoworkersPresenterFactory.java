/*
 * Builds a DeclinedCoworkersPresenter by asking ShiftRequestDetailModule to combine a
 * RequestsRepository, the current User and the Account. The module and three providers are fixed
 * at construction. get resolves the providers in order and passes the values to the static helper,
 * which checks the result for null.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.requests.RequestsRepository;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShiftRequestDetailModule_ProvidesDeclinedCoworkersPresenterFactory implements Provider<DeclinedCoworkersPresenter> {
  private final ShiftRequestDetailModule module;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  public ShiftRequestDetailModule_ProvidesDeclinedCoworkersPresenterFactory(
      ShiftRequestDetailModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Every call re-reads the repository, user and account providers, so an Account rebound between
   * calls shows up in the next presenter.
   */
  @Override
  public DeclinedCoworkersPresenter get() {
    return providesDeclinedCoworkersPresenter(module, requestsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get());
  }

  public static ShiftRequestDetailModule_ProvidesDeclinedCoworkersPresenterFactory create(
      ShiftRequestDetailModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    return new ShiftRequestDetailModule_ProvidesDeclinedCoworkersPresenterFactory(module, requestsRepositoryProvider, currentUserProvider, accountProvider);
  }

  /**
   * Arguments go to the module method in the order repository, user, account.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static DeclinedCoworkersPresenter providesDeclinedCoworkersPresenter(
      ShiftRequestDetailModule instance, RequestsRepository requestsRepository, User currentUser,
      Account account) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeclinedCoworkersPresenter(requestsRepository, currentUser, account));
  }
}
