/*
 * Supplies the plain LoginApi client: ApiModule.providesLoginApi receives a LoginApiEndpoint and
 * an OkHttpClient and returns the client. The NoAuthError and NoPreprovidedToken factories produce
 * the same LoginApi type from the same two inputs. The three differ only in which module method
 * they call.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.LoginApi;
import com.cynovio.core.pref.LoginApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesLoginApiFactory implements Provider<LoginApi> {
  private final ApiModule module;

  private final Provider<LoginApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesLoginApiFactory(ApiModule module,
      Provider<LoginApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LoginApi get() {
    // Both inputs are fetched again on every call, with the endpoint first and the client second.
    return providesLoginApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesLoginApiFactory create(ApiModule module,
      Provider<LoginApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesLoginApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static LoginApi providesLoginApi(ApiModule instance, LoginApiEndpoint endpoint,
      OkHttpClient okHttpClient) {
    // A null from providesLoginApi throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginApi(endpoint, okHttpClient));
  }
}
