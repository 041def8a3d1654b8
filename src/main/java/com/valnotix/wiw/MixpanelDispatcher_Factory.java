/*
 * Creates MixpanelDispatcher objects for injection: get() asks the held provider for a
 * CynoVioApplication and passes it to newInstance, which constructs a new dispatcher on every
 * call, so no instance is cached here. create and the constructor only store the provider.
 */
package com.valnotix.wiw;

import javax.inject.Provider;

public final class MixpanelDispatcher_Factory implements Provider<com.valnotix.wiw.MixpanelDispatcher> {
  private final javax.inject.Provider<com.valnotix.wiw.CynoVioApplication> applicationProvider;

  public MixpanelDispatcher_Factory(
      javax.inject.Provider<com.valnotix.wiw.CynoVioApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public com.valnotix.wiw.MixpanelDispatcher get() {
    return newInstance(applicationProvider.get());
  }

  public static MixpanelDispatcher_Factory create(
      javax.inject.Provider<com.valnotix.wiw.CynoVioApplication> applicationProvider) {
    return new MixpanelDispatcher_Factory(applicationProvider);
  }

  public static com.valnotix.wiw.MixpanelDispatcher newInstance(
      com.valnotix.wiw.CynoVioApplication application) {
    return new com.valnotix.wiw.MixpanelDispatcher(application);
  }
}
