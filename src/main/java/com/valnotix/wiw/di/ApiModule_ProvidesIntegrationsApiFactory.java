/*
 * Wires up the IntegrationsApi client. get() obtains an IntegrationsApiEndpoint, which is the type
 * that a sibling factory derives from APIEnvironment, and an OkHttpClient. It then calls
 * ApiModule.providesIntegrationsApi with both and null-checks the result through the static
 * helper.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.IntegrationsApi;
import com.cynovio.core.pref.IntegrationsApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds IntegrationsApi from its own IntegrationsApiEndpoint rather than the shared
 * CynoVioAPIEndpoint, plus a built OkHttpClient. Each get() calls the module again.
 */
public final class ApiModule_ProvidesIntegrationsApiFactory implements Provider<IntegrationsApi> {
  private final ApiModule module;

  /**
   * Because this provider is typed to IntegrationsApiEndpoint, the graph must hold a binding for
   * that exact type, or this factory cannot be wired.
   */
  private final Provider<IntegrationsApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesIntegrationsApiFactory(ApiModule module,
      Provider<IntegrationsApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IntegrationsApi get() {
    // Both dependencies are resolved on every call and passed straight through, with the endpoint
    // first and the client second.
    return providesIntegrationsApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesIntegrationsApiFactory create(ApiModule module,
      Provider<IntegrationsApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesIntegrationsApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static IntegrationsApi providesIntegrationsApi(ApiModule instance,
      IntegrationsApiEndpoint endpoint, OkHttpClient okHttpClient) {
    // Throws NullPointerException when the module returns null, so a null never reaches code that
    // injects IntegrationsApi.
    return Preconditions.checkNotNullFromProvides(instance.providesIntegrationsApi(endpoint, okHttpClient));
  }
}
