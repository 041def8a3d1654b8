/*
 * Dagger provider for NetworkStatusRepository. get() reads the application and the coroutine
 * context provider on each call and constructs a new repository. create wraps the two providers,
 * and newInstance takes the values directly.
 */
package com.valnotix.wiw.util;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Provider;

public final class NetworkStatusRepository_Factory implements Provider<NetworkStatusRepository> {
  private final Provider<CynoVioApplication> appProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public NetworkStatusRepository_Factory(Provider<CynoVioApplication> appProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.appProvider = appProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStatusRepository get() {
    // No instance is stored, so two get() calls return two separate repositories.
    return newInstance(appProvider.get(), contextProvider.get());
  }

  public static NetworkStatusRepository_Factory create(
      Provider<CynoVioApplication> appProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new NetworkStatusRepository_Factory(appProvider, contextProvider);
  }

  public static NetworkStatusRepository newInstance(CynoVioApplication app,
      CoroutineContextProvider contextProvider) {
    return new NetworkStatusRepository(app, contextProvider);
  }
}
