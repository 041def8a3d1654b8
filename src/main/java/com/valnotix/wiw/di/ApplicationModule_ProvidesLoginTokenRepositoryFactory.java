/*
 * Builds a LoginTokenRepository from three upstream providers: the token database, LoginApi and
 * AppPreferences. Each get() resolves all three and passes them to
 * ApplicationModule.providesLoginTokenRepository through the static helper, which throws if the
 * module returns null. The factory holds only the module and the three providers, so it adds no
 * caching of its own, and nothing upstream is touched until get() is called.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase;
import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.api.LoginApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesLoginTokenRepositoryFactory implements Provider<LoginTokenRepository> {
  private final ApplicationModule module;

  private final Provider<LoginTokenDatabase> loginTokenDatabaseProvider;

  private final Provider<LoginApi> loginApiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ApplicationModule_ProvidesLoginTokenRepositoryFactory(ApplicationModule module,
      Provider<LoginTokenDatabase> loginTokenDatabaseProvider,
      Provider<LoginApi> loginApiProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.loginTokenDatabaseProvider = loginTokenDatabaseProvider;
    this.loginApiProvider = loginApiProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public LoginTokenRepository get() {
    // Java evaluates arguments left to right, so the database is resolved first, then the API,
    // then the preferences. If an earlier provider throws, the later ones and the module method
    // are never called.
    return providesLoginTokenRepository(module, loginTokenDatabaseProvider.get(), loginApiProvider.get(), appPreferencesProvider.get());
  }

  public static ApplicationModule_ProvidesLoginTokenRepositoryFactory create(
      ApplicationModule module, Provider<LoginTokenDatabase> loginTokenDatabaseProvider,
      Provider<LoginApi> loginApiProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new ApplicationModule_ProvidesLoginTokenRepositoryFactory(module, loginTokenDatabaseProvider, loginApiProvider, appPreferencesProvider);
  }

  public static LoginTokenRepository providesLoginTokenRepository(ApplicationModule instance,
      LoginTokenDatabase loginTokenDatabase, LoginApi loginApi, AppPreferences appPreferences) {
    // The null check lives in this static method, not in get(), so code that calls it directly
    // with ready-made dependencies gets the same non-null guarantee.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginTokenRepository(loginTokenDatabase, loginApi, appPreferences));
  }
}
