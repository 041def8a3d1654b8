/*
 * Each get() resolves the CynoVioAPIEndpoint and then the OkHttpClient, and hands both with the
 * stored module to the static helper. The helper calls the module and throws NullPointerException
 * on a null result, so injected RequestTypeApi values are never null. No instance is kept between
 * calls.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.RequestTypeApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies RequestTypeApi through the module's providesTimeOffRequestTypeApi, using the
 * CynoVioAPIEndpoint and an OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesTimeOffRequestTypeApiFactory implements Provider<RequestTypeApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesTimeOffRequestTypeApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RequestTypeApi get() {
    // The endpoint provider is consulted before the client provider, because Java evaluates
    // arguments left to right.
    return providesTimeOffRequestTypeApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesTimeOffRequestTypeApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // create() only forwards to the constructor, so the two are interchangeable.
    return new ApiModule_ProvidesTimeOffRequestTypeApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static RequestTypeApi providesTimeOffRequestTypeApi(ApiModule instance,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffRequestTypeApi(endpoint, okHttpClient));
  }
}
