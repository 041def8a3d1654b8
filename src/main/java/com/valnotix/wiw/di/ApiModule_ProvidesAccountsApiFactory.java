/*
 * Supplies an AccountsApi to Dagger by passing a CynoVioAPIEndpoint and an OkHttpClient to
 * ApiModule.providesAccountsApi. The constructor only stores the module and the providers, and
 * nothing is resolved until get() runs.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.AccountsApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAccountsApiFactory implements Provider<AccountsApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesAccountsApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Resolves the endpoint before the client and then delegates to the static helper. No result is
   * cached here, so each call reaches the module again.
   */
  @Override
  public AccountsApi get() {
    return providesAccountsApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesAccountsApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesAccountsApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static AccountsApi providesAccountsApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // A null return from the module becomes a NullPointerException here instead of a null
    // AccountsApi.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAccountsApi(endpoint, okHttpClient));
  }
}
