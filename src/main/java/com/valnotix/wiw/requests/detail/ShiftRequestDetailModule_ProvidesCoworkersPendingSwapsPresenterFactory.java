/*
 * Builds a CoworkersPendingSwapsPresenter by handing a RequestsRepository and the current User to
 * ShiftRequestDetailModule's matching method. get pulls both values from their providers on every
 * call and passes them to the static helper, which is also callable directly.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.requests.RequestsRepository;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShiftRequestDetailModule_ProvidesCoworkersPendingSwapsPresenterFactory implements Provider<CoworkersPendingSwapsPresenter> {
  private final ShiftRequestDetailModule module;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  public ShiftRequestDetailModule_ProvidesCoworkersPendingSwapsPresenterFactory(
      ShiftRequestDetailModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<User> currentUserProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
  }

  /**
   * Nothing is stored between calls, so every get re-reads both providers and calls the module
   * method again.
   */
  @Override
  public CoworkersPendingSwapsPresenter get() {
    return providesCoworkersPendingSwapsPresenter(module, requestsRepositoryProvider.get(), currentUserProvider.get());
  }

  public static ShiftRequestDetailModule_ProvidesCoworkersPendingSwapsPresenterFactory create(
      ShiftRequestDetailModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<User> currentUserProvider) {
    return new ShiftRequestDetailModule_ProvidesCoworkersPendingSwapsPresenterFactory(module, requestsRepositoryProvider, currentUserProvider);
  }

  /**
   * A null return from the module method makes checkNotNullFromProvides throw a
   * NullPointerException here, so a presenter reaching a caller is never null.
   */
  public static CoworkersPendingSwapsPresenter providesCoworkersPendingSwapsPresenter(
      ShiftRequestDetailModule instance, RequestsRepository requestsRepository, User currentUser) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoworkersPendingSwapsPresenter(requestsRepository, currentUser));
  }
}
