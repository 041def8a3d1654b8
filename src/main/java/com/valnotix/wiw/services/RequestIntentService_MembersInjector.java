/*
 * Dagger members injector that sets RequestIntentService's package-visible api field from a
 * provider. The provider is read on each injectMembers call, and the static injectApi sets the
 * field directly.
 */
package com.valnotix.wiw.services;

import com.cynovio.core.api.FullyAuthAPI;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequestIntentService_MembersInjector implements MembersInjector<RequestIntentService> {
  private final Provider<FullyAuthAPI> apiProvider;

  public RequestIntentService_MembersInjector(Provider<FullyAuthAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RequestIntentService> create(Provider<FullyAuthAPI> apiProvider) {
    return new RequestIntentService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(RequestIntentService instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(RequestIntentService instance, FullyAuthAPI api) {
    instance.api = api;
  }
}
