/*
 * Builds a HireApi by passing a GsonBuilder, a HireApiEndpoint and an OkHttpClient, each from its
 * own provider, to ApiModule.providesHireApi. The module receives a GsonBuilder rather than a
 * finished Gson. The constructor and create only store the providers, and the static
 * providesHireApi holds the null check and accepts values that are already resolved.
 */
package com.valnotix.wiw.di;

import com.google.gson.GsonBuilder;
import com.cynovio.core.api.HireApi;
import com.cynovio.core.pref.HireApiEndpoint;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesHireApiFactory implements Provider<HireApi> {
  private final ApiModule module;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<HireApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesHireApiFactory(ApiModule module,
      Provider<GsonBuilder> gsonBuilderProvider, Provider<HireApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HireApi get() {
    // The three providers are resolved in argument order before the module runs. If any of them
    // throws, providesHireApi is never reached.
    return providesHireApi(module, gsonBuilderProvider.get(), endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesHireApiFactory create(ApiModule module,
      Provider<GsonBuilder> gsonBuilderProvider, Provider<HireApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesHireApiFactory(module, gsonBuilderProvider, endpointProvider, okHttpClientProvider);
  }

  public static HireApi providesHireApi(ApiModule instance, GsonBuilder gsonBuilder,
      HireApiEndpoint endpoint, OkHttpClient okHttpClient) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers of get() always receive a HireApi.
    return Preconditions.checkNotNull(instance.providesHireApi(gsonBuilder, endpoint, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
