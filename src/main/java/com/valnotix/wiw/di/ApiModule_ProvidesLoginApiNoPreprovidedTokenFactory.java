/*
 * Yields a LoginApi by calling ApiModule.providesLoginApiNoPreprovidedToken with a
 * LoginApiEndpoint and an OkHttpClient. This is the third LoginApi factory, and it shares its
 * inputs with the plain and NoAuthError variants. The module method it calls is what sets it
 * apart. The module method runs again on every get().
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.LoginApi;
import com.cynovio.core.pref.LoginApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesLoginApiNoPreprovidedTokenFactory implements Provider<LoginApi> {
  private final ApiModule module;

  private final Provider<LoginApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesLoginApiNoPreprovidedTokenFactory(ApiModule module,
      Provider<LoginApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LoginApi get() {
    // The endpoint and the client are resolved on every call, so this client follows whatever the
    // LoginApiEndpoint binding yields at that moment.
    return providesLoginApiNoPreprovidedToken(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesLoginApiNoPreprovidedTokenFactory create(ApiModule module,
      Provider<LoginApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesLoginApiNoPreprovidedTokenFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static LoginApi providesLoginApiNoPreprovidedToken(ApiModule instance,
      LoginApiEndpoint endpoint, OkHttpClient okHttpClient) {
    // If the module method returns null, NullPointerException is thrown before the value leaves
    // the factory.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginApiNoPreprovidedToken(endpoint, okHttpClient));
  }
}
