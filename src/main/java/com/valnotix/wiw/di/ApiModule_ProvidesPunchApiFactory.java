/*
 * Supplies a PunchApi for injection by reading a CynoVioAPIEndpoint and an OkHttpClient from
 * providers on each get() and passing them to ApiModule.providesPunchApi. The instance holds only
 * those inputs, and a null from the module is turned into an exception.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.PunchApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies PunchApi on the CynoVioAPIEndpoint. This is a separate binding from PunchJankApi and
 * PunchesApi, which have their own factories.
 */
public final class ApiModule_ProvidesPunchApiFactory implements Provider<PunchApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesPunchApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PunchApi get() {
    // Arguments are evaluated left to right, so a failure in the endpoint provider stops the call
    // before the client is requested.
    return providesPunchApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesPunchApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesPunchApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static PunchApi providesPunchApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides returns the module's PunchApi unchanged unless it is null. In that
    // case it throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPunchApi(endpoint, okHttpClient));
  }
}
