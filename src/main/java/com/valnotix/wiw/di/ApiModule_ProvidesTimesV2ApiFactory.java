/*
 * Builds TimesV2Api by pulling an endpoint and an OkHttpClient from the stored providers. It
 * passes them, with the module, to the static providesTimesV2Api, which checks the module's result
 * for null.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.TimesV2Api;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies TimesV2Api from the CynoVio endpoint, not the version 3 endpoint that the history API
 * uses. Nothing is kept between calls, so each get() reaches ApiModule again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesTimesV2ApiFactory implements Provider<TimesV2Api> {
  private final ApiModule module;

  // Typed to the CynoVio endpoint, so handing in a version 3 endpoint provider would not compile
  // against this field.
  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesTimesV2ApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TimesV2Api get() {
    // Both providers are queried before the module is called, so an exception from either stops
    // the API from being built.
    return providesTimesV2Api(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesTimesV2ApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesTimesV2ApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static TimesV2Api providesTimesV2Api(ApiModule instance, CynoVioAPIEndpoint endpoint,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException when providesTimesV2Api returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesTimesV2Api(endpoint, okHttpClient));
  }
}
