/*
 * Creates a PayrollApi by handing a CynoVioAPIEndpoint and an OkHttpClient, each fetched from its
 * provider, to ApiModule.providesPayrollApi. It fails fast if that call returns null.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.PayrollApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies PayrollApi from the CynoVioAPIEndpoint and OkHttpClient bindings. It holds no result
 * between calls.
 */
public final class ApiModule_ProvidesPayrollApiFactory implements Provider<PayrollApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesPayrollApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // No argument is checked for null on construction. A missing module or provider only shows up
    // as a NullPointerException during get().
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PayrollApi get() {
    // If the endpoint provider throws, the client provider is never asked, since the arguments are
    // evaluated left to right.
    return providesPayrollApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesPayrollApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesPayrollApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static PayrollApi providesPayrollApi(ApiModule instance,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // The static form lets the module method be invoked with explicit arguments and applies the
    // same null check.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPayrollApi(endpoint, okHttpClient));
  }
}
