/*
 * Fills the four injected fields of a NetworkAwareActivity: the network status repository, the
 * coroutine context provider, ldClient and the analytics dispatcher. An injector holds one
 * provider per field, and injectMembers asks each provider for a value in turn and assigns it. The
 * static per-field methods set the same fields from values the caller already has. Unlike the
 * injectors for BaseAppCompatActivity subclasses, nothing here sets a presenter factory.
 */
package com.valnotix.wiw.ui;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.launchdarkly.LDClientFactory;
import com.valnotix.wiw.util.NetworkStatusRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NetworkAwareActivity_MembersInjector implements MembersInjector<NetworkAwareActivity> {
  private final Provider<NetworkStatusRepository> networkStatusRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * The field that fills ldClient holds a provider of LDClientFactory. What the activity receives
   * is therefore an LDClientFactory object.
   */
  private final Provider<LDClientFactory> ldClientProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public NetworkAwareActivity_MembersInjector(
      Provider<NetworkStatusRepository> networkStatusRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<LDClientFactory> ldClientProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.networkStatusRepositoryProvider = networkStatusRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.ldClientProvider = ldClientProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and resolves none of them.
   */
  public static MembersInjector<NetworkAwareActivity> create(
      Provider<NetworkStatusRepository> networkStatusRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<LDClientFactory> ldClientProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new NetworkAwareActivity_MembersInjector(
        networkStatusRepositoryProvider,
        coroutineContextProvider,
        ldClientProvider,
        analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(NetworkAwareActivity instance) {
    instance.networkStatusRepository = networkStatusRepositoryProvider.get();
    // The injector field coroutineContextProvider has the same name as the activity field it
    // fills. The injector's field is the provider, while the activity's field holds the resolved
    // CoroutineContextProvider value.
    instance.coroutineContextProvider = coroutineContextProvider.get();
    instance.ldClient = ldClientProvider.get();
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
  }

  public static void injectNetworkStatusRepository(
      NetworkAwareActivity instance,
      NetworkStatusRepository networkStatusRepository) {
    instance.networkStatusRepository = networkStatusRepository;
  }

  public static void injectCoroutineContextProvider(
      NetworkAwareActivity instance, CoroutineContextProvider coroutineContextProvider) {
    instance.coroutineContextProvider = coroutineContextProvider;
  }

  public static void injectLdClient(
      NetworkAwareActivity instance, LDClientFactory ldClient) {
    instance.ldClient = ldClient;
  }

  public static void injectAnalyticsDispatcher(
      NetworkAwareActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
