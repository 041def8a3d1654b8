/*
 * Produces a DeniedApplicantsPresenter from three values: a requests repository, the current user
 * and the account. Each comes from its own provider and all three are passed to the module's
 * providesDeclinedApplicantsPresenter method. The static helper performs the module call and the
 * null check by itself, so a caller that already holds the values can skip the providers.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.requests.RequestsRepository;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OpenShiftRequestDetailModule_ProvidesDeclinedApplicantsPresenterFactory implements Provider<DeniedApplicantsPresenter> {
  /**
   * Held as an object rather than a provider because the presenter is built by an instance method
   * on it.
   */
  private final OpenShiftRequestDetailModule module;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  public OpenShiftRequestDetailModule_ProvidesDeclinedApplicantsPresenterFactory(
      OpenShiftRequestDetailModule module,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public DeniedApplicantsPresenter get() {
    // Each get resolves the three providers in argument order and builds a new presenter through
    // the module; nothing is cached here.
    return providesDeclinedApplicantsPresenter(module, requestsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get());
  }

  public static OpenShiftRequestDetailModule_ProvidesDeclinedApplicantsPresenterFactory create(
      OpenShiftRequestDetailModule module,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    return new OpenShiftRequestDetailModule_ProvidesDeclinedApplicantsPresenterFactory(module, requestsRepositoryProvider, currentUserProvider, accountProvider);
  }

  public static DeniedApplicantsPresenter providesDeclinedApplicantsPresenter(
      OpenShiftRequestDetailModule instance, RequestsRepository requestsRepository,
      User currentUser, Account account) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesDeclinedApplicantsPresenter(requestsRepository, currentUser, account));
  }
}
