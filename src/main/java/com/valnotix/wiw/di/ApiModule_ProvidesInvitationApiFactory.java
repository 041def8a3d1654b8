/*
 * Provides InvitationApi to injection sites by delegating to ApiModule.providesInvitationApi with
 * the CynoVioAPIEndpoint and OkHttpClient taken from the graph. create() builds the factory, and
 * get() resolves the two providers and calls the static helper. That helper null-checks the result
 * before returning it.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.InvitationApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies InvitationApi from CynoVioAPIEndpoint and a built OkHttpClient. This class holds no
 * instance, so any sharing depends on how the provider is wrapped.
 */
public final class ApiModule_ProvidesInvitationApiFactory implements Provider<InvitationApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesInvitationApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public InvitationApi get() {
    // The endpoint and the client are requested again on every call, and the module method runs
    // again each time.
    return providesInvitationApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesInvitationApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesInvitationApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static InvitationApi providesInvitationApi(ApiModule instance,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // The static method can also be called directly with resolved arguments, and it throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesInvitationApi(endpoint, okHttpClient));
  }
}
