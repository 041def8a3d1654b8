/*
 * Supplies MercuryLogger by reading the environment, API client, account, user and application
 * from their providers on each get and passing them to UserModule.providesMercuryLogger. The
 * module builds a new logger on every call, and Dagger's checkNotNullFromProvides throws if that
 * result is null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.mercury.api.MercuryApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserModule_ProvidesMercuryLoggerFactory implements Provider<MercuryLogger> {
  private final UserModule module;

  private final Provider<APIEnvironment> environmentProvider;

  private final Provider<MercuryApi> mercuryApiProvider;

  /**
   * The account and user may be placeholders. The module turns placeholders into null id strings
   * rather than failing.
   */
  private final Provider<Account> accountProvider;

  private final Provider<User> userProvider;

  private final Provider<CynoVioApplication> appProvider;

  public UserModule_ProvidesMercuryLoggerFactory(UserModule module,
                                                 Provider<APIEnvironment> environmentProvider,
                                                 Provider<MercuryApi> mercuryApiProvider,
                                                 Provider<Account> accountProvider,
                                                 Provider<User> userProvider,
                                                 Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.mercuryApiProvider = mercuryApiProvider;
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
    this.appProvider = appProvider;
  }

  @Override
  public MercuryLogger get() {
    // Each call can produce a logger with a different id, because the module makes a new UUID
    // whenever no token is available.
    return providesMercuryLogger(
        module,
        environmentProvider.get(),
        mercuryApiProvider.get(),
        accountProvider.get(),
        userProvider.get(),
        appProvider.get());
  }

  public static UserModule_ProvidesMercuryLoggerFactory create(UserModule module,
                                                               Provider<APIEnvironment> environmentProvider,
                                                               Provider<MercuryApi> mercuryApiProvider,
                                                               Provider<Account> accountProvider,
                                                               Provider<User> userProvider,
                                                               Provider<CynoVioApplication> appProvider) {
    return new UserModule_ProvidesMercuryLoggerFactory(module, environmentProvider, mercuryApiProvider, accountProvider, userProvider, appProvider);
  }

  public static MercuryLogger providesMercuryLogger(UserModule instance,
                                                    APIEnvironment environment,
                                                    MercuryApi api,
                                                    Account account,
                                                    User user,
                                                    CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesMercuryLogger(environment, api, account, user, app));
  }
}
