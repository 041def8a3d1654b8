/*
 * Resolves a CynoVioAPIEndpoint and an OkHttpClient on each get() and hands them, with the stored
 * module, to ApiModule.providesSitesApi through the static helper. The helper's null check means a
 * module that returns null ends in NullPointerException rather than an injected null SitesApi.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.SitesApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies SitesApi from the module, built from the CynoVioAPIEndpoint and an OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesSitesApiFactory implements Provider<SitesApi> {
  private final ApiModule module;

  // Same CynoVioAPIEndpoint type as the shift, shift request and time-off request factories, so
  // they all draw from one binding type.
  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesSitesApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SitesApi get() {
    return providesSitesApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesSitesApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesSitesApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static SitesApi providesSitesApi(ApiModule instance, CynoVioAPIEndpoint endpoint,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesSitesApi(endpoint, okHttpClient));
  }
}
