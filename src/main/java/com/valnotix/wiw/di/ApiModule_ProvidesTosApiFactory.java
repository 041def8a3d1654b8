/*
 * Provides the TermsOfServiceApi from the platform endpoint and an OkHttpClient. get() draws one
 * of each from the stored providers and forwards them, with the module, to the static
 * providesTosApi. The static form lets a caller that already holds an endpoint and a client get
 * the same null-checked result without providers.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.TermsOfServiceApi;
import com.cynovio.core.pref.PlatformApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesTosApiFactory implements Provider<TermsOfServiceApi> {
  private final ApiModule module;

  // Platform endpoint, the same type the workgroup factory takes.
  private final Provider<PlatformApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesTosApiFactory(ApiModule module,
      Provider<PlatformApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TermsOfServiceApi get() {
    return providesTosApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesTosApiFactory create(ApiModule module,
      Provider<PlatformApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesTosApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static TermsOfServiceApi providesTosApi(ApiModule instance, PlatformApiEndpoint endpoint,
      OkHttpClient okHttpClient) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTosApi(endpoint, okHttpClient));
  }
}
