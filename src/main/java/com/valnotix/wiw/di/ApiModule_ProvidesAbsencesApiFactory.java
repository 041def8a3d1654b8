/*
 * Builds an AbsencesApi for Dagger by handing a GsonBuilder, a SchedulingServiceApiEndpoint and an
 * OkHttpClient to ApiModule.providesAbsencesApi. get() resolves the three providers from left to
 * right, and the static helper then calls the module and rejects a null result.
 */
package com.valnotix.wiw.di;

import com.google.gson.GsonBuilder;
import com.cynovio.core.api.AbsencesApi;
import com.cynovio.core.pref.SchedulingServiceApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAbsencesApiFactory implements Provider<AbsencesApi> {
  private final ApiModule module;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<SchedulingServiceApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesAbsencesApiFactory(
      ApiModule module,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<SchedulingServiceApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Each call pulls fresh values from all three providers and calls the module again, so whether
   * the same AbsencesApi comes back depends on how those providers and the module are scoped, not
   * on this class.
   */
  @Override
  public AbsencesApi get() {
    return providesAbsencesApi(
        module, gsonBuilderProvider.get(), endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesAbsencesApiFactory create(
      ApiModule module,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<SchedulingServiceApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesAbsencesApiFactory(
        module, gsonBuilderProvider, endpointProvider, okHttpClientProvider);
  }

  public static AbsencesApi providesAbsencesApi(
      ApiModule instance,
      GsonBuilder gsonBuilder,
      SchedulingServiceApiEndpoint endpoint,
      OkHttpClient okHttpClient) {
    // Throws a NullPointerException when the module method returns null, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAbsencesApi(gsonBuilder, endpoint, okHttpClient));
  }
}
