/*
 * Supplies an OkHttp client builder from the module's providesHttpClientBuilderNoPreprovidedToken
 * method. Unlike the other builder factories, it passes no LoginTokenRepository, only five inputs:
 * application, preferences, current user provider, coroutine context provider and API environment.
 * Providers are stored at construction and resolved on each get call. The resolved values are
 * handed to a static helper that also checks the result is not null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds one provider per module argument and no login token provider, so the constructor and
 * create take five providers besides the module.
 */
public final class ApplicationModule_ProvidesHttpClientBuilderNoPreprovidedTokenFactory implements Provider {
  private final ApplicationModule module;

  private final Provider appProvider;

  private final Provider prefsProvider;

  private final Provider userProvider;

  private final Provider contextProvider;

  private final Provider environmentProvider;

  public ApplicationModule_ProvidesHttpClientBuilderNoPreprovidedTokenFactory(
      ApplicationModule module, Provider appProvider, Provider prefsProvider,
      Provider userProvider, Provider contextProvider, Provider environmentProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.prefsProvider = prefsProvider;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
  }

  /**
   * Argument order here must match the module method's parameters, because every value is cast to
   * a type and placed positionally.
   */
  public OkHttpClient.Builder get() {
    return providesHttpClientBuilderNoPreprovidedToken(module, (CynoVioApplication) appProvider.get(), (AppPreferences) prefsProvider.get(), (CurrentUserProvider) userProvider.get(), (CoroutineContextProvider) contextProvider.get(), (APIEnvironment) environmentProvider.get());
  }

  public static ApplicationModule_ProvidesHttpClientBuilderNoPreprovidedTokenFactory create(
      ApplicationModule module, Provider appProvider, Provider prefsProvider,
      Provider userProvider, Provider contextProvider, Provider environmentProvider) {
    return new ApplicationModule_ProvidesHttpClientBuilderNoPreprovidedTokenFactory(module, appProvider, prefsProvider, userProvider, contextProvider, environmentProvider);
  }

  public static OkHttpClient.Builder providesHttpClientBuilderNoPreprovidedToken(
      ApplicationModule instance, CynoVioApplication app, AppPreferences prefs,
      CurrentUserProvider userProvider, CoroutineContextProvider contextProvider,
      APIEnvironment environment) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClientBuilderNoPreprovidedToken(app, prefs, userProvider, contextProvider, environment));
  }
}
