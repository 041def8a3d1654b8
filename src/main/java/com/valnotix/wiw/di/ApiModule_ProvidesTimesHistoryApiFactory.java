/*
 * Supplies TimesHistoryApi by handing the version 3 endpoint and an OkHttpClient to
 * ApiModule.providesTimesHistoryApi, both fetched from providers. create and the constructor only
 * store the three references, and the work happens in get(). get() delegates to the static method,
 * so a caller that already holds the arguments can use that method and skip the providers.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.TimesHistoryApi;
import com.cynovio.core.pref.Version3APIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesTimesHistoryApiFactory implements Provider<TimesHistoryApi> {
  private final ApiModule module;

  private final Provider<Version3APIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesTimesHistoryApiFactory(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TimesHistoryApi get() {
    // Java evaluates arguments left to right, so the endpoint provider runs before the client
    // provider on every call.
    return providesTimesHistoryApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesTimesHistoryApiFactory create(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesTimesHistoryApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static TimesHistoryApi providesTimesHistoryApi(ApiModule instance,
      Version3APIEndpoint endpoint, OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException here rather than a null API object.
    return Preconditions.checkNotNullFromProvides(instance.providesTimesHistoryApi(endpoint, okHttpClient));
  }
}
