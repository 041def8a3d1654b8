/*
 * Supplies an OkHttp client builder through the module's providesHttpClientBuilderNoAuthError
 * method. It takes the same six inputs, in the same order, as the providesHttpClientBuilder
 * factory: application, preferences, login token repository, current user provider, coroutine
 * context provider and API environment. Any difference between the two builders therefore comes
 * only from the module method it calls. The factory stores one provider per input, resolves them
 * all on every get call, and passes the results through a static helper that refuses a null
 * builder.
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

public final class ApplicationModule_ProvidesHttpClientBuilderNoAuthErrorFactory implements Provider {
  /**
   * The module that owns providesHttpClientBuilderNoAuthError; it is held for the factory's
   * lifetime and reused on every get call.
   */
  private final ApplicationModule module;

  private final Provider appProvider;

  private final Provider prefsProvider;

  private final Provider loginTokenRepositoryProvider;

  private final Provider userProvider;

  private final Provider contextProvider;

  private final Provider environmentProvider;

  public ApplicationModule_ProvidesHttpClientBuilderNoAuthErrorFactory(ApplicationModule module,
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
   * Resolves each provider anew per call and casts the values, since the stored providers are
   * untyped; a wrong binding fails here with ClassCastException.
   */
  public OkHttpClient.Builder get() {
    return providesHttpClientBuilderNoAuthError(module, (CynoVioApplication) appProvider.get(), (AppPreferences) prefsProvider.get(), (LoginTokenRepository) loginTokenRepositoryProvider.get(), (CurrentUserProvider) userProvider.get(), (CoroutineContextProvider) contextProvider.get(), (APIEnvironment) environmentProvider.get());
  }

  public static ApplicationModule_ProvidesHttpClientBuilderNoAuthErrorFactory create(
      ApplicationModule module, Provider appProvider, Provider prefsProvider,
      Provider loginTokenRepositoryProvider, Provider userProvider, Provider contextProvider,
      Provider environmentProvider) {
    return new ApplicationModule_ProvidesHttpClientBuilderNoAuthErrorFactory(module, appProvider, prefsProvider, loginTokenRepositoryProvider, userProvider, contextProvider, environmentProvider);
  }

  public static OkHttpClient.Builder providesHttpClientBuilderNoAuthError(ApplicationModule instance,
      CynoVioApplication app, AppPreferences prefs, LoginTokenRepository loginTokenRepository,
      CurrentUserProvider userProvider, CoroutineContextProvider contextProvider,
      APIEnvironment environment) {
    // A null return from the module makes checkNotNullFromProvides throw NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClientBuilderNoAuthError(app, prefs, loginTokenRepository, userProvider, contextProvider, environment));
  }
}
