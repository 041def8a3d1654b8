/*
 * Supplies a NetworkCallbackManager built from the application object and a
 * CoroutineContextProvider. get() resolves the application first and the coroutine context
 * provider second, then calls the static helper. That helper invokes
 * ApplicationModule.providesNetworkCallbackManager and throws if it returns null. No manager is
 * stored, so whether callers share one instance depends on the module method, not on this class.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.NetworkCallbackManager;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesNetworkCallbackManagerFactory implements Provider<NetworkCallbackManager> {
  private final ApplicationModule module;
  private final Provider<CynoVioApplication> appProvider;
  /**
   * A provider is kept rather than the context provider itself, so its value is looked up only
   * when get() runs.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ApplicationModule_ProvidesNetworkCallbackManagerFactory(ApplicationModule module,
      Provider<CynoVioApplication> appProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public NetworkCallbackManager get() {
    // Each call resolves both dependencies and reaches the module method again. Two get() calls
    // therefore make two module calls.
    return providesNetworkCallbackManager(module, appProvider.get(), coroutineContextProvider.get());
  }

  public static ApplicationModule_ProvidesNetworkCallbackManagerFactory create(ApplicationModule module,
      Provider<CynoVioApplication> appProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ApplicationModule_ProvidesNetworkCallbackManagerFactory(module, appProvider,
        coroutineContextProvider);
  }

  public static NetworkCallbackManager providesNetworkCallbackManager(ApplicationModule instance,
      CynoVioApplication app, CoroutineContextProvider coroutineContextProvider) {
    // The null check throws here, at the injection point, rather than letting a null manager reach
    // its users.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkCallbackManager(app, coroutineContextProvider));
  }
}
