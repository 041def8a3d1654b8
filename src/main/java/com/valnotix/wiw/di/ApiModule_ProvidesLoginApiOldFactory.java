/*
 * Creates the LoginApiMonolith client through ApiModule.providesLoginApiOld, using the
 * CynoVioAPIEndpoint and OkHttpClient providers. The factory stores the module and both providers
 * when it is constructed. get() resolves them and delegates to a static method that rejects a null
 * result.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.LoginApiMonolith;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies LoginApiMonolith from CynoVioAPIEndpoint, unlike the LoginApi factories, which use
 * LoginApiEndpoint. Changing one login endpoint does not affect the other.
 */
public final class ApiModule_ProvidesLoginApiOldFactory implements Provider<LoginApiMonolith> {
  private final ApiModule module;

  /**
   * The endpoint type here is CynoVioAPIEndpoint, which is shared with several other clients, so
   * rebinding it changes this client together with those.
   */
  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesLoginApiOldFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LoginApiMonolith get() {
    // Both providers are asked again on every call, and the module method runs again each time.
    return providesLoginApiOld(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesLoginApiOldFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesLoginApiOldFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static LoginApiMonolith providesLoginApiOld(ApiModule instance,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // The result of providesLoginApiOld is null-checked before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginApiOld(endpoint, okHttpClient));
  }
}
