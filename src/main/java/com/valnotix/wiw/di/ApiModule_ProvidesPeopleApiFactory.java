/*
 * Provides a PeopleApi on the LoginApiEndpoint. get() fetches that endpoint and an OkHttpClient
 * from providers and forwards them to ApiModule.providesPeopleApi, with a non-null check on the
 * result.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.PeopleApi;
import com.cynovio.core.pref.LoginApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesPeopleApiFactory implements Provider<PeopleApi> {
  private final ApiModule module;

  private final Provider<LoginApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesPeopleApiFactory(
      ApiModule module,
      Provider<LoginApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PeopleApi get() {
    // No instance is kept, so repeated get() calls run both providers and the module method each
    // time.
    return providesPeopleApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesPeopleApiFactory create(
      ApiModule module,
      Provider<LoginApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesPeopleApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static PeopleApi providesPeopleApi(
      ApiModule instance, LoginApiEndpoint endpoint, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. Otherwise
    // it returns the same PeopleApi.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPeopleApi(endpoint, okHttpClient));
  }
}
