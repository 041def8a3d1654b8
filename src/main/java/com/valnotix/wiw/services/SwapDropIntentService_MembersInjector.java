/*
 * Dagger members injector that sets SwapDropIntentService's package-visible api field from a
 * provider. The provider is read on each injectMembers call, and the static injectApi sets the
 * field directly.
 */
package com.valnotix.wiw.services;

import com.cynovio.core.api.FullyAuthAPI;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SwapDropIntentService_MembersInjector implements MembersInjector<SwapDropIntentService> {
  private final Provider<FullyAuthAPI> apiProvider;

  public SwapDropIntentService_MembersInjector(Provider<FullyAuthAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SwapDropIntentService> create(Provider<FullyAuthAPI> apiProvider) {
    return new SwapDropIntentService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(SwapDropIntentService instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(SwapDropIntentService instance, FullyAuthAPI api) {
    instance.api = api;
  }
}
