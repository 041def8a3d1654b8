/*
 * get() fetches a TagsApiEndpoint and then an OkHttpClient from the providers it was built with,
 * passes them with the stored module to the static helper, and returns its result. The helper
 * calls ApiModule.providesTagsApi and throws NullPointerException if that returns null.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.TagsApi;
import com.cynovio.core.pref.TagsApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies TagsApi built against its own TagsApiEndpoint rather than the CynoVioAPIEndpoint,
 * plus an OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesTagsApiFactory implements Provider<TagsApi> {
  private final ApiModule module;

  // Provider of TagsApiEndpoint values, queried once per get().
  private final Provider<TagsApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesTagsApiFactory(ApiModule module,
      Provider<TagsApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TagsApi get() {
    // No instance is kept, so repeated calls may yield distinct TagsApi objects unless the module
    // or the providers reuse them.
    return providesTagsApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesTagsApiFactory create(ApiModule module,
      Provider<TagsApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesTagsApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static TagsApi providesTagsApi(ApiModule instance, TagsApiEndpoint endpoint,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesTagsApi(endpoint, okHttpClient));
  }
}
