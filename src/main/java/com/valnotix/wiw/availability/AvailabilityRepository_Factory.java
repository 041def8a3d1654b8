/*
 * Provider that builds an AvailabilityRepository, pulling the API, application and editable user
 * id from their own providers each time get is called.
 */
package com.valnotix.wiw.availability;

import com.valnotix.wiw.CynoVioApplication;
import com.cynovio.core.api.FullyAuthAPI;

import dagger.internal.Provider;

public final class AvailabilityRepository_Factory implements Provider {
  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<CynoVioApplication> contextProvider;

  private final Provider<Long> editableUserIdProvider;

  public AvailabilityRepository_Factory(
      Provider<FullyAuthAPI> apiProvider,
      Provider<CynoVioApplication> contextProvider,
      Provider<Long> editableUserIdProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.editableUserIdProvider = editableUserIdProvider;
  }

  @Override
  public AvailabilityRepository get() {
    // Keeps no instance between calls, so each get returns a new repository built from the
    // providers' current values.
    return newInstance(apiProvider.get(), contextProvider.get(), editableUserIdProvider.get());
  }

  public static AvailabilityRepository_Factory create(
      Provider<FullyAuthAPI> apiProvider,
      Provider<CynoVioApplication> contextProvider,
      Provider<Long> editableUserIdProvider) {
    return new AvailabilityRepository_Factory(apiProvider, contextProvider, editableUserIdProvider);
  }

  public static AvailabilityRepository newInstance(FullyAuthAPI api, CynoVioApplication context,
      Long editableUserId) {
    return new AvailabilityRepository(api, context, editableUserId);
  }
}
