/*
 * Produces a LoginApi through ApiModule.providesLoginApiNoAuthError, taking the same
 * LoginApiEndpoint and OkHttpClient inputs as the plain LoginApi factory. The two differ only in
 * which module method runs. get() pulls both inputs again on every call, and the static helper
 * null-checks what the module returns.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.LoginApi;
import com.cynovio.core.pref.LoginApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesLoginApiNoAuthErrorFactory implements Provider<LoginApi> {
  private final ApiModule module;

  private final Provider<LoginApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesLoginApiNoAuthErrorFactory(ApiModule module,
      Provider<LoginApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LoginApi get() {
    // This is the only place the stored providers are read, so building the factory never touches
    // the endpoint or the client.
    return providesLoginApiNoAuthError(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesLoginApiNoAuthErrorFactory create(ApiModule module,
      Provider<LoginApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesLoginApiNoAuthErrorFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static LoginApi providesLoginApiNoAuthError(ApiModule instance,
      LoginApiEndpoint endpoint, OkHttpClient okHttpClient) {
    // Throws NullPointerException if providesLoginApiNoAuthError returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginApiNoAuthError(endpoint, okHttpClient));
  }
}
