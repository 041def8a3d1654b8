/*
 * get() resolves the endpoint and then the client from their providers on every call, and passes
 * both with the stored module to the static helper below. The helper is public, so the same module
 * call and null check can be reused with values already in hand, without going through providers.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.ShiftTemplateApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies ShiftTemplateApi through the module's providesShiftTemplatesApi, using the
 * CynoVioAPIEndpoint and an OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesShiftTemplatesApiFactory implements Provider<ShiftTemplateApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesShiftTemplatesApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ShiftTemplateApi get() {
    return providesShiftTemplatesApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesShiftTemplatesApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesShiftTemplatesApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static ShiftTemplateApi providesShiftTemplatesApi(ApiModule instance,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a ShiftTemplateApi from this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftTemplatesApi(endpoint, okHttpClient));
  }
}
