/*
 * Supplies the OnboardRepository for the position picker by passing the current Account, three API
 * clients (FullyAuthAPI, UsersApi, AccountsApi) and the application object to
 * SelectPositionModule.provideRepository. All five providers are resolved inside get(), in
 * constructor order. The static helper turns a null result into an exception rather than passing
 * it on.
 */
package com.valnotix.wiw.onboarding.positions;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.onboarding.OnboardRepository;
import com.cynovio.core.api.AccountsApi;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.UsersApi;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPositionModule_ProvideRepositoryFactory implements Provider<OnboardRepository> {
  private final SelectPositionModule module;

  private final Provider<Account> accountProvider;

  /**
   * The three API providers have distinct types, so the compiler catches them being passed in the
   * wrong slot, unlike the same-typed arguments of the fragment injector.
   */
  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<UsersApi> usersApiProvider;

  private final Provider<AccountsApi> accountsApiProvider;

  private final Provider<CynoVioApplication> contextProvider;

  public SelectPositionModule_ProvideRepositoryFactory(SelectPositionModule module,
      Provider<Account> accountProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<UsersApi> usersApiProvider, Provider<AccountsApi> accountsApiProvider,
      Provider<CynoVioApplication> contextProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.apiProvider = apiProvider;
    this.usersApiProvider = usersApiProvider;
    this.accountsApiProvider = accountsApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardRepository get() {
    // Each call asks every provider again and makes the module build a repository from those
    // values. Nothing here holds on to an earlier repository.
    return provideRepository(module, accountProvider.get(), apiProvider.get(), usersApiProvider.get(), accountsApiProvider.get(), contextProvider.get());
  }

  public static SelectPositionModule_ProvideRepositoryFactory create(SelectPositionModule module,
      Provider<Account> accountProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<UsersApi> usersApiProvider, Provider<AccountsApi> accountsApiProvider,
      Provider<CynoVioApplication> contextProvider) {
    return new SelectPositionModule_ProvideRepositoryFactory(module, accountProvider, apiProvider, usersApiProvider, accountsApiProvider, contextProvider);
  }

  /**
   * Static so that a caller already holding the five dependencies can obtain a checked repository
   * without a factory instance or Provider wrappers.
   */
  public static OnboardRepository provideRepository(SelectPositionModule instance, Account account,
      FullyAuthAPI api, UsersApi usersApi, AccountsApi accountsApi,
      CynoVioApplication context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(account, api, usersApi, accountsApi, context));
  }
}
