/*
 * Builds a CoworkersDeclinedSwapsPresenter by handing a RequestsRepository and the current User to
 * ShiftRequestDetailModule's matching method. get resolves both providers at call time and routes
 * them through the static helper, which is also usable without a factory instance.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.requests.RequestsRepository;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShiftRequestDetailModule_ProvidesCoworkersDeclinedSwapsPresenterFactory implements Provider<CoworkersDeclinedSwapsPresenter> {
  private final ShiftRequestDetailModule module;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  public ShiftRequestDetailModule_ProvidesCoworkersDeclinedSwapsPresenterFactory(
      ShiftRequestDetailModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<User> currentUserProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
  }

  /**
   * No value is cached here, so each get reads both providers again and runs the module method
   * again.
   */
  @Override
  public CoworkersDeclinedSwapsPresenter get() {
    return providesCoworkersDeclinedSwapsPresenter(module, requestsRepositoryProvider.get(), currentUserProvider.get());
  }

  public static ShiftRequestDetailModule_ProvidesCoworkersDeclinedSwapsPresenterFactory create(
      ShiftRequestDetailModule module, Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<User> currentUserProvider) {
    return new ShiftRequestDetailModule_ProvidesCoworkersDeclinedSwapsPresenterFactory(module, requestsRepositoryProvider, currentUserProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null presenter fails at this call rather than at a later use.
   */
  public static CoworkersDeclinedSwapsPresenter providesCoworkersDeclinedSwapsPresenter(
      ShiftRequestDetailModule instance, RequestsRepository requestsRepository, User currentUser) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoworkersDeclinedSwapsPresenter(requestsRepository, currentUser));
  }
}
