/*
 * Supplies an AvatarServiceAPI by giving an AvatarServiceAPIEndpoint and an OkHttpClient to
 * ApiModule.providesAvatarServiceApi. It takes its own endpoint type, the one
 * ApiModule_ProvidesAvatarServiceApiEndpointFactory derives from APIEnvironment, rather than the
 * CynoVioAPIEndpoint that several other factories here use.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.AvatarServiceAPI;
import com.cynovio.core.pref.AvatarServiceAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAvatarServiceApiFactory implements Provider<AvatarServiceAPI> {
  private final ApiModule module;

  /**
   * Must yield an AvatarServiceAPIEndpoint, such as one from the matching endpoint factory, and it
   * is queried on every get() call.
   */
  private final Provider<AvatarServiceAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesAvatarServiceApiFactory(
      ApiModule module,
      Provider<AvatarServiceAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AvatarServiceAPI get() {
    return providesAvatarServiceApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesAvatarServiceApiFactory create(
      ApiModule module,
      Provider<AvatarServiceAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesAvatarServiceApiFactory(
        module, endpointProvider, okHttpClientProvider);
  }

  /**
   * Static, so the API can be built without a factory instance. It throws a NullPointerException
   * if the module returns null.
   */
  public static AvatarServiceAPI providesAvatarServiceApi(
      ApiModule instance, AvatarServiceAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAvatarServiceApi(endpoint, okHttpClient));
  }
}
