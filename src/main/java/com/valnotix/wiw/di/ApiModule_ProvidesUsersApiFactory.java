/*
 * Builds UsersApi from three inputs: the CynoVio endpoint, the APIEnvironment and an OkHttpClient.
 * get() asks each provider once, in that order. It then calls the static providesUsersApi, which
 * passes the three values to the module and refuses a null result.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.UsersApi;
import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Unlike most factories here, UsersApi needs the APIEnvironment as well as the CynoVio endpoint,
 * so each arrives through its own provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesUsersApiFactory implements Provider<UsersApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  // Queried on its own in every get(), separately from the endpoint provider, so the environment
  // the module sees is whatever this provider returns at that moment.
  private final Provider<APIEnvironment> environmentProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesUsersApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<APIEnvironment> environmentProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.environmentProvider = environmentProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UsersApi get() {
    // The argument order here must match providesUsersApi: endpoint, environment, client.
    return providesUsersApi(module, endpointProvider.get(), environmentProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesUsersApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<APIEnvironment> environmentProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesUsersApiFactory(module, endpointProvider, environmentProvider, okHttpClientProvider);
  }

  public static UsersApi providesUsersApi(ApiModule instance, CynoVioAPIEndpoint endpoint,
      APIEnvironment environment, OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesUsersApi(endpoint, environment, okHttpClient));
  }
}
