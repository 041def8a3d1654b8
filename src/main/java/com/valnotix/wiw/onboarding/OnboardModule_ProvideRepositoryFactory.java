/*
 * Supplies an OnboardRepository by fetching the current Account, the FullyAuthAPI, UsersApi and
 * AccountsApi clients and the application from five providers and handing them, in that order, to
 * the module's provideRepository. get resolves the providers on every call; the static
 * provideRepository does the same work for callers that already hold the values.
 */
package com.valnotix.wiw.onboarding;

import com.valnotix.wiw.CynoVioApplication;
import com.cynovio.core.api.AccountsApi;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.UsersApi;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardModule_ProvideRepositoryFactory implements Provider<OnboardRepository> {
  private final OnboardModule module;

  private final Provider<Account> accountProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<UsersApi> usersApiProvider;

  private final Provider<AccountsApi> accountsApiProvider;

  private final Provider<CynoVioApplication> contextProvider;

  public OnboardModule_ProvideRepositoryFactory(OnboardModule module,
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
    // The providers are read left to right, Account first and application last; a provider that
    // throws stops the build before the later ones are touched.
    return provideRepository(module, accountProvider.get(), apiProvider.get(), usersApiProvider.get(), accountsApiProvider.get(), contextProvider.get());
  }

  public static OnboardModule_ProvideRepositoryFactory create(OnboardModule module,
      Provider<Account> accountProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<UsersApi> usersApiProvider, Provider<AccountsApi> accountsApiProvider,
      Provider<CynoVioApplication> contextProvider) {
    return new OnboardModule_ProvideRepositoryFactory(module, accountProvider, apiProvider, usersApiProvider, accountsApiProvider, contextProvider);
  }

  public static OnboardRepository provideRepository(OnboardModule module, Account account,
      FullyAuthAPI api, UsersApi api1, AccountsApi api2, CynoVioApplication application) {
    // The argument order must match the module method's signature: the three API clients are
    // positional, and UsersApi and AccountsApi arrive as api1 and api2. A null return is rejected
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(account, api, api1, api2, application));
  }
}
