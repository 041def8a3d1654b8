/*
 * Supplies UsersV3Api by taking the version 3 endpoint and an OkHttpClient from its providers on
 * each get(). It passes them, with the module, to the static providesUsersV3Api, which null-checks
 * the result.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.UsersV3Api;
import com.cynovio.core.pref.Version3APIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesUsersV3ApiFactory implements Provider<UsersV3Api> {
  private final ApiModule module;

  // Version 3 endpoint, the same type that the history, Version3API and Workalytics factories
  // take.
  private final Provider<Version3APIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesUsersV3ApiFactory(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UsersV3Api get() {
    // No instance is stored, so two get() calls make two module calls.
    return providesUsersV3Api(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesUsersV3ApiFactory create(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesUsersV3ApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static UsersV3Api providesUsersV3Api(ApiModule instance, Version3APIEndpoint endpoint,
      OkHttpClient okHttpClient) {
    // A null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUsersV3Api(endpoint, okHttpClient));
  }
}
