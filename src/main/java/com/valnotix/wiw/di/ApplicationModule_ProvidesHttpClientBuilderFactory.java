/*
 * Supplies an OkHttp client builder to the dependency graph by collecting six dependencies from
 * stored providers and passing them to the module's providesHttpClientBuilder method. A caller
 * obtains the factory once through create or the constructor. Each later get call then pulls one
 * value from every provider, casts it to the parameter type and delegates to the static helper.
 * The helper rejects a null result from the module. It can also be called directly with ready-made
 * values, which skips the providers entirely.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvidesHttpClientBuilderFactory implements Provider {
  /**
   * The module instance whose providesHttpClientBuilder method actually assembles the builder;
   * every other field only supplies one of its arguments.
   */
  private final ApplicationModule module;

  private final Provider appProvider;

  private final Provider prefsProvider;

  private final Provider loginTokenRepositoryProvider;

  private final Provider userProvider;

  private final Provider contextProvider;

  private final Provider environmentProvider;

  public ApplicationModule_ProvidesHttpClientBuilderFactory(ApplicationModule module,
      Provider appProvider, Provider prefsProvider, Provider loginTokenRepositoryProvider,
      Provider userProvider, Provider contextProvider, Provider environmentProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.prefsProvider = prefsProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
  }

  /**
   * Each call queries all six providers in argument order and casts their untyped results, then
   * returns whatever the module builds; nothing is cached here between calls.
   */
  public OkHttpClient.Builder get() {
    return providesHttpClientBuilder(module, (CynoVioApplication) appProvider.get(), (AppPreferences) prefsProvider.get(), (LoginTokenRepository) loginTokenRepositoryProvider.get(), (CurrentUserProvider) userProvider.get(), (CoroutineContextProvider) contextProvider.get(), (APIEnvironment) environmentProvider.get());
  }

  public static ApplicationModule_ProvidesHttpClientBuilderFactory create(ApplicationModule module,
      Provider appProvider, Provider prefsProvider, Provider loginTokenRepositoryProvider,
      Provider userProvider, Provider contextProvider, Provider environmentProvider) {
    return new ApplicationModule_ProvidesHttpClientBuilderFactory(module, appProvider, prefsProvider, loginTokenRepositoryProvider, userProvider, contextProvider, environmentProvider);
  }

  public static OkHttpClient.Builder providesHttpClientBuilder(ApplicationModule instance,
      CynoVioApplication app, AppPreferences prefs, LoginTokenRepository loginTokenRepository,
      CurrentUserProvider userProvider, CoroutineContextProvider contextProvider,
      APIEnvironment environment) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get
    // never hands out a null builder.
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClientBuilder(app, prefs, loginTokenRepository, userProvider, contextProvider, environment));
  }
}
