/*
 * Builds a MetaDataApi from a PlatformApiEndpoint and an OkHttpClient. Both are read from
 * providers on each get() and passed to ApiModule.providesMetaDataApi, whose result must not be
 * null.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.MetaDataApi;
import com.cynovio.core.pref.PlatformApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesMetaDataApiFactory implements Provider<MetaDataApi> {
  private final ApiModule module;

  private final Provider<PlatformApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesMetaDataApiFactory(
      ApiModule module,
      Provider<PlatformApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The constructor only stores references and checks none of them. A null module or provider
    // shows up later, as a NullPointerException inside get().
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MetaDataApi get() {
    return providesMetaDataApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesMetaDataApiFactory create(
      ApiModule module,
      Provider<PlatformApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // create is a static shorthand for the constructor, taking the same three arguments in the
    // same order.
    return new ApiModule_ProvidesMetaDataApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static MetaDataApi providesMetaDataApi(ApiModule instance,
      PlatformApiEndpoint endpoint, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesMetaDataApi(endpoint, okHttpClient));
  }
}
