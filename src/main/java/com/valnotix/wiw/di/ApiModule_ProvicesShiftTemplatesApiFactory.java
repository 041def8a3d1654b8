/*
 * Builds a ShiftTemplateApi by taking a Gson, a CynoVioAPIEndpoint and an OkHttpClient from their
 * providers and passing them to ApiModule's provicesShiftTemplatesApi. The constructor and create
 * only store the module and the three providers, so nothing is resolved before get() runs. The
 * static provicesShiftTemplatesApi lets a caller that already holds the three values skip the
 * providers.
 */
package com.valnotix.wiw.di;

import com.google.gson.Gson;
import com.valnotix.wiw.itempicker.ShiftTemplateApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvicesShiftTemplatesApiFactory implements Provider<ShiftTemplateApi> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvicesShiftTemplatesApiFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ShiftTemplateApi get() {
    // Each call asks all three providers again, left to right, and then calls the module again,
    // because this class keeps no ShiftTemplateApi of its own.
    return provicesShiftTemplatesApi(module, gsonProvider.get(), endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvicesShiftTemplatesApiFactory create(ApiModule module,
      Provider<Gson> gsonProvider, Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvicesShiftTemplatesApiFactory(module, gsonProvider, endpointProvider, okHttpClientProvider);
  }

  public static ShiftTemplateApi provicesShiftTemplatesApi(ApiModule instance, Gson gson,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // A null from the module raises a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provicesShiftTemplatesApi(gson, endpoint, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
