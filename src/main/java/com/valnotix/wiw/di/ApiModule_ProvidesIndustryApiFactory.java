/*
 * Exposes IndustryApi to the dependency graph. get() takes the current CynoVioAPIEndpoint and
 * OkHttpClient from their providers, hands them to ApiModule.providesIndustryApi, and returns what
 * that method builds. The stored module instance means the provides method runs on the same module
 * object every time.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.IndustryApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies IndustryApi from CynoVioAPIEndpoint and a built OkHttpClient, the same inputs several
 * sibling factories use. Nothing is cached, so each get() calls the module again.
 */
public final class ApiModule_ProvidesIndustryApiFactory implements Provider<IndustryApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesIndustryApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IndustryApi get() {
    // The endpoint is fetched first and then the client, matching the parameter order of the
    // module method.
    return providesIndustryApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesIndustryApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesIndustryApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static IndustryApi providesIndustryApi(ApiModule instance,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // NullPointerException is thrown if the module returns null, so a module that yields nothing
    // fails here when the value is injected.
    return Preconditions.checkNotNullFromProvides(instance.providesIndustryApi(endpoint, okHttpClient));
  }
}
