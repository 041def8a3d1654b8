/*
 * Supplies a WorkalyticsRepository: each get call resolves a WorkalyticsApi, the current User and
 * the Account from providers and delegates to RepositoryModule.providesWorkalyticsRepository.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.employee.WorkalyticsRepository;
import com.cynovio.core.api.WorkalyticsApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesWorkalyticsRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider workalyticsApiProvider;

  /**
   * Typed only as a raw Provider; get casts its result to User.
   */
  private final Provider currentUserProvider;

  private final Provider accountProvider;

  public RepositoryModule_ProvidesWorkalyticsRepositoryFactory(RepositoryModule module,
      Provider workalyticsApiProvider, Provider currentUserProvider, Provider accountProvider) {
    this.module = module;
    this.workalyticsApiProvider = workalyticsApiProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public WorkalyticsRepository get() {
    // Argument order matters: the User comes before the Account to match the module method. The
    // constructor likewise takes currentUserProvider before accountProvider.
    return providesWorkalyticsRepository(module, (WorkalyticsApi) workalyticsApiProvider.get(), (User) currentUserProvider.get(), (Account) accountProvider.get());
  }

  public static RepositoryModule_ProvidesWorkalyticsRepositoryFactory create(
      RepositoryModule module, Provider workalyticsApiProvider, Provider currentUserProvider,
      Provider accountProvider) {
    return new RepositoryModule_ProvidesWorkalyticsRepositoryFactory(module, workalyticsApiProvider, currentUserProvider, accountProvider);
  }

  public static WorkalyticsRepository providesWorkalyticsRepository(RepositoryModule instance,
      WorkalyticsApi workalyticsApi, User currentUser, Account account) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so the repository
    // handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkalyticsRepository(workalyticsApi, currentUser, account));
  }
}
