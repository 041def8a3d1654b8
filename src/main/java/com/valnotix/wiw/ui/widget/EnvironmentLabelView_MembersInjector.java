/*
 * Fills EnvironmentLabelView's single injected field, currentEnvironment, from a provider.
 * injectMembers takes one value per call and passes it to the static helper, which assigns the
 * package-private field directly. create is a static factory that does the same as the
 * constructor.
 */
package com.valnotix.wiw.ui.widget;

import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentLabelView_MembersInjector
    implements MembersInjector<EnvironmentLabelView> {
  private final Provider<APIEnvironment> currentEnvironmentProvider;

  public EnvironmentLabelView_MembersInjector(
      Provider<APIEnvironment> currentEnvironmentProvider) {
    this.currentEnvironmentProvider = currentEnvironmentProvider;
  }

  public static MembersInjector<EnvironmentLabelView> create(
      Provider<APIEnvironment> currentEnvironmentProvider) {
    return new EnvironmentLabelView_MembersInjector(currentEnvironmentProvider);
  }

  @Override
  public void injectMembers(EnvironmentLabelView instance) {
    // The provider is asked again on each call, so sharing of the environment depends on its
    // scope.
    injectCurrentEnvironment(instance, currentEnvironmentProvider.get());
  }

  public static void injectCurrentEnvironment(
      EnvironmentLabelView instance, APIEnvironment currentEnvironment) {
    instance.currentEnvironment = currentEnvironment;
  }
}
