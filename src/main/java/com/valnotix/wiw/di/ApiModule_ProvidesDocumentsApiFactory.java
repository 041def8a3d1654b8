/*
 * Builds the DocumentsApi client by passing a DocumentsApiEndpoint and an OkHttpClient.Builder to
 * ApiModule.providesDocumentsApi. Unlike the sibling API factories, it receives a builder rather
 * than an already built OkHttpClient. create() and the constructor only store the module and the
 * two providers, and get() is where they are read.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.DocumentsApi;
import com.cynovio.core.pref.DocumentsApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesDocumentsApiFactory implements Provider<DocumentsApi> {
  private final ApiModule module;

  private final Provider<DocumentsApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  public ApiModule_ProvidesDocumentsApiFactory(ApiModule module,
      Provider<DocumentsApiEndpoint> endpointProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public DocumentsApi get() {
    // The endpoint is resolved before the builder, following Java's left-to-right argument order,
    // and both providers are asked again on every get().
    return providesDocumentsApi(module, endpointProvider.get(), httpClientBuilderProvider.get());
  }

  public static ApiModule_ProvidesDocumentsApiFactory create(ApiModule module,
      Provider<DocumentsApiEndpoint> endpointProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new ApiModule_ProvidesDocumentsApiFactory(module, endpointProvider, httpClientBuilderProvider);
  }

  public static DocumentsApi providesDocumentsApi(ApiModule instance,
      DocumentsApiEndpoint endpoint, OkHttpClient.Builder httpClientBuilder) {
    // A null result from the module method throws NullPointerException here, so get() never hands
    // out null.
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentsApi(endpoint, httpClientBuilder));
  }
}
