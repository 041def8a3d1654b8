/*
 * Sets the application field of a ScheduledBreakJobIntentService from a single provider. The
 * service has no other injected field here, so this is its whole injection step.
 */
package com.valnotix.wiw.shiftbreaks;

import com.valnotix.wiw.CynoVioApplication;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduledBreakJobIntentService_MembersInjector implements MembersInjector<ScheduledBreakJobIntentService> {
  private final Provider<CynoVioApplication> applicationProvider;

  public ScheduledBreakJobIntentService_MembersInjector(
      Provider<CynoVioApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ScheduledBreakJobIntentService> create(
      Provider<CynoVioApplication> applicationProvider) {
    return new ScheduledBreakJobIntentService_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(ScheduledBreakJobIntentService instance) {
    // The provider is asked on each injection. The static injectApplication assigns the value as
    // given, so it can also be called directly without an injector instance.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(ScheduledBreakJobIntentService instance,
      CynoVioApplication application) {
    instance.application = application;
  }
}
