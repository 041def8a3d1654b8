/*
 * Creates an IntegrationsRepository by passing an IntegrationsApi, obtained from a Provider, to
 * the repository constructor.
 */
package com.valnotix.wiw.integrations;

import com.cynovio.core.api.IntegrationsApi;

import dagger.internal.Provider;

public final class IntegrationsRepository_Factory implements Provider<IntegrationsRepository> {
  private final Provider<IntegrationsApi> integrationsApiProvider;

  public IntegrationsRepository_Factory(Provider<IntegrationsApi> integrationsApiProvider) {
    this.integrationsApiProvider = integrationsApiProvider;
  }

  @Override
  public IntegrationsRepository get() {
    // A new repository is constructed on every get() call. newInstance lets a caller build one
    // from an IntegrationsApi it already holds.
    return newInstance(integrationsApiProvider.get());
  }

  public static IntegrationsRepository_Factory create(
      Provider<IntegrationsApi> integrationsApiProvider) {
    return new IntegrationsRepository_Factory(integrationsApiProvider);
  }

  public static IntegrationsRepository newInstance(IntegrationsApi integrationsApi) {
    return new IntegrationsRepository(integrationsApi);
  }
}
